package cn.dalvotor.commonsdk.util;

import android.content.Context;

import cn.dalvotor.commonsdk.module.reporter.report.CommonReporter;
import cn.dalvotor.commonsdk.module.reporter.report.ReportInfo;

/**
 * Reports a crash through CommonReporter, then hands it on to the handler that was there before.
 */
public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final MyUncaughtExceptionHandler instance = new MyUncaughtExceptionHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    public static MyUncaughtExceptionHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        mContext = context;
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        CommonReporter.getInstance().reportInfo(new ReportInfo(9000, "崩溃:" + thread.getName(), ex, mContext.getPackageName()));
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
