package com.evvanor.framework.plugin.msg.commonsdk.model;

/**
 * A server answer: code 0 for success, a message, and the data as a JSON string.
 */
public class CommonResultInfo {
    public int code;
    public String msg;
    public String data;

    @Override
    public String toString() {
        return "{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
