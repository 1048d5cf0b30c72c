package cn.dalvotor.commonsdk.module.reporter.report;

import cn.dalvotor.commonsdk.httpdns.ApiClient;
import cn.dalvotor.commonsdk.module.reporter.db.DbHelper;
import cn.dalvotor.commonsdk.module.reporter.db.DbUtils;
import cn.dalvotor.commonsdk.util.log.FLogger;
import cn.dalvotor.commonsdk.util.thread.pool.NetWorkThreadManager;

import java.util.List;

/**
 * Sends reports to the server while FLAG is on. A report that fails to send waits in the report database
 * (DbUtils.init must have run) and is sent again, then deleted, after a later report goes through.
 */
public class CommonReporter {
    private static final String TAG = "dalvotor_report";
    /**
     * Reporting is on only while the server's init answer says is_debug.
     */
    public static boolean FLAG = false;

    private static final CommonReporter instance = new CommonReporter();

    public static CommonReporter getInstance() {
        return instance;
    }

    public void reportInfo(final ReportInfo info) {
        if (!FLAG) {
            return;
        }
        NetWorkThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (send(info)) {
                    sendStored();
                } else {
                    DbUtils.getInstance().insertReportData(info);
                }
            }
        });
    }

    private boolean send(ReportInfo info) {
        return ApiClient.getInstance(null).report(info).code == 0;
    }

    /**
     * One sender at a time, so a stored report is not sent twice; stops at the first that fails again.
     */
    private synchronized void sendStored() {
        List<ReportInfo> stored = DbUtils.getInstance().queryReportInfo();
        if (stored == null) {
            return;
        }
        for (ReportInfo info : stored) {
            if (!send(info)) {
                FLogger.w(TAG, "补发上报失败 id:" + info.get_id());
                return;
            }
            DbUtils.getInstance().delete(DbHelper.TABLE_BASE_DATA, info.get_id());
        }
    }
}
