package com.evvanor.framework.plugin.msg.commonsdk.model;

/**
 * The signed-in account, kept for the rest of the session.
 */
public class CommonBackLoginInfo {
    private static final CommonBackLoginInfo instance = new CommonBackLoginInfo();

    public String userId;

    public static CommonBackLoginInfo getInstance() {
        return instance;
    }
}
