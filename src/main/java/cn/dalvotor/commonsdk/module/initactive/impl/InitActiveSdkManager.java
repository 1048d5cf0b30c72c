package cn.dalvotor.commonsdk.module.initactive.impl;

import android.content.Context;

import cn.dalvotor.commonsdk.entry.ResultInfo;
import cn.dalvotor.commonsdk.httpdns.ApiClient;
import cn.dalvotor.commonsdk.util.SpUtils;
import cn.dalvotor.commonsdk.util.log.FLogger;
import cn.dalvotor.commonsdk.util.thread.pool.NetWorkThreadManager;

/**
 * Activates the device once per install: sends its details to the server, and on a code-0 answer stores
 * "activate" = "true" (CommonSdkImpl.clearActivate resets it).
 */
public class InitActiveSdkManager {
    private static final String KEY_ACTIVATE = "activate";
    private static InitActiveSdkManager instance;
    private Context mContext;
    /**
     * True while an activation is on its way, so a second call does not send it again.
     */
    private boolean sending;

    /**
     * Keeps the application context of the context given.
     */
    public static synchronized InitActiveSdkManager getInstance(Context context) {
        if (instance == null) {
            instance = new InitActiveSdkManager();
        }
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    public synchronized void sdkActive() {
        if (sending || "true".equals(SpUtils.getStringValue(mContext, KEY_ACTIVATE))) {
            return;
        }
        sending = true;
        final Context context = mContext;
        NetWorkThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ResultInfo info = null;
                try {
                    info = ApiClient.getInstance(context).deviceActive();
                } finally {
                    synchronized (InitActiveSdkManager.this) {
                        if (info != null && info.code == 0) {
                            SpUtils.setStringValue(context, KEY_ACTIVATE, "true");
                        } else {
                            FLogger.w("dalvotor_active", "激活失败 " + info);
                        }
                        sending = false;
                    }
                }
            }
        });
    }
}
