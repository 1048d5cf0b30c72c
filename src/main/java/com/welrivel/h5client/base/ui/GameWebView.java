package com.welrivel.h5client.base.ui;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

/**
 * The web view of the pay screen, on the X5 renderer.
 */
public class GameWebView extends WebView {

    public GameWebView(Context context) {
        super(context);
    }
}
