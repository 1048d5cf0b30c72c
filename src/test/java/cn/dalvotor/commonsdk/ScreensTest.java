/*
 * Drives the SDK's screens under Robolectric and checks what a click does on each: the pay screen,
 * the text and picture notice dialogs, the ban dialog layout, the environment switch dialog, the
 * cut-pay web page and the splash. Each test builds an activity or dialog, clicks a view found by
 * id or by its visible text, and then reads the intent the activity started or whether the dialog
 * still shows. The environment test shares the client config singleton and the server from
 * TestGameServer with other tests, so it puts the config values back in a finally block.
 */
package cn.dalvotor.commonsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import cn.dalvotor.commonsdk.entry.CommonSdkClientConfigInfo;
import cn.dalvotor.commonsdk.httpdns.ApiClient;
import cn.dalvotor.commonsdk.module.demo.ui.MySwitchEnvironmentDialog;
import cn.dalvotor.commonsdk.module.pay.cutpay.impl.DalvotorActivity;
import cn.dalvotor.commonsdk.module.splash.WelcomeAcitivity;
import cn.dalvotor.commonsdk.ui.NoticeAdDialog;
import cn.dalvotor.commonsdk.ui.NoticeDialog;

import com.evvanor.framework.plugin.PluginApi;
import com.evvanor.game.sdk.util.GetResouesId;
import com.evvanor.game.sdk.util.MemoryCache;
import com.welrivel.h5client.R;
import com.welrivel.h5client.base.BlankPayActivity;

import gameserver.GameServer;
import gameserver.TestGameServer;

import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The SDK's screens, opened from the project's own manifest and resources. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The Robolectric application, used to build intents and, in the ban dialog test, to
     * initialise the plugin API and inflate a layout by name.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Collects every view under the dialog window's decor view whose text contains the given
     * string, and returns the first one.
     */
    private static View find(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // When nothing matches, get(0) throws, so a bare call such as the one on the title acts as
        // an assertion that the text is shown.
        return found.get(0);
    }

    /**
     * Builds the pay screen with amount "6", a fixed wx_url and the given zfb_url, and runs it
     * through setup() so it is created, started and resumed before a click. The zfb_url scheme
     * picks the branch under test: an app scheme is handed to another activity, while an http URL
     * stays inside the screen.
     */
    private BlankPayActivity pay(String zfbUrl) {
        Intent intent = new Intent(app, BlankPayActivity.class).putExtra("amount", "6")
                .putExtra("wx_url", "weixin://wap/pay?prepay=1").putExtra("zfb_url", zfbUrl);
        return Robolectric.buildActivity(BlankPayActivity.class, intent).setup().get();
    }

    private static void assertView(Activity activity, String url) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call checks a
        // fresh start; a null result fails with an exception on the next line.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(url, next.getDataString());
    }

    @Test
    public void payScreenHandsEachChoiceToItsApp() {
        // One zfb URL uses an app scheme and the other is an http page on port 18531, the port
        // TestGameServer listens on.
        String alipay = "alipays://platformapi/startapp?o=1", page = "http://127.0.0.1:18531/h5pay?o=1";
        BlankPayActivity activity = pay(alipay);
        // The amount extra "6" is shown with a currency sign in front, giving "￥6".
        assertEquals("￥6", ((TextView) activity.findViewById(R.id.amount)).getText().toString());
        activity.findViewById(R.id.wx).performClick();
        assertView(activity, "weixin://wap/pay?prepay=1");
        assertTrue(activity.isFinishing());

        // A fresh screen is needed because the wx click above finished the first one.
        activity = pay(alipay);
        activity.findViewById(R.id.zfb).performClick();
        assertView(activity, alipay);

        activity = pay(page);
        activity.findViewById(R.id.zfb).performClick();
        // Reads the private webview field, whose WebView class records every URL it loaded and the
        // headers of the last load.
        com.tencent.smtt.sdk.WebView web = ReflectionHelpers.getField(activity, "webview");
        // After the zfb click, the http page has been loaded twice, and the last load carries the
        // Referer header the test expects, while no other activity is started.
        assertEquals(Arrays.asList(page, page), web.loadedUrls);
        assertEquals("http://pay.example", web.lastHeaders.get("Referer"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Masks off the vertical bits, so a view whose gravity is CENTER (CENTER_HORIZONTAL plus
     * CENTER_VERTICAL) compares equal to CENTER_HORIZONTAL.
     */
    private static int align(Dialog dialog, String text) {
        return ((TextView) find(dialog, text)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Test
    public void noticeButtonOpensTheUrlAndClosesOrRunsTheListenerOnALooperThread() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The alignment argument "center" shows up as CENTER_HORIZONTAL on the content text, and
        // "left" below as LEFT. This dialog has a URL and no listener, so the button labelled 确定
        // opens the URL and dismisses the dialog.
        Dialog dialog = NoticeDialog.newNoticeDialog(activity, "http://127.0.0.1/n", "标题", "公告内容", "center", null, "1");
        dialog.show();
        assertEquals(Gravity.CENTER_HORIZONTAL, align(dialog, "公告内容"));
        find(dialog, "标题");
        find(dialog, "确定").performClick();
        assertView(activity, "http://127.0.0.1/n");
        assertFalse(dialog.isShowing());

        // The second dialog is built, shown and clicked on a HandlerThread's looper rather than
        // the main one. Quitting that looper from inside the posted task lets the thread end, so
        // join returns; join waits at most 10 s.
        HandlerThread thread = new HandlerThread("downtime");
        thread.start();
        // The latch counts the listener's call on the worker thread, and the main thread reads the
        // count after join.
        CountDownLatch clicked = new CountDownLatch(1);
        // A one-element array lets the lambda hand the dialog it built back to the test thread.
        Dialog[] downtime = new Dialog[1];
        new Handler(thread.getLooper()).post(() -> {
            // With a null URL and a listener, the click runs the listener only: the dialog keeps
            // showing and no activity is started.
            downtime[0] = NoticeDialog.newNoticeDialog(activity, null, "公告", "维护中", "left", v -> clicked.countDown(), null);
            downtime[0].show();
            find(downtime[0], "确定").performClick();
            Looper.myLooper().quit();
        });
        thread.join(10000);
        assertEquals(0, clicked.getCount());
        assertTrue(downtime[0].isShowing());
        assertEquals(Gravity.LEFT, align(downtime[0], "维护中"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pictureNoticeLoadsItsPictureAndOpensTheUrl() throws Exception {
        // A file URI to a drawable in the source tree, so the picture can be read from disk.
        String image = Paths.get("src/main/res/drawable/dalvotor_wxpay.png").toUri().toString();
        Activity activity = Robolectric.setupActivity(Activity.class);
        Dialog dialog = NoticeAdDialog.newNoticeAdDialog(activity, image, "http://127.0.0.1/ad", "活动", "1");
        dialog.show();
        // The picture is found by its place in the layout: it is the second child of the title
        // text's grandparent, so a change to that layout's nesting breaks this lookup.
        ImageView picture = (ImageView) ((ViewGroup) find(dialog, "活动").getParent().getParent()).getChildAt(1);
        // Polls at most 100 times at 50 ms, about 5 s in all. Each pass idles the main looper so
        // that any work posted there, such as setting the drawable, gets to run.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picture.getDrawable());
        // The loaded bitmap is also kept in the MemoryCache singleton, keyed by the image URI.
        assertNotNull(MemoryCache.getInstance(activity).getBitmapFromCache(image));
        picture.performClick();
        assertView(activity, "http://127.0.0.1/ad");
        find(dialog, "关闭").performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void banDialogLayoutIsFoundByName() {
        // The plugin API is initialised with the application first. GetResouesId.getPluginId then
        // turns a resource name and type into the id used to inflate the layout and find its
        // views.
        PluginApi.getInstance().pluginApkInit(app);
        View view = View.inflate(app, GetResouesId.getPluginId("dalvotor_commonsdk_ban_dialog", "layout"), null);
        assertTrue(view.findViewById(GetResouesId.getPluginId("tv_title", "id")) instanceof TextView);
        assertTrue(view.findViewById(GetResouesId.getPluginId("tv_msg", "id")) instanceof TextView);
        // The confirm text view, confi, sits inside the rl_confrim layout, spelled as the layout
        // names it.
        RelativeLayout confirm = view.findViewById(GetResouesId.getPluginId("rl_confrim", "id"));
        assertTrue(confirm.findViewById(GetResouesId.getPluginId("confi", "id")) instanceof TextView);
    }

    @Test
    public void environmentDialogWritesTheClientConfigOnConfirmOnly() throws Exception {
        // Fetching the server resets what it has received, so received("order/query") below holds
        // only this test's request.
        GameServer server = TestGameServer.get();
        Activity activity = Robolectric.setupActivity(Activity.class);
        CommonSdkClientConfigInfo config = CommonSdkClientConfigInfo.getInstance(activity);
        // The original ids are saved so the finally block can put them back on the config
        // singleton that other tests share.
        String gameId = config.getGameId(), channelId = config.getChannelId();
        try {
            // The same edits are made twice, first with cancel and then with confirm. Because the
            // second pass again finds the original ids and the official environment, the cancel
            // pass wrote nothing.
            for (int button : new int[]{R.id.dalvotor_btn_cancel, R.id.dalvotor_btn_confirm}) {
                // Opening the dialog adds a fragment, and idling the main looper lets that
                // transaction run so the fragment has a view to search.
                new CommonSdkImpl().go2SwitchEnvironment(activity);
                shadowOf(Looper.getMainLooper()).idle();
                MySwitchEnvironmentDialog dialog = (MySwitchEnvironmentDialog) activity.getFragmentManager().findFragmentByTag("switchEnvironment");
                View view = dialog.getView();
                TextView game = view.findViewById(R.id.dalvotor_editview_input_gameId), channel = view.findViewById(R.id.dalvotor_editview_input_channelId);
                RadioGroup environment = view.findViewById(R.id.module_rg);
                assertEquals(gameId + "/" + channelId, game.getText() + "/" + channel.getText());
                assertEquals(R.id.dalvotor_rb_environment_official, environment.getCheckedRadioButtonId());
                game.setText("3001");
                channel.setText("7");
                environment.check(R.id.dalvotor_rb_environment_test);
                view.findViewById(button).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Either button removes the fragment.
                assertFalse(dialog.isAdded());
            }
            assertEquals("3001/7/true", config.getGameId() + "/" + config.getChannelId() + "/" + config.isTestEnvironment());
            // A real request proves the confirmed values reach the wire: the body the server
            // received carries game_id 3001, channel_id 7 and is_test true.
            ApiClient.getInstance(activity).orderQuery("x");
            JSONObject sent = server.received("order/query").get(0);
            assertEquals("3001/7/true", sent.getString("game_id") + "/" + sent.getString("channel_id") + "/" + sent.getBoolean("is_test"));
        } finally {
            // The test flag goes back to false rather than to a saved value, matching the official
            // environment the dialog showed before the edits.
            config.setGameId(gameId);
            config.setChannelId(channelId);
            config.setTestEnvironment(false);
        }
    }

    @Test
    public void cutPayScreenLoadsTheOrderPage() {
        String url = "http://127.0.0.1:18531/h5order?o=1";
        Activity activity = Robolectric.buildActivity(DalvotorActivity.class, new Intent(app, DalvotorActivity.class).putExtra("url", url)).setup().get();
        // The activity's WebView is the first child of the content frame.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    /**
     * Passes when the splash started the activity named in the DALVOTOR_GAME_ACTIVITY meta-data
     * and is finishing itself.
     */
    private static void assertStarted(Activity splash) {
        assertEquals(DalvotorActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashFadesIntoTheGameActivityOrGoesAtOnceWithoutALogo() {
        // Edits the meta-data bundle in the package info Robolectric keeps for this app, so
        // WelcomeAcitivity reads the game activity name and the logo flag set here.
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        meta.putString("DALVOTOR_GAME_ACTIVITY", DalvotorActivity.class.getName());
        // Only onCreate runs here, so the logo is shown but nothing is started until the activity
        // is made visible and draws frames.
        ActivityController<WelcomeAcitivity> controller = Robolectric.buildActivity(WelcomeAcitivity.class).create();
        WelcomeAcitivity splash = controller.get();
        ImageView picture = (ImageView) splash.findViewById(com.brilalix.dalvotor.R.id.splash_img);
        assertEquals(com.brilalix.dalvotor.R.drawable.dalvotor_splash_57k, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.start().resume().visible(); // the frames drawn now run the fade to its end
        assertStarted(splash);

        // With DALVOTOR_HAS_LOGO set to "false", onCreate alone starts the game activity and
        // finishes the splash, with no fade.
        meta.putString("DALVOTOR_HAS_LOGO", "false");
        assertStarted(Robolectric.buildActivity(WelcomeAcitivity.class).create().get());
    }
}
