/*
 * Checks that CommonReporter keeps a report whose send failed in the DbUtils database and sends it
 * after a later report goes through, newer report first. ApiClient and DbUtils are set up with the
 * application before any report. The static FLAG is switched on for the test and off again in
 * finally.
 */
package cn.dalvotor.commonsdk.module.reporter.report;

import static gameserver.TestGameServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.dalvotor.commonsdk.httpdns.ApiClient;
import cn.dalvotor.commonsdk.module.reporter.db.DbUtils;
import gameserver.GameServer;
import gameserver.TestGameServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonReporterTest {

    @Test
    public void failedReportWaitsInTheDatabaseUntilALaterOneGoesThrough() throws Exception {
        GameServer server = TestGameServer.get();
        // Called only for its setup with the application; the returned client is not used here.
        ApiClient.getInstance(RuntimeEnvironment.getApplication());
        DbUtils.init(RuntimeEnvironment.getApplication());
        server.setConfig(new JSONObject("{fail:['report']}"));
        // With FLAG still false, this report is neither stored nor sent: later only one row is
        // stored and only two reports reach the server.
        CommonReporter.getInstance().reportInfo(new ReportInfo(1, "off"));
        CommonReporter.FLAG = true;
        try {
            CommonReporter.getInstance().reportInfo(new ReportInfo(2, "first", new IllegalStateException("boom"), "x"));
            // queryReportInfo gives null while the table is empty, so a non-null result means the
            // failed report was stored.
            await(() -> DbUtils.getInstance().queryReportInfo() != null);
            List<ReportInfo> stored = DbUtils.getInstance().queryReportInfo();
            assertEquals(1, stored.size());
            assertTrue(stored.get(0).getException().contains("boom"));

            server.setConfig(new JSONObject());
            CommonReporter.getInstance().reportInfo(new ReportInfo(3, "second"));
            // Waits until both reports have reached the server and the table is empty again, which
            // shows the stored row was removed after it was sent.
            await(() -> server.received("report").size() == 2 && DbUtils.getInstance().queryReportInfo() == null);
            assertEquals("second first", server.received("report").get(0).getString("msg") + " "
                    + server.received("report").get(1).getString("msg"));
        } finally {
            CommonReporter.FLAG = false;
        }
    }
}
