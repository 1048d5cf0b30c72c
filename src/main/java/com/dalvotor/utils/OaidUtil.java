package com.dalvotor.utils;

/**
 * Holds the device's OAID once it is known.
 */
public class OaidUtil {
    private static final OaidUtil instance = new OaidUtil();
    private String oaid;

    public static OaidUtil getInstance() {
        return instance;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
