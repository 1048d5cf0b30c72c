package cn.dalvotor.commonsdk.entry;

/**
 * What the game hands to init; no field is read yet.
 */
public class CommonSdkInitInfo {
}
