package com.evvanor.framework.plugin;

import android.content.Context;

/**
 * The platform plugin. In this build the plugin's classes and resources are packaged in the app,
 * so its context is the application's.
 */
public class PluginApi {
    private static final PluginApi instance = new PluginApi();
    private Context mContext;

    public static PluginApi getInstance() {
        return instance;
    }

    public synchronized void pluginApkInit(Context context) {
        if (mContext == null && context != null) {
            mContext = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return mContext;
    }
}
