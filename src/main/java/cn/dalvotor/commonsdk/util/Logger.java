package cn.dalvotor.commonsdk.util;

import android.util.Log;

/**
 * The SDK's short log, over android.util.Log.
 */
public class Logger {
    private static final String TAG = "commonsdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
