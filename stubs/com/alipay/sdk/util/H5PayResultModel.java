/*
 * Stand-in for the Alipay page-payment result, which is not part of this project.
 */
package com.alipay.sdk.util;

public class H5PayResultModel {
    private String returnUrl;
    private String resultCode;

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getResultCode() {
        return resultCode;
    }
}
