package cn.dalvotor.commonsdk.util.log;

import android.util.Log;

/**
 * The SDK's log, over android.util.Log.
 */
public class FLogger {
    private static final String TAG = "dalvotor_common";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void Ex(String tag, Throwable e) {
        Log.e(tag, Log.getStackTraceString(e));
    }
}
