/*
 * Stand-in for the X5 web view, which is not part of this project: it renders nothing. It records
 * each URL it loads; a URL loaded from outside the client is handed to the client's
 * shouldOverrideUrlLoading, as a page navigation would be, and a load the client itself starts
 * while deciding is only recorded, with its headers.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebView extends FrameLayout {
    public final List<String> loadedUrls = new CopyOnWriteArrayList<>();
    public Map<String, String> lastHeaders;
    private final WebSettings settings = new WebSettings();
    private WebViewClient client;
    private boolean deciding;

    public WebView(Context context) {
        super(context);
    }

    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        loadedUrls.add(url);
        lastHeaders = headers;
        if (client != null && !deciding) {
            deciding = true;
            try {
                client.shouldOverrideUrlLoading(this, url);
            } finally {
                deciding = false;
            }
        }
    }

    public void setWebViewClient(WebViewClient client) {
        this.client = client;
    }

    /** No page runs here, so no alert ever reaches the client. */
    public void setWebChromeClient(WebChromeClient chromeClient) {
    }

    public WebSettings getSettings() {
        return settings;
    }

    /** No page runs here, so no script ever calls the object. */
    public void addJavascriptInterface(Object object, String name) {
    }

    public void destroy() {
        client = null;
    }
}
