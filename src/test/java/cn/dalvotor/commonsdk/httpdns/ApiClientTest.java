/*
 * Calls ApiClient against the server from TestGameServer and checks what reaches the callback and
 * what the server received. Every callback result is turned into a string and pushed onto a
 * blocking queue, and the test polls that queue with a 5 s timeout. A call that never answers, or
 * answers on the wrong thread, therefore fails when the polled string is parsed or compared. Each
 * test shapes the server's replies with setConfig: is_debug, init_notice and downtime fill in
 * answer data, and paths listed under fail get a failing reply.
 */
package cn.dalvotor.commonsdk.httpdns;

import static gameserver.TestGameServer.await;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkClientConfigInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.ResultInfo;
import cn.dalvotor.commonsdk.util.Utils;
import com.evvanor.framework.plugin.msg.commonsdk.model.CommonBackLoginInfo;
import com.evvanor.framework.plugin.msg.commonsdk.model.CommonResultInfo;
import com.evvanor.game.base.callback.ApiCallback;
import gameserver.GameServer;
import gameserver.TestGameServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Reset on every setUp by TestGameServer.get, which also clears the requests it has recorded.
     */
    private GameServer server;
    private Context app;
    private ApiClient client;
    /** What each callback got: the answer's data, or "failure <code>", or "no looper". */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    /**
     * A success that arrives on a thread without a looper, or on the main looper, is recorded as
     * "no looper". That string cannot be parsed as JSON or match an expected value, so the test
     * fails.
     */
    private final ApiCallback callback = new ApiCallback() {
        @Override
        public void onSuccess(Object entry) {
            boolean worker = Looper.myLooper() != null && Looper.myLooper() != Looper.getMainLooper();
            answers.add(worker ? ((CommonResultInfo) entry).data : "no looper");
        }

        @Override
        public void onFailure(String msg, int code) {
            // Only the code is recorded; a failing server path shows up as "failure -1".
            answers.add("failure " + code);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = TestGameServer.get();
        app = RuntimeEnvironment.getApplication();
        client = ApiClient.getInstance(app);
    }

    /**
     * Waits up to 5 s for the next answer and parses it as JSON. A null from a timeout, or a
     * non-JSON answer, makes the constructor throw and fails the test.
     */
    private JSONObject next() throws Exception {
        return new JSONObject(answers.poll(5, SECONDS));
    }

    @Test
    public void asyncCallsAnswerOnALooperThreadWithTheServedData() throws Exception {
        // sdk/init is set to fail, and the downtime window has already begun and has not yet
        // ended.
        server.setConfig(new JSONObject("{is_debug:1, init_notice:{title:'T'}, fail:['sdk/init'],"
                + " downtime:{start_time:'2020-01-01 00:00:00', end_time:'2099-01-01 00:00:00', content:'C'}}"));
        CommonSdkClientConfigInfo config = CommonSdkClientConfigInfo.getInstance(app);
        // The first answer is the SDK config init result, whose data carries app_id "1001".
        client.sdkConfigInit(config, callback);
        assertEquals("1001", next().getString("app_id"));
        client.downTime(callback);
        JSONObject downtime = next();
        assertTrue(Utils.checkDownTime(downtime.getString("start_time"), downtime.getString("end_time")));
        client.sdkInit(callback);
        // sdk/init is listed under fail, so its callback gets the failure with code -1.
        assertEquals("failure -1", answers.poll(5, SECONDS));

        // The failure entry is dropped, and the test environment flag is set so the init request
        // body carries is_test true. The flag is turned off again in finally because the config is
        // a shared singleton.
        server.setConfig(new JSONObject("{is_debug:1, init_notice:{title:'T'}}"));
        config.setTestEnvironment(true);
        try {
            client.sdkInit(callback);
            JSONObject init = next();
            assertEquals(1, init.getInt("is_debug"));
            assertEquals("T", init.getJSONObject("init_notice").getString("title"));
            assertTrue(server.received("sdk/init").get(0).getBoolean("is_test"));
        } finally {
            config.setTestEnvironment(false);
        }
    }

    @Test
    public void roleCallsCarryTheRole() throws Exception {
        // The user id is put on the login info singleton, which every role request reads, and is
        // cleared in finally so other tests do not see it.
        CommonBackLoginInfo.getInstance().userId = "u1";
        CommonSdkExtendData role = new CommonSdkExtendData();
        role.setServceId("s1");
        role.setServceName("One");
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel("7");
        role.setRoleCTime("1700000000");
        try {
            // roleLogin and roleLevelUpdate take no callback, so only roleCreate answers on the
            // queue, and its data is the empty string.
            client.roleLogin(role);
            client.roleCreate(role, callback);
            client.roleLevelUpdate(role);
            assertEquals("", answers.poll(5, SECONDS));
            // Each path is awaited, because the calls without a callback give nothing to poll and
            // their requests may still be on their way.
            for (final String path : new String[]{"role/login", "role/create", "role/level"}) {
                await(() -> server.received(path).size() == 1);
                JSONObject body = server.received(path).get(0);
                // The role's setters map onto body fields: servceId to server_id, servceName to
                // server_name, roleCTime to role_ctime, and so on.
                assertEquals("s1 One r1 Hero 7 1700000000 u1", body.getString("server_id") + " "
                        + body.getString("server_name") + " " + body.getString("role_id") + " "
                        + body.getString("role_name") + " " + body.getString("role_level") + " "
                        + body.getString("role_ctime") + " " + body.getString("user_id"));
            }
        } finally {
            CommonBackLoginInfo.getInstance().userId = null;
        }
    }

    @Test
    public void orderCreateGivesTheOrderOrANonzeroCode() throws Exception {
        CommonSdkChargeInfo charge = new CommonSdkChargeInfo();
        charge.setAmount(600);
        charge.setUid("u1");
        // orderCreate returns its ResultInfo directly, with no callback. The extra JSON's issign
        // key is copied into the request body.
        ResultInfo info = client.orderCreate(charge, new JSONObject().put("issign", 1));
        JSONObject order = new JSONObject(info.data);
        // The order id is "DV" plus digits inside braces, and the sign is 32 characters long.
        assertTrue(order.getString("order_id").matches("\\{DV\\d+\\}"));
        assertEquals(32, order.getString("order_sign").length());
        assertEquals(1, server.received("order/create").get(0).getInt("issign"));

        // With order/create failing, the call gives code -1 and a non-empty message; a null extra
        // JSON is accepted.
        server.setConfig(new JSONObject("{fail:['order/create']}"));
        info = client.orderCreate(charge, null);
        assertEquals(-1, info.code);
        assertTrue(info.msg.length() > 0);
    }
}
