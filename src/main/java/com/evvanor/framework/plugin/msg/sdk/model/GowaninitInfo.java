package com.evvanor.framework.plugin.msg.sdk.model;

/**
 * The init arguments of SdkApi; no field is read yet.
 */
public class GowaninitInfo {
}
