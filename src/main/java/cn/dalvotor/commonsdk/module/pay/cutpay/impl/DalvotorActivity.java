package cn.dalvotor.commonsdk.module.pay.cutpay.impl;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 切支付: shows the H5 order page whose address comes in the "url" extra.
 */
public class DalvotorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
