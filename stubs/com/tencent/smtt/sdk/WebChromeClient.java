/*
 * Stand-in for the X5 chrome client, which is not part of this project: by default the web view
 * handles a page's alert itself.
 */
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }
}
