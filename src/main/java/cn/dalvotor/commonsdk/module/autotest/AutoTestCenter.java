package cn.dalvotor.commonsdk.module.autotest;

import android.app.Activity;

import cn.dalvotor.commonsdk.util.ToastUtil;
import cn.dalvotor.commonsdk.util.log.FLogger;

/**
 * Shows auto-test events to the tester: a log line, and a toast on the game's activity once it is set.
 */
public class AutoTestCenter {
    private static Activity mActivity;

    public static void setActivity(Activity activity) {
        mActivity = activity;
    }

    public static void AutoTestEvent(String event) {
        FLogger.i("dalvotor_autotest", event);
        if (mActivity != null) {
            ToastUtil.toastInfo(mActivity, event);
        }
    }
}
