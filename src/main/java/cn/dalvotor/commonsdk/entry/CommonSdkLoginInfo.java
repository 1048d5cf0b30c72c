package cn.dalvotor.commonsdk.entry;

/**
 * What the game hands to login; no field is read yet.
 */
public class CommonSdkLoginInfo {
}
