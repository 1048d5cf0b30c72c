/*
 * Stand-in for the X5 web view settings, which are not part of this project: the stand-in web view
 * renders nothing, so the settings change nothing.
 */
package com.tencent.smtt.sdk;

public class WebSettings {
    public static final int LOAD_NO_CACHE = 2;

    public enum LayoutAlgorithm {
        SINGLE_COLUMN
    }

    public void setAppCacheEnabled(boolean flag) {
    }

    public void setDatabaseEnabled(boolean flag) {
    }

    public void setJavaScriptEnabled(boolean flag) {
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
    }

    public void setUseWideViewPort(boolean use) {
    }

    public void setDomStorageEnabled(boolean flag) {
    }

    public void setCacheMode(int mode) {
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
    }

    public void setDisplayZoomControls(boolean enabled) {
    }

    public void setAllowFileAccess(boolean allow) {
    }

    public void setBuiltInZoomControls(boolean enabled) {
    }

    public void setSupportZoom(boolean support) {
    }

    public void setLoadWithOverviewMode(boolean overview) {
    }

    public void setDefaultTextEncodingName(String encoding) {
    }
}
