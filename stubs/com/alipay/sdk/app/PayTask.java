/*
 * Stand-in for the Alipay payment task, which is not part of this project: it takes over no page,
 * so the web view loads every URL itself, and it never reports a payment.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }
}
