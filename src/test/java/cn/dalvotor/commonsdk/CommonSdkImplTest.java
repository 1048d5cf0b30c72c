/*
 * Robolectric tests that drive CommonSdkImpl against a local test game server and a recording
 * channel stub. They cover init, login, activation, notices, bans, role reporting, charging,
 * lifecycle forwarding, release and crash reporting. setUp gives each test a fresh SDK after
 * clearing the shared recorders and static state. Every callback is collected in results as a
 * string of kind, code and message. Because the SDK answers on other threads, checks wait through
 * await on results or on the server's received requests instead of asserting right after a call.
 */
package cn.dalvotor.commonsdk;

import static gameserver.TestGameServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvotor.commonsdk.api.CommonInterface;
import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.module.advert.impl.AdvertStatusEnum;
import cn.dalvotor.commonsdk.module.initactive.impl.InitActiveSdkManager;
import cn.dalvotor.commonsdk.module.pay.cutpay.impl.DalvotorActivity;
import cn.dalvotor.commonsdk.module.reporter.report.CommonReporter;
import cn.dalvotor.commonsdk.util.SpUtils;

import com.dalvotor.commonsdk_platformsdk.present.platformApi;
import com.evvanor.advert.TouTiaoAdvertApi;
import com.evvanor.framework.plugin.msg.commonsdk.model.CommonBackLoginInfo;
import com.evvanor.game.sdk.util.MemoryCache;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class CommonSdkImplTest {
    private GameServer server;
    private Activity activity;
    private CommonSdkImpl sdk;
    /**
     * Points at the advert stub's own received list rather than a copy, so setUp must clear it or
     * entries from earlier tests remain.
     */
    private final List<AdvertStatusEnum> adverts = TouTiaoAdvertApi.getInstance().received;
    /**
     * Copy-on-write, so the SDK's callback threads can add entries while the test thread iterates
     * in result and in await conditions.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();
    /**
     * Turns each callback into a string that starts with its kind, so result can find it by
     * prefix. Exit, adult and logout drop the message, and realName records only the age.
     */
    private final CommonSdkCallBack back = new CommonSdkCallBack() {
        public void initOnFinish(String msg, int code) { results.add("init " + code + " " + msg); }
        public void loginOnFinish(String msg, int code) { results.add("login " + code + " " + msg); }
        public void chargeOnFinish(String msg, int code) { results.add("charge " + code + " " + msg); }
        public void exitViewOnFinish(String msg, int code) { results.add("exit " + code); }
        public void getAdultOnFinish(String msg, int code) { results.add("adult " + code); }
        public void ReloginOnFinish(String msg, int code) { results.add("relogin " + code + " " + msg); }
        public void logoutOnFinish(String msg, int code) { results.add("logout " + code); }
        public void realNameOnFinish(int age) { results.add("realName " + age); }
    };

    @Before
    public void setUp() throws Exception {
        server = gameserver.TestGameServer.get();
        // The channel stub, advert list, stored user id and reporting flag are static and shared,
        // so each is reset before every test.
        platformApi.calls.clear();
        platformApi.setPaid(false);
        adverts.clear();
        CommonBackLoginInfo.getInstance().userId = null;
        CommonReporter.FLAG = false;
        // A ban and an activation still on its way from an earlier test stay in these statics.
        resetStatic(CommonSdkImpl.class, "isban", "");
        resetStatic(InitActiveSdkManager.class, "instance", null);
        // A fresh activity per test. initGamesApi runs on its application before any init, and
        // startSignInAndActivation checks that the channel stub saw it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new CommonSdkImpl();
        sdk.initGamesApi(activity.getApplication());
    }

    /**
     * Sets a private static through reflection. The name must match the field exactly, or
     * getDeclaredField throws and setUp fails.
     */
    private static void resetStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Edits the manifest meta-data that the shadow package manager holds for this app, so later
     * meta-data reads in the test see the new value. Every value is stored as its string form.
     */
    private void meta(String key, Object value) {
        Bundle metaData = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        metaData.putString(key, String.valueOf(value));
    }

    /**
     * Blocks until a matching result exists, then returns the first such entry. That entry can be
     * older than the latest call unless results was cleared first.
     */
    private String awaitResult(final String prefix) throws Exception {
        await(() -> result(prefix) != null);
        return result(prefix);
    }

    /**
     * Scans in insertion order and returns the earliest entry with the prefix, or null.
     */
    private String result(String prefix) {
        for (String result : results) {
            if (result.startsWith(prefix)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Common start: init must answer code 0 with its success message before login is sent. The
     * login answer is awaited but not checked, so callers check it themselves.
     */
    private void initAndLogin() throws Exception {
        sdk.init(activity, new CommonSdkInitInfo(), back, null);
        assertEquals("init 0 初始化成功", awaitResult("init"));
        sdk.login(activity, null);
        awaitResult("login");
    }

    /**
     * Waits until no thread is left running the SDK's own code, such as a callback held in a Looper.
     */
    private static void awaitNoThreadInSdk() throws Exception {
        // The pattern matches CommonSdkImpl and its numbered anonymous classes at any depth, e.g.
        // CommonSdkImpl$1$2. Waiting until no live stack holds such a frame keeps late callbacks
        // of earlier instances out of the next check.
        await(() -> Thread.getAllStackTraces().values().stream().flatMap(java.util.Arrays::stream)
                .noneMatch(frame -> frame.getClassName().matches("cn\\.dalvotor\\.commonsdk\\.CommonSdkImpl(\\$\\d+)*")));
    }

    /**
     * Resolves a view id by name from the app's resources. The result is 0 when no such id exists.
     */
    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Fixed server and role fields where only the level varies, so server payloads can be compared
     * as one joined string.
     */
    private static CommonSdkExtendData role(String level) {
        CommonSdkExtendData role = new CommonSdkExtendData();
        role.setServceId("s1");
        role.setServceName("Server One");
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel(level);
        role.setRoleCTime("1765000000");
        return role;
    }

    /**
     * Removes earlier charge results first, so a following awaitResult("charge") sees only this
     * order's answer. The charge object is returned so callers can read the order id, sign, ext
     * and callback info it carries afterwards.
     */
    private CommonSdkChargeInfo charge(int amount) throws Exception {
        CommonSdkChargeInfo charge = new CommonSdkChargeInfo();
        charge.setAmount(amount);
        charge.setProductName("gems");
        results.removeIf(r -> r.startsWith("charge"));
        sdk.charge(activity, charge);
        return charge;
    }

    /**
     * Flattens a view tree into the texts of its TextViews in child order, each followed by '|'.
     * For example, a title, body and button give "a|b|c|". Descent stops at a TextView.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /**
     * Depth-first search that checks the children before the view itself. It returns the first
     * ImageView found, or null when there is none.
     */
    private static ImageView image(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ImageView found = image(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof ImageView ? (ImageView) view : null;
    }

    @Test
    public void startSignInAndActivation() throws Exception {
        assertTrue(platformApi.calls.contains("initGamesApi"));
        initAndLogin();
        // The first sdk/config request carries the app id the SDK sent.
        assertEquals("1001", server.received("sdk/config").get(0).getString("app_id"));
        // The text after "login 0 " is the account JSON, and its user_id must match the one stored
        // in CommonBackLoginInfo.
        JSONObject account = new JSONObject(result("login 0 ").substring("login 0 ".length()));
        assertEquals(account.getString("user_id"), CommonBackLoginInfo.getInstance().userId);
        assertEquals("1", account.getString("is_register"));
        assertTrue(adverts.containsAll(java.util.Arrays.asList(AdvertStatusEnum.APPLICATION_INIT, AdvertStatusEnum.SDK_INIT,
                AdvertStatusEnum.SDK_REGISTER, AdvertStatusEnum.SDK_LOGIN, AdvertStatusEnum.SDK_USER_ID)));
        // Activation is stored asynchronously in shared preferences as "true". Only after that is
        // exactly one device/active request expected.
        await(() -> "true".equals(SpUtils.getStringValue(activity, "activate")));
        assertEquals(1, server.received("device/active").size());

        sdk.login(activity, null);
        // Results now hold init and two logins, hence size 3 and index 2. The second login on this
        // device reports is_register "0".
        await(() -> results.size() == 3);
        assertTrue(results.get(2).contains("\"is_register\":\"0\""));
        // Clearing the activation mark makes the next login activate again, which gives a second
        // device/active request.
        sdk.clearActivate(activity);
        sdk.login(activity, null);
        await(() -> server.received("device/active").size() == 2);

        sdk.reLogin(activity, null);
        assertTrue(awaitResult("relogin").startsWith("relogin 0 {"));
        // A package-added broadcast for another app is reported through app/install, with the
        // package name taken from the data URI.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        await(() -> server.received("app/install").size() == 1);
        assertEquals("com.example.other", server.received("app/install").get(0).getString("package_name"));
    }

    @Test
    public void loginBeforeInitFinishesRetriesThenSignsIn() throws Exception {
        sdk.init(activity, new CommonSdkInitInfo(), back, null);
        // Login is sent before init has answered. It still ends in one successful login, and the
        // init result stays first in results.
        sdk.login(activity, null);
        assertTrue(awaitResult("login").startsWith("login 0 {"));
        assertEquals("init 0 初始化成功", results.get(0));

        // A refused init ends the retry, and the retry itself sends no more requests.
        await(() -> server.received("sdk/init").size() == 2);
        // From here the server refuses init. A new instance repeats init and login, and both init
        // requests of the first instance are already counted.
        server.setConfig(new JSONObject("{init_refused:'游戏未上线'}"));
        CommonSdkImpl refused = new CommonSdkImpl();
        refused.init(activity, new CommonSdkInitInfo(), back, null);
        refused.login(activity, null);
        await(() -> results.contains("init -1 游戏未上线") && server.received("sdk/init").size() == 4);
        // Waits one second of wall clock. It then checks that no further sdk/init request arrived
        // and that only the first login answered, so the refused login never reported back.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        assertEquals(4, server.received("sdk/init").size());
        assertEquals(1, results.stream().filter(r -> r.startsWith("login")).count());
    }

    @Test
    public void initEndsWithMinusOneWithoutChannelInDowntimeOrWhenRefused() throws Exception {
        // An instance whose channel lookup returns null must end init with -1 and show a toast.
        new CommonSdkImpl() {
            @Override
            public CommonInterface getCommonInterfaceImpl(android.content.Context context) {
                return null;
            }
        }.init(activity, new CommonSdkInitInfo(), back, null);
        assertEquals("init -1 初始化失败", awaitResult("init"));
        assertTrue(ShadowToast.showedToast("找不到渠道融合文件"));

        results.clear();
        // A downtime window spanning now makes init end with -1 and shows a notice dialog holding
        // the server's content.
        server.setConfig(new JSONObject("{downtime:{start_time:'2020-01-01 00:00:00',end_time:'2099-01-01 00:00:00',content:'维护中'}}"));
        new CommonSdkImpl().init(activity, new CommonSdkInitInfo(), back, null);
        await(() -> results.contains("init -1 服务器维护"));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(texts(notice.getWindow().getDecorView()).contains("维护中"));
        // The notice's thread keeps serving it, so it can still be closed.
        await(() -> notice.getWindow().getDecorView().getHandler() != null);
        Looper noticeLooper = notice.getWindow().getDecorView().getHandler().getLooper();
        notice.dismiss();
        await(() -> !notice.isShowing());
        // Quitting the notice's looper after dismissal stops its thread so it does not run on into
        // later checks.
        noticeLooper.quit();

        results.clear();
        server.setConfig(new JSONObject("{init_refused:'游戏未上线'}"));
        new CommonSdkImpl().init(activity, new CommonSdkInitInfo(), back, null);
        // The downtime instance's channel init may still answer 0 here.
        await(() -> results.contains("init -1 游戏未上线"));
        // Waits until no SDK code is running, so leftover threads of earlier instances cannot add
        // results during the next loop.
        awaitNoThreadInSdk();

        // Each request path is made to fail in turn, and init must then end with -1 and a message
        // naming that path.
        for (String path : new String[]{"sdk/config", "sdk/init"}) {
            results.clear();
            server.setConfig(new JSONObject().put("fail", new org.json.JSONArray().put(path)));
            new CommonSdkImpl().init(activity, new CommonSdkInitInfo(), back, null);
            assertTrue(awaitResult("init").startsWith("init -1 请求失败: " + path));
        }
    }

    @Test
    public void noticeIsTextOrPictureByOrientationAndBanStopsLogin() throws Exception {
        // A notice with no image URLs is shown as text: title, content and the confirm button, in
        // that order.
        server.setConfig(new JSONObject("{init_notice:{title:'公告一',content:'欢迎',url_type:'1',url:'',image_land:'',image:'',"
                + "id:'1',align:'center',isban:'false'}}"));
        sdk.init(activity, new CommonSdkInitInfo(), back, null);
        awaitResult("init");
        assertEquals("公告一|欢迎|确定|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        // A 2x3 portrait and a 3x2 landscape bitmap are cached under the notice's two image URLs,
        // so the test can tell by identity which one the dialog shows.
        Bitmap portrait = Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888);
        Bitmap land = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        MemoryCache.getInstance(activity).addBitmaoToCache("http://127.0.0.1:18531/p.png", portrait);
        MemoryCache.getInstance(activity).addBitmaoToCache("http://127.0.0.1:18531/l.png", land);
        server.setConfig(new JSONObject("{init_notice:{title:'图',content:'',url_type:'1',url:'',image_land:'http://127.0.0.1:18531/l.png',"
                + "image:'http://127.0.0.1:18531/p.png',id:'2',align:'center',isban:'false'}}"));
        // The first pass runs with the default portrait qualifiers and expects the image bitmap.
        // The loop then switches to land, so the second pass expects the image_land bitmap.
        for (Bitmap expected : new Bitmap[]{portrait, land}) {
            results.clear();
            new CommonSdkImpl().init(activity, new CommonSdkInitInfo(), back, null);
            awaitResult("init");
            ImageView picture = image(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertSame(expected, ((BitmapDrawable) picture.getDrawable()).getBitmap());
            RuntimeEnvironment.setQualifiers("land");
        }

        // isban true shows a ban dialog instead. Its title, indented message and confirm text are
        // read by resource id.
        server.setConfig(new JSONObject("{init_notice:{title:'封禁',content:'账号异常',url_type:'1',url:'',image_land:'',image:'',"
                + "id:'3',align:'center',isban:'true'}}"));
        platformApi.calls.clear();
        CommonSdkImpl banned = new CommonSdkImpl();
        banned.init(activity, new CommonSdkInitInfo(), back, null);
        // Four sdk/init requests so far, one for each init in this test.
        await(() -> server.received("sdk/init").size() == 4 && ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        Dialog ban = ShadowDialog.getLatestDialog();
        assertEquals("封禁|\t\t账号异常|确定|", texts(ban.findViewById(id("tv_title"))) + texts(ban.findViewById(id("tv_msg")))
                + texts(ban.findViewById(id("confi"))));
        // Clicking the confirm layout must close the dialog at once.
        ban.findViewById(id("rl_confrim")).performClick();
        assertFalse(ban.isShowing());
        // Login after a ban sends a fifth init request and shows a new dialog, while neither init
        // nor login reaches the channel stub.
        banned.login(activity, null);
        await(() -> ShadowDialog.getLatestDialog() != ban && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5, server.received("sdk/init").size());
        assertFalse(platformApi.calls.contains("init") || platformApi.calls.contains("login"));
    }

    @Test
    public void roleDataReachesServerChannelAndAdverts() throws Exception {
        // open_heartbeat 1 makes the session send a heartbeat carrying the role's server id.
        server.setConfig(new JSONObject("{open_heartbeat:1}"));
        initAndLogin();
        // Three role calls must yield two role/login requests, one role/create and one role/level.
        sdk.submitExtendData(activity, role("1"));
        sdk.sendExtendDataRoleCreate(activity, role("1"));
        sdk.sendExtendDataRoleLevelUpdate(activity, role("2"));
        await(() -> server.received("role/login").size() == 2 && server.received("role/create").size() == 1
                && server.received("role/level").size() == 1 && server.received("heartbeat").size() == 1);
        JSONObject created = server.received("role/create").get(0);
        assertEquals("s1 Server One r1 Hero 1 1765000000", created.getString("server_id") + " " + created.getString("server_name")
                + " " + created.getString("role_id") + " " + created.getString("role_name") + " "
                + created.getString("role_level") + " " + created.getString("role_ctime"));
        assertEquals("2", server.received("role/level").get(0).getString("role_level"));
        assertEquals("s1", server.received("heartbeat").get(0).getString("server_id"));
        // The channel stub records the role id for submit and create, but the level for level
        // updates.
        assertTrue(platformApi.calls.containsAll(java.util.Arrays.asList("submitExtendData r1", "roleCreate r1", "roleLevelUpdate 2")));
        assertTrue(adverts.containsAll(java.util.Arrays.asList(AdvertStatusEnum.GAME_CREATE_ROLE, AdvertStatusEnum.GAME_UPDATE_LEVEL)));
    }

    @Test
    public void chargeCreatesTheOrderAndThePaidOrderIsReportedOnce() throws Exception {
        initAndLogin();
        sdk.submitExtendData(activity, role("1"));
        // The stub channel is set unpaid in setUp, so the answer is -1 followed by the order id.
        CommonSdkChargeInfo charge = charge(600);
        String answer = awaitResult("charge");
        JSONObject order = server.received("order/create").get(0);
        assertEquals("600 r1 1", order.getString("amount") + " " + order.getString("role_id") + " " + order.getString("issign"));
        assertEquals(CommonBackLoginInfo.getInstance().userId, order.getString("uid"));
        assertEquals("charge -1 未支付 " + charge.getOrderId(), answer);
        // The callback info is the real app id, then "||", then the braced order id, which is DV
        // followed by digits.
        assertTrue(charge.getCallbackInfo().matches("real1001\\|\\|\\{DV\\d+}"));
        assertEquals(charge.getCallbackInfo().replaceAll("[{}]", ""), "real1001||" + charge.getOrderId());
        assertTrue(adverts.contains(AdvertStatusEnum.SDK_CREATE_ORDER));

        // Once the server marks the order paid, a resume reports pay success. After a second
        // resume, order/query is awaited to reach one, and pay success must still have been
        // recorded only once.
        server.markPaid(charge.getOrderId());
        sdk.onResume(activity);
        await(() -> adverts.contains(AdvertStatusEnum.SDK_PAY_SUCCESS));
        sdk.onResume(activity);
        await(() -> server.received("order/query").size() == 1);
        assertEquals(1, adverts.stream().filter(s -> s == AdvertStatusEnum.SDK_PAY_SUCCESS).count());
    }

    @Test
    public void chargeIsRefusedBeforeInitAndUnderOneYuanAndAFailedOrderIsReported() throws Exception {
        charge(600);
        // Idling the main looper lets the posted toast appear. Charging before init is refused
        // with a toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("初始化失败，停止充值", ShadowToast.getTextOfLatestToast());
        server.setConfig(new JSONObject("{is_debug:1}"));
        initAndLogin();
        // 99 is refused with the minimum-amount toast, so no order/create request has been sent at
        // all.
        charge(99);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最小充值金额为1元！~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.received("order/create").size());

        // A failed order/create is reported with code 5005, and its extend field starts with
        // CommonResultInfo's toString form.
        server.setConfig(new JSONObject("{fail:['order/create']}"));
        charge(600);
        await(() -> server.received("report").stream().anyMatch(r -> r.optInt("code") == 5005
                && r.optString("extend").startsWith("{code=-1, msg=请求失败: order/create")));
    }

    @Test
    public void orderSignCallbackInfoAndCutPayFollowTheChannel() throws Exception {
        initAndLogin();
        String[][] cases = {
                // channel, cut_pay, real app id, where the sign comes from
                {"1", "false", "", "order_sign"},
                {"32", "false", "real1001", "sign"},
                {"202", "false", "real1001", "game_sign"},
                {"10202", "false", "real1001", "game_sign"},
                {"0", "true", "real1001", "order_sign"},
        };
        // For each case the channel meta-data, real app id and cut_pay change and login is
        // repeated. One charge must then create exactly one order.
        for (String[] c : cases) {
            meta("DALVOTOR_PLATFORM_CHANLEID", c[0]);
            meta("DALVOTOR_REAL_APPID", c[2]);
            server.setConfig(new JSONObject().put("cut_pay", c[1]));
            sdk.login(activity, null);
            int orders = server.received("order/create").size();
            CommonSdkChargeInfo charge = charge(600);
            awaitResult("charge");
            // Without a real app id the callback info is just the braced order id. Otherwise the
            // app id and "||" come first.
            String raw = "{" + charge.getOrderId() + "}";
            assertEquals(c[2].isEmpty() ? raw : c[2] + "||" + raw, charge.getCallbackInfo());
            JSONObject ext = new JSONObject(charge.getExt());
            // In order_sign cases the order sign must match neither ext field. In the other cases
            // it must equal the ext field the case names.
            if (c[3].equals("order_sign")) {
                assertFalse(charge.getOrderSign().equals(ext.getString("sign")) || charge.getOrderSign().equals(ext.getString("game_sign")));
            } else {
                assertEquals(ext.getString(c[3]), charge.getOrderSign());
            }
            assertEquals(orders + 1, server.received("order/create").size());
        }

        // cut_pay is still true from the last case. With channel 1, the charge opens
        // DalvotorActivity on the pay page URL for the order instead of calling the channel's
        // charge.
        meta("DALVOTOR_PLATFORM_CHANLEID", "1");
        sdk.login(activity, null);
        platformApi.calls.clear();
        CommonSdkChargeInfo charge = charge(600);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(DalvotorActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("http://127.0.0.1:18531/h5/pay?order_id=" + charge.getOrderId()));
        assertFalse(platformApi.calls.toString().contains("charge"));
    }

    @Test
    public void channelCallsLifecycleAndRealNameReachTheChannel() throws Exception {
        // Before init, hasExitView answers false.
        assertFalse(sdk.hasExitView());
        initAndLogin();
        platformApi.calls.clear();
        sdk.onStart(activity);
        sdk.onRestart(activity);
        sdk.onResume(activity);
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onActivityResult(activity, 5, Activity.RESULT_OK, null);
        sdk.onNewIntent(activity, new Intent());
        sdk.onRequestPermissionsResult(3, new String[0], new int[0]);
        sdk.showExitView(activity);
        sdk.hasExitView();
        sdk.showPersonView(activity);
        sdk.controlFlow(activity, true);
        sdk.getAdult(activity);
        sdk.setDebug(true);
        // Each forwarded call reaches the channel stub once and in call order, with its int or
        // flag argument appended.
        assertEquals("[onStart, onRestart, onResume, onPause, onStop, onActivityResult 5, onNewIntent, onRequestPermissionsResult 3, "
                + "showExitView, hasExitView, showPersonView, controlFlow true, getAdult, setDebug true]", platformApi.calls.toString());
        assertTrue(adverts.containsAll(java.util.Arrays.asList(AdvertStatusEnum.ON_RESUME, AdvertStatusEnum.ON_PAUSE,
                AdvertStatusEnum.ON_REQUEST_PERMISSIONS)));
        assertEquals(CommonBackLoginInfo.getInstance().userId, sdk.getUserId());

        final JSONObject[] realName = new JSONObject[1];
        // The result is read right after the call with no wait, so it must be delivered before
        // showRealNameActivity returns.
        sdk.showRealNameActivity(activity, result -> realName[0] = result);
        assertFalse(realName[0].getBoolean("is_real_name"));
    }

    @Test
    public void doReleaseStopsTheSessionAndLeaves() throws Exception {
        initAndLogin();
        SecurityManager previous = System.getSecurityManager();
        // System.exit becomes a SecurityException carrying the status, so the exit code 1 can be
        // checked without ending the JVM. Every other permission is allowed, and finally restores
        // the previous manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            sdk.DoRelease(activity);
        } catch (SecurityException e) {
            assertEquals("exit 1", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(platformApi.calls.contains("DoRelease"));
        assertTrue(adverts.contains(AdvertStatusEnum.ON_DESTROY));
        // After release the wake lock is no longer held, home is started, the activity finishes,
        // and online time is sent once.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals(Intent.CATEGORY_HOME, shadowOf(activity).getNextStartedActivity().getCategories().iterator().next());
        assertTrue(activity.isFinishing());
        assertFalse(sdk.hasExitView());
        await(() -> server.received("online/time").size() == 1);
    }

    @Test
    public void crashIsReportedThenHandedOn() throws Exception {
        Throwable[] handedOn = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // This handler is the one in place before the SDK's init. The SDK's handler, installed by
        // init, must pass crashes on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn[0] = e);
        try {
            server.setConfig(new JSONObject("{is_debug:1}"));
            initAndLogin();
            // is_debug is on from the first init, so the second one's downtime answer would be reported if wrong.
            new CommonSdkImpl().init(activity, new CommonSdkInitInfo(), back, null);
            await(() -> results.stream().filter(r -> r.startsWith("init 0")).count() == 2);
            RuntimeException crash = new RuntimeException("boom");
            // Calls the current default handler directly. It must report code 9000 with the
            // exception text and hand the same throwable on.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handedOn[0]);
            await(() -> server.received("report").stream().anyMatch(r -> r.optInt("code") == 9000
                    && r.optString("exception").contains("boom")));
            // The absence of any 1001 report shows the second init's answer was not taken as
            // downtime.
            assertFalse(server.received("report").stream().anyMatch(r -> r.optInt("code") == 1001));
        } finally {
            // Restores the handler and the reporting flag so later tests start as setUp expects.
            Thread.setDefaultUncaughtExceptionHandler(previous);
            CommonReporter.FLAG = false;
        }
    }
}
