package cn.dalvotor.commonsdk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvotor.commonsdk.api.ActivityCycle;
import cn.dalvotor.commonsdk.api.CommonInterface;
import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.api.CommonSdkRealNameCallBack;
import cn.dalvotor.commonsdk.api.DALVOTORCallback;
import cn.dalvotor.commonsdk.api.IApplication;
import cn.dalvotor.commonsdk.api.IPermission;
import cn.dalvotor.commonsdk.api.IRoleDataAnaly;
import cn.dalvotor.commonsdk.api.IWelcome;
import cn.dalvotor.commonsdk.api.ImplCallback;
import cn.dalvotor.commonsdk.api.YYBRoleDataAnaly;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkClientConfigInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;
import cn.dalvotor.commonsdk.entry.ResultInfo;
import cn.dalvotor.commonsdk.httpdns.ApiClient;
import cn.dalvotor.commonsdk.httpdns.config.Constants;
import cn.dalvotor.commonsdk.module.advert.AdvertSdkObserver;
import cn.dalvotor.commonsdk.module.advert.AdvertSdkObserverImpl;
import cn.dalvotor.commonsdk.module.advert.impl.AdvertOrderManager;
import cn.dalvotor.commonsdk.module.advert.impl.AdvertStatusEnum;
import cn.dalvotor.commonsdk.module.advert.report.LoginTimeLogManager;
import cn.dalvotor.commonsdk.module.autotest.AutoTestCenter;
import cn.dalvotor.commonsdk.module.demo.ui.MySwitchEnvironmentDialog;
import cn.dalvotor.commonsdk.module.heartbeat.HeartbeatApi;
import cn.dalvotor.commonsdk.module.initactive.impl.InitActiveSdkManager;
import cn.dalvotor.commonsdk.module.installreceiver.api.InstallAppReceiver;
import cn.dalvotor.commonsdk.module.pay.cutpay.impl.DalvotorActivity;
import cn.dalvotor.commonsdk.module.reporter.db.DbUtils;
import cn.dalvotor.commonsdk.module.reporter.report.CommonReporter;
import cn.dalvotor.commonsdk.module.reporter.report.ReportInfo;
import cn.dalvotor.commonsdk.module.splash.WelcomeAcitivity;
import cn.dalvotor.commonsdk.ui.NoticeAdDialog;
import cn.dalvotor.commonsdk.ui.NoticeDialog;
import cn.dalvotor.commonsdk.util.FindResHelper;
import cn.dalvotor.commonsdk.util.Logger;
import cn.dalvotor.commonsdk.util.MyUncaughtExceptionHandler;
import cn.dalvotor.commonsdk.util.SpUtils;
import cn.dalvotor.commonsdk.util.ToastUtil;
import cn.dalvotor.commonsdk.util.Utils;
import cn.dalvotor.commonsdk.util.log.FLogger;
import cn.dalvotor.commonsdk.util.thread.pool.NetWorkThreadManager;

import com.dalvotor.utils.PhoneInfoUtil;
import com.evvanor.framework.plugin.PluginApi;
import com.evvanor.framework.plugin.msg.commonsdk.model.CommonBackLoginInfo;
import com.evvanor.framework.plugin.msg.commonsdk.model.CommonExtendData;
import com.evvanor.framework.plugin.msg.commonsdk.model.CommonResultInfo;
import com.evvanor.framework.plugin.utils.PermissionUtil;
import com.evvanor.framework.plugin.utils.RefInvoke;
import com.evvanor.game.base.callback.ApiCallback;
import com.evvanor.game.base.model.PluginTransportData;
import com.evvanor.game.sdk.util.GetResouesId;
import com.evvanor.game.sdk.util.futils.ManifestUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonSdkImpl extends CommonInternal implements CommonInterface, ActivityCycle, IRoleDataAnaly, IWelcome, IApplication, IPermission {

    public static String chandID = "";

    public static Activity mActivity;
    public static Application mApplication;
    public static Context mApplicationCtx;

    /**
     * The default is -1 until read from the manifest. Value 0 sends charges straight to the
     * channel, and 32, 202 and 10202 change where the order sign comes from.
     */
    public static int chanleId = -1;
    /**
     * This stays "0.0" until apiInit copies the channel's version.
     */
    public static String VersionName = "0.0";

    private Dialog noticeDialog;

    private boolean isSubmitData = false;
    private boolean isSendOrder = false;
    private CommonSdkCallBack mBack;
    private CommonInterface mImpl;
    private CommonSdkInitInfo sdkInitInfo;
    PowerManager.WakeLock mwakeLock;

    private AdvertSdkObserverImpl mAdvertImpl;

    private CommonExtendData mCommonSdkExtendData;
    private String mOrderId;

    /**
     * The plugin init runs on its own thread, and the channel call below does not wait for it.
     * mImpl must already be loaded here.
     */
    @Override
    public void initNoPermission(final Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack back) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                PluginApi.getInstance().pluginApkInit(mApplicationCtx);
                bindApiService(activity);
            }
        }).start();

        mImpl.initNoPermission(activity, initInfo, back);
    }

    /**
     * The order is: keep the screen on, wrap the game callback, load the channel implementation,
     * init the API service, load the client config, and then apiInit on the main thread. If either
     * request fails, init ends with code -1 and the failure's msg.
     */
    @Override
    public void init(final Activity context, CommonSdkInitInfo initInfo, CommonSdkCallBack back, ImplCallback implCallback) {
        mActivity = context;
        this.sdkInitInfo = initInfo;
        registerExceptionHandler();

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The wake lock is released in DoRelease. onResume creates one only when none exists.
        mwakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, context.getPackageName()); // 设置常亮
        mwakeLock.acquire();

        mBack = setPlatformSdkCallBackCenter(back);
        mImpl = getCommonInterfaceImpl(context);

        if (mAdvertImpl == null) {
            FLogger.d("没有广告sdk");
        }

        if (mImpl == null) {
            ToastUtil.toastInfo(context, "找不到渠道融合文件");
        }

        doApiServiceInit(new ApiCallback() {
            @Override
            public void onSuccess(Object entry) {

                RefInvoke
                        .invokeStaticMethod("com.evvanor.plugin.app.base.module.framework.service.ApiPluginService",
                                "setGameActivity", Activity.class,context);

                ApiClient.getInstance(context).sdkConfigInit(CommonSdkClientConfigInfo.getInstance(context), new ApiCallback() {
                    @Override
                    public void onSuccess(Object entry) {
                        // The message hands apiInit over to the main thread.
                        handler.sendEmptyMessage(0);
                        SpUtils.setContext(context);
                        AutoTestCenter.setActivity(context);

                        if (mAdvertImpl != null) {
                            mAdvertImpl.notifyAdvertReport(context, AdvertStatusEnum.SDK_INIT, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        mBack.initOnFinish(msg, -1);
                    }
                });
            }

            @Override
            public void onFailure(String msg, int code) {
                mBack.initOnFinish(msg, -1);
            }
        });

    }

    public void clearActivate(Activity context) {
        SpUtils.setStringValue(context, "activate", "false");
        SpUtils.CleanFile();
    }

    public boolean shouldShowRequestPermissionRationaleCompat(Activity ctx, String permission) {
        return PermissionUtil.shouldShowRequestPermissionRationaleCompat(ctx, permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded only when the channel implements IPermission.
        if (mImpl instanceof IPermission) {
            ((IPermission) mImpl).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        if (mAdvertImpl != null) {
            mAdvertImpl.notifyAdvertReport(mActivity, AdvertStatusEnum.ON_REQUEST_PERMISSIONS, null);
        }
    }

    public void goToSetting(Activity context) {
        PermissionUtil.goToSetting(context);
    }

    public void showRealNameActivity(final Activity context, final CommonSdkRealNameCallBack realNameCallBack) {
        HashMap<String, String> realnameParm = new HashMap<>();
        realnameParm.put("mode", "2");

        // Request code 8009. Only a JSONObject result reaches the callback, and failures are not
        // passed on.
        doApiRequest(8009, new PluginTransportData.Builder().setRequestCode(8009).build(), new ApiCallback() {
            @Override
            public void onSuccess(Object entry) {
                if (entry instanceof JSONObject) {
                    realNameCallBack.OnRealNameResult((JSONObject) entry);
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    /**
     * Without a channel implementation, init ends with code -1. Device activation runs here only
     * when READ_PHONE_STATE is granted; otherwise it runs after the first login result.
     */
    public void apiInit(Activity context, CommonSdkInitInfo initInfo) {
        if (mImpl == null) {
            mBack.initOnFinish("初始化失败", -1);
            ToastUtil.toastInfo(context, "平台id参数错误，请检查配置清单");
            return;
        }

        chandID = mImpl.getChannelID();

        VersionName = mImpl.getVersionName();

        initNoticeApi();
        if (PermissionUtil.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            InitActiveSdkManager.getInstance(context).sdkActive();
        }
    }

    AlertDialog banDialog = null;

    /**
     * Only one ban dialog is shown at a time; a second call returns while the first is still
     * showing.
     */
    private void showAlertDialog(Activity context, String title, String content) {
        if (banDialog != null && banDialog.isShowing()) {
            FLogger.d("dalvotor_common", "有dialog展示..");
            return;
        }

        AlertDialog.Builder builder = null;
        // The Material dialog theme is used on API 21 and above, Holo Light below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        }
        // The layout and view ids come from the plugin resources, so inflation uses the plugin
        // context.
        View view = View.inflate(PluginApi.getInstance().getContext(), GetResouesId.getPluginId("dalvotor_commonsdk_ban_dialog", "layout"), null);
        TextView tvTitle = (TextView) view.findViewById(GetResouesId.getPluginId("tv_title", "id"));
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText(title);
        TextView tvContent = (TextView) view.findViewById(GetResouesId.getPluginId("tv_msg", "id"));
        // The two tabs indent the first line of the message.
        tvContent.setText("\t\t" + content);

        TextView tvContri = (TextView) view.findViewById(GetResouesId.getPluginId("confi", "id"));
        tvContri.getPaint().setFakeBoldText(true);
        tvContri.setText("确定");
        RelativeLayout rlCon = (RelativeLayout) view.findViewById(GetResouesId.getPluginId("rl_confrim", "id"));

        banDialog = builder.setView(view).create();
        banDialog.show();
        rlCon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    banDialog.dismiss();
                } catch (Exception e) {
                    FLogger.Ex("dalvotor_common", e);
                }
            }
        });


    }

    private static String isban = "";

    /**
     * 宕机的接口
     */
    public void initNoticeApi() {
        // The downtime and sdkInit requests are issued one after the other. Nothing here orders
        // their callbacks.
        ApiClient.getInstance(mActivity).downTime(new ApiCallback() {
            @Override
            public void onSuccess(final Object entry) {
                Log.d("qxyx", "downTime=" + entry.toString());
                CommonResultInfo info = (CommonResultInfo) entry;
                final String data = info.data;
                FLogger.d("downTime=" + data);

                boolean needDown = false;
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String startTime = jsonObject.getString("start_time");
                        String endTime = jsonObject.getString("end_time");
                        // Inside the downtime window, a notice is shown whose button finishes the
                        // activity and exits the process.
                        if (Utils.checkDownTime(startTime, endTime)) {
                            final String content = jsonObject.getString("content");
                            FLogger.d("服务器维护中 content=" + content);

                            needDown = true;

                            if (mActivity != null && !mActivity.isFinishing()) {
                                noticeDialog = NoticeDialog.newNoticeDialog(mActivity, null, "公告", content, "center",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                noticeDialog.dismiss();
                                                mActivity.finish();
                                                System.exit(0);
                                            }
                                        }, null);
                                noticeDialog.show();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CommonReporter.getInstance().reportInfo(new ReportInfo(1002, "gowan宕机json请求或解析错误", e, data));
                        Logger.d("commonsdk", "宕机公告出现异常");
                    }

                } else {
                    CommonReporter.getInstance().reportInfo(new ReportInfo(1001, "gowan宕机接口json为空"));
                    Logger.d("commonsdk", "宕机公告出现异常");
                }

                // During maintenance, init ends with code -1 after the event is reported; this thread then
                // keeps serving the notice, whose 确定 closes the game.
                if (needDown) {
                    CommonReporter.getInstance().reportInfo(new ReportInfo(1003, "gowan宕机接口的时间设置为宕机中...", null, data));
                    mBack.initOnFinish("服务器维护", -1);
                    Looper.loop();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                CommonReporter.getInstance().reportInfo(new ReportInfo(1001, "gowan宕机接口json为空"));
                Logger.d("commonsdk", "宕机公告出现异常");
            }
        });

        ApiClient.getInstance(mActivity).sdkInit(new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                if (object instanceof CommonResultInfo) {
                    CommonResultInfo info = (CommonResultInfo) object;

                    // A nonzero code ends init with -1 and the server's msg, before message 1 is
                    // sent, so the channel's init never runs.
                    if (info.code != 0) {//异常
                        CommonReporter.getInstance().reportInfo(new ReportInfo(1004, "初始化失败,gowan服务端初始化返回的code不为0 code:" + info.code, null, info.toString()));
                        mBack.initOnFinish(info.msg, -1);
                        Looper.myLooper().quit();
                        Looper.loop();
                        return;
                    }

                    String dataStr = info.data;

                    if (!TextUtils.isEmpty(dataStr)) {
                        try {
                            JSONObject data = new JSONObject(dataStr.trim());
                            // These flags are applied only while the activity is alive. Otherwise
                            // is_debug and the heartbeat flag keep their previous values.
                            if (mActivity != null && !mActivity.isFinishing()) {
                                getNotice(data);
                                noticeWeiDuan(data);
                                // A missing "is_debug" reads as 0, which leaves reporting off.
                                CommonReporter.FLAG = data.optInt("is_debug") > 0;
                                if (data.optInt("open_heartbeat", 0) == 1) {
                                    HeartbeatApi.openHeartbeat = true;
                                } else {
                                    HeartbeatApi.openHeartbeat = false;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("commonsdk", "融合初始化解析出现异常");
                            CommonReporter.getInstance().reportInfo(new ReportInfo(1006, "gowan公告内容格式异常", e, info.toString()));
                        }
                    }

                    // getNotice above sets isban within this same callback, so a ban stops the
                    // handoff to the channel's init.
                    if ("true".equals(isban)) {
                        FLogger.e("dalvotor_common", "isban is true,不再继续");
                        return;
                    }

                    // isInitOK keeps the channel's init from running twice when apiInit is
                    // triggered again, for example by login.
                    if (!isInitOK) {//初始化成功，或者切换.逻辑调用初始化
                        handler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                mBack.initOnFinish(msg, -1);
            }
        });
    }


    /**
     * This passes the "weiduan" object to startH5GameStart on a new instance of the named class.
     * Any failure is only logged.
     */
    private void noticeWeiDuan(JSONObject json) {
        if (json.has("weiduan")) {
            JSONObject jsonStart = json.optJSONObject("weiduan");
            try {
                Class h5Game = Class.forName("com.dalvotor.gameclient.MainActivity");
                Method method = h5Game.getMethod("startH5GameStart", String.class);
                Object instance = h5Game.newInstance();
                method.invoke(instance, jsonStart.toString());
            } catch (Exception e) {
                FLogger.d("非微端项目，请检查");
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        FLogger.e("dalvotor_common", "onConfigurationChanged");
    }

    /**
     * Every notice field is read with getString, so one missing key, including "isban", throws.
     * That is reported as 1005, and no dialog is shown.
     */
    private void getNotice(JSONObject json) {
        JSONObject jsonNotice;
        try {
            if (!json.has("init_notice")) {
                FLogger.w("dalvotor_common", "没有公告内容");
                return;
            }

            jsonNotice = json.getJSONObject("init_notice");

            if (jsonNotice == null) {
                FLogger.e("dalvotor_common", "非公告 jsonNotice is null");
                return;
            }
            final String title = jsonNotice.getString("title");
            final String content = jsonNotice.getString("content");
            final String url_type = jsonNotice.getString("url_type");
            final String url = jsonNotice.getString("url");
            final String image_land = jsonNotice.getString("image_land");//横屏图片
            final String image = jsonNotice.getString("image");//竖屏图片
            final String id = jsonNotice.getString("id");
            final String align = jsonNotice.getString("align");
            // isban is static, so a ban persists across instances until a later notice replaces
            // it.
            this.isban = jsonNotice.getString("isban");
            // A ban shows only the blocking alert and skips the normal notice.
            if (this.isban.equals("true")) {//不能进入游戏

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showAlertDialog(mActivity, title, content);
                    }
                });
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // An empty image gives a text notice. Otherwise the picture notice uses
                    // "image" in portrait and "image_land" in any other orientation.
                    if (TextUtils.isEmpty(image)) {
                        FLogger.d("newNoticeDialog");
                        noticeDialog = NoticeDialog.newNoticeDialog(mActivity, url, title, content, align, null, url_type);
                        noticeDialog.show();
                    } else {
                        FLogger.d("newNoticeAdDialog");
                        if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            noticeDialog = NoticeAdDialog.newNoticeAdDialog(mActivity, image, url, title, url_type);
                        } else {
                            noticeDialog = NoticeAdDialog.newNoticeAdDialog(mActivity, image_land, url, title, url_type);
                        }
                        noticeDialog.show();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
            FLogger.e("dalvotor_common", "解析公告异常");
            CommonReporter.getInstance().reportInfo(new ReportInfo(1005, "gowan公告内容解析异常", e, json.toString()));
        }

    }

    /**
     * Each advert class is looked up by name. getAdvertInstance returns null for classes absent
     * from the build, and registerAdvert receives that value as it is.
     */
    public AdvertSdkObserverImpl getAdvertChanleId(Context context) {
        mAdvertImpl = AdvertSdkObserverImpl.getInstance(context);
        if (mAdvertImpl == null) {
            return null;
        }

        mAdvertImpl.registerAdvert((AdvertSdkObserver) getAdvertInstance("com.evvanor.advert.TouTiaoAdvertApi"));
        mAdvertImpl.registerAdvert((AdvertSdkObserver) getAdvertInstance("com.evvanor.advert.TalkingDataAdvertApi"));
        mAdvertImpl.registerAdvert((AdvertSdkObserver) getAdvertInstance("com.evvanor.advert.ReYunAdvertApi"));
        mAdvertImpl.registerAdvert((AdvertSdkObserver) getAdvertInstance("com.evvanor.advert.GDTAdvertApi"));
        mAdvertImpl.registerAdvert((AdvertSdkObserver) getAdvertInstance("com.evvanor.advert.BaiduAdvertApi"));
        mAdvertImpl.registerAdvert((AdvertSdkObserver) getAdvertInstance("com.evvanor.advert.KuaishouAdverApi"));
        mAdvertImpl.registerAdvert((AdvertSdkObserver) getAdvertInstance("com.evvanor.advert.UCAdverApi"));
        return mAdvertImpl;
    }

    /**
     * The class needs a no-argument static getInstance. A missing class or any reflection failure
     * returns null.
     */
    public Object getAdvertInstance(String name) {
        Object obj = null;
        try {
            Class clazz = Class.forName(name);
            Method method = clazz.getDeclaredMethod("getInstance");
            obj = method.invoke(null);
        } catch (ClassNotFoundException e) {
            FLogger.d("不需要的广告：" + name);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return obj;

    }

    /**
     * The channel implementation is loaded once, and chanleId is read first. If loading fails,
     * null is returned, and the next call tries again.
     */
    public CommonInterface getCommonInterfaceImpl(Context context) {
        try {
            if (mImpl == null) {
                chanleId = PhoneInfoUtil.getplatformChanleId(context);
                mImpl = (CommonInterface) Class.forName("com.dalvotor.commonsdk_platformsdk.present.platformApi").newInstance();
            }
            return mImpl;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return mImpl;
    }

    /**
     * This passes mApplication, which is set only by initGamesApi.
     */
    public void initPluginInAppcation(Context context) {
        mApplicationCtx = context;
        initPluginInAppcation(mApplication, context);
    }

    @Override
    public void initPluginInAppcation(Application application, Context context) {
        if (getCommonInterfaceImpl(context) instanceof IApplication) {
            ((IApplication) getCommonInterfaceImpl(context)).initPluginInAppcation(application, context);
        }
    }

    @Override
    public void initGamesApi(Application application) {
        mApplication = application;
        DbUtils.init(application);
        FindResHelper.init(application);
        FLogger.d("application initGamesApi Running Process is " + Utils.getProcessName(application));
        // Setup runs only in the main process, whose name equals the package name. Other processes
        // skip channel and advert setup.
        if (!application.getPackageName().equals(Utils.getProcessName(application))) {
            FLogger.d("return initGamesApi");
            return;
        }

        if (getCommonInterfaceImpl(application) instanceof IApplication) {
            ((IApplication) getCommonInterfaceImpl(application)).initGamesApi(application);
        }
        mAdvertImpl = getAdvertChanleId(application);

        if (mAdvertImpl != null) {
            mAdvertImpl.notifyAdvertReport(application, AdvertStatusEnum.APPLICATION_INIT, null);
        }
    }

    private void registerExceptionHandler() {
        MyUncaughtExceptionHandler myUncaughtExceptionHandler = MyUncaughtExceptionHandler.getInstance();
        myUncaughtExceptionHandler.init(mActivity.getApplicationContext());
    }

    /**
     * This handler runs on the main looper. Message 0 runs apiInit, message 1 runs the channel's
     * init once, and message 3 retries login with the game's login info once init has completed or
     * the user is banned, looking again every 250 ms until then.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                apiInit(mActivity, sdkInitInfo);
            }

            if (msg.what == 1 && !isInitOK) {
                FLogger.d("init sdk");
                // The flag is set before calling the channel so that later sdkInit callbacks do
                // not send message 1 again.
                isInitOK = true;
                mImpl.init(mActivity, sdkInitInfo, mBack, new MyImplCallback(mActivity, mBack, mImpl, mAdvertImpl));
            }

            if (msg.what == 3) {
                if (isInitOK || "true".equals(isban)) {
                    login(mActivity, (CommonSdkLoginInfo) msg.obj);
                } else {
                    sendMessageDelayed(obtainMessage(3, msg.obj), 250);
                }
            }
        }
    };

    /**
     * A banned user is stopped here, and the notice request runs again so the ban dialog
     * reappears. Before init completes, this calls apiInit and posts message 3, which calls login
     * again with the same info once isInitOK becomes true. An init that ends with an error drops
     * the retry.
     */
    @Override
    public void login(final Activity context, CommonSdkLoginInfo loginInfo) {
        if (!TextUtils.isEmpty(this.isban) && this.isban.equals("true")) {//不能进入游戏
            initNoticeApi();
            FLogger.w("dalvotor_common", "isban is true stop login");
            return;
        }
        mActivity = context;
        chanleId = PhoneInfoUtil.getplatformChanleId(context);
        ApiClient.getInstance(context).setFromId("");
        if (!isInitOK) {//初始化 完成
            apiInit(mActivity, sdkInitInfo);
            handler.sendMessageDelayed(handler.obtainMessage(3, loginInfo), 250);
        } else {
            if (mImpl != null) {
                mImpl.login(context, loginInfo);
            }
        }
    }

    /**
     * This handler binds to the looper of the thread that constructs this object. Message 0
     * carries the charge info. Any other code, such as the -1 from the charge timer, shows the
     * failure toast.
     */
    private Handler getOrderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                CommonSdkChargeInfo chargeInfo = (CommonSdkChargeInfo) msg.obj;
                if (!chargeInfo.isState()) {
                    CommonReporter.getInstance().reportInfo(new ReportInfo(5006, "订单状态为false"));
                    return;
                }
                try {
                    if (!TextUtils.isEmpty(PhoneInfoUtil.getRealAppid(mActivity))) {
                        // The callback info is built from the order id before its braces are
                        // stripped, so only the order id loses them. For example, app id "x" and
                        // order "{A1}" give callback info "x||{A1}" and order id "A1". With no
                        // real app id, the callback info is just "{A1}".
                        chargeInfo.setCallbackInfo(PhoneInfoUtil.getRealAppid(mActivity) + "||" + chargeInfo.getOrderId());
                    } else {
                        chargeInfo.setCallbackInfo(chargeInfo.getOrderId());
                    }
                    chargeInfo.setOrderId(chargeInfo.getOrderId().replace("{", ""));
                    chargeInfo.setOrderId(chargeInfo.getOrderId().replace("}", ""));
                } catch (Exception e) {
                    CommonReporter.getInstance().reportInfo(new ReportInfo(5007, "还原orderid异常", e, chargeInfo.toString()));
                    e.printStackTrace();
                }

                // In auto-test mode the flow stops once the order is created, and no payment
                // screen opens.
                if (Constants.AUTO_TEST) {
                    FLogger.d("融合下单正常");
                    return;
                }

                // Channel 0 always pays through the channel implementation. Other channels open
                // the H5 page in DalvotorActivity when cut_pay is "true". Any exception while
                // building that page falls back to the channel payment.
                if (chanleId == 0) {
                    mImpl.charge(mActivity, chargeInfo);
                } else if ("true".equals(chargeInfo.getCut_pay())) {
                    FLogger.d("切支付");
                    try {
                        String url = ApiClient.getInstance(mActivity).H5orderCreateUrl(chargeInfo, null);
                        chargeInfo.setChargeUrl(url);
                        CommonReporter.getInstance().reportInfo(new ReportInfo(5008, "切换gowan支付", null, chargeInfo.toString()));
                        Intent intent = new Intent(mActivity, DalvotorActivity.class);
                        intent.putExtra("url", chargeInfo.getChargeUrl());
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        FLogger.Ex("dalvotor_common", e);
                        e.printStackTrace();
                        CommonReporter.getInstance().reportInfo(new ReportInfo(5009, "开启渠道sdk支付", null, chargeInfo.toString()));
                        mImpl.charge(mActivity, chargeInfo);
                    }
                } else {
                    CommonReporter.getInstance().reportInfo(new ReportInfo(5009, "开启渠道sdk支付", null, chargeInfo.toString()));
                    mImpl.charge(mActivity, chargeInfo);
                }
            } else {
                ToastUtil.toastInfo(mActivity, "获取充值信息失败,请稍后重试");
            }
        }
    };

    private boolean isInitOK = false;

    /**
     * Charging needs completed init and an amount of at least 100, which the toast treats as 1
     * yuan. For example, 99 is rejected and 100 goes on.
     */
    @Override
    public void charge(final Activity context, final CommonSdkChargeInfo chargeInfo) {
        if (!isInitOK) {
            CommonReporter.getInstance().reportInfo(new ReportInfo(5000, "客户端检测初始化失败"));
            ToastUtil.toastInfo(context, "初始化失败，停止充值");
            Log.e("commonsdk", "初始化失败，停止充值");
            return;
        }
        mActivity = context;
        if (chargeInfo.getAmount() < 100) {
            ToastUtil.toastInfo(context, "最小充值金额为1元！~");
            return;
        }

        // Missing role data only triggers a warning; the charge continues.
        if (!isSubmitData) {
            ToastUtil.toastInfo(context, "角色登录、切换后请发送运营统计数据！~");
        }

        // Role and server fields come from the last data stored by submitExtendData, if any.
        checkChargeUserInfo(chargeInfo);

        NetWorkThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The timer fires after 9 seconds. If isSendOrder is still false then, message -1
                // shows the failure toast. An order that arrives later than that still posts
                // message 0, so both can be delivered.
                isSendOrder = false;
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!isSendOrder) {
                            getOrderHandler.sendEmptyMessage(-1);
                        }
                    }
                }, 9 * 1000);

                FLogger.d(chargeInfo.toString());
                //主动查询用户信息
                String userId = CommonBackLoginInfo.getInstance().userId;
                // With no user id, the task returns without posting a message, so the user sees
                // only the 9-second timeout toast.
                if (TextUtils.isEmpty(userId)) {
                    CommonReporter.getInstance().reportInfo(new ReportInfo(5002, "用户登录信息过期,uerId 为空"));
                    chargeInfo.setState(false);//提示，要先登陆
                    chargeInfo.setMsg("用户信息过期，请重新登录");
                    FLogger.d("用户信息过期，请重新登录");
                    return;
                } else {
                    chargeInfo.setUid(userId);
                }
                // The state starts false with a generic message, so only a fully parsed order
                // reaches setState(true) further down.
                chargeInfo.setState(false);
                chargeInfo.setMsg("获取充值信息失败，请稍后再试");
                // A channel implementation may build the order itself. A null result falls back to
                // the default getOderId. Code -10000 means the channel SDK places the order, and
                // setting isSendOrder keeps the timeout toast from showing.
                ResultInfo resultInfo = mImpl.getOderId(chargeInfo, context);
                if (resultInfo == null) {
                    resultInfo = getOderId(chargeInfo, context);
                    FLogger.d("普通获取订单信息");
                } else {
                    FLogger.d("特殊渠道获取订单信息");
                }

                if (resultInfo != null && resultInfo.code == -10000) {
                    FLogger.d("特殊渠道取消自动下单，由渠道sdk边控制下融合单");
                    isSendOrder = true;
                    return;
                }

                if (resultInfo != null && resultInfo.code == 0) {
                    if (!TextUtils.isEmpty(resultInfo.data)) {
                        try {
                            JSONObject json = new JSONObject(resultInfo.data);
                            chargeInfo.setOrderId(json.getString("order_id"));
                            setOrderId(json.getString("order_id"));
                            FLogger.d("这里是订单" + getOrderId());
                            chargeInfo.setOrderSign(json.optString("order_sign"));
                            chargeInfo.setCut_pay(json.optString("cut_pay"));
                            chargeInfo.setExt(json.optString("ext"));
                            // Channels 32, 202 and 10202 take the order sign from inside "ext",
                            // which must then be a JSON object string. Otherwise a JSONException
                            // leaves the state false.
                            if (chanleId == 32) {
                                String str = json.optString("ext");
                                JSONObject jsonObject = new JSONObject(str);
                                chargeInfo.setOrderSign(jsonObject.optString("sign"));
                            }
                            if (chanleId == 202 || chanleId == 10202) {
                                String str = json.optString("ext");
                                JSONObject jsonObject = new JSONObject(str);
                                chargeInfo.setOrderSign(jsonObject.optString("game_sign"));
                            }
                            chargeInfo.setState(true);
                            advertCreateOrderReport(context, chargeInfo);

                        } catch (JSONException e) {
                            CommonReporter.getInstance().reportInfo(new ReportInfo(5003, "解析订单json失败", e, resultInfo.toString()));
                            chargeInfo.setState(false);
                            e.printStackTrace();
                        }
                    } else {
                        // Empty data keeps the state false with the generic message. The message
                        // is still posted, and the handler then reports 5006.
                        CommonReporter.getInstance().reportInfo(new ReportInfo(5004, "服务端返回的  data字段 为空", null, resultInfo.toString()));
                    }

                } else {//订单请求异常,不用走  下一步
                    if (Constants.AUTO_TEST) {
                        AutoTestCenter.AutoTestEvent("Gowan融合调起充值页面失败-code:" + resultInfo.code + "-msg:" + resultInfo.msg);
                    }
                    CommonReporter.getInstance().reportInfo(new ReportInfo(5005, "服务端返回的订单信息为空或者code字段不为0", null, resultInfo.toString()));
                    chargeInfo.setState(false);
                    chargeInfo.setMsg(resultInfo.msg);
                }

                Message message = new Message();
                message.what = 0;
                message.obj = chargeInfo;
                getOrderHandler.sendMessage(message);
                // This is set only after the order message is posted, so the 9-second timer checks
                // it last.
                isSendOrder = true;
            }
        });
    }


    //广告订单信息上报
    private void advertCreateOrderReport(Context context, CommonSdkChargeInfo chargeInfo) {
        if (mAdvertImpl != null) {
            mAdvertImpl.notifyAdvertReport(context, AdvertStatusEnum.SDK_CREATE_ORDER, chargeInfo);
            AdvertOrderManager.getInstance(context).saveOrderInfo(chargeInfo, chandID);
        }
    }

    private void checkChargeUserInfo(CommonSdkChargeInfo chargeInfo) {
        if (mCommonSdkExtendData != null) {
            chargeInfo.setRoleName(mCommonSdkExtendData.getRoleName());
            chargeInfo.setRoleId(mCommonSdkExtendData.getRoleId());
            chargeInfo.setServerId(mCommonSdkExtendData.getServceId());
            chargeInfo.setServerName(mCommonSdkExtendData.getServceName());
        }
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity context) {
        JSONObject obj = new JSONObject();
        try {
            if (isNeedChargeSign()) {
                obj.put("issign", 1);
            } else {
                obj = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ApiClient.getInstance(context).orderCreate(chargeInfo, obj);
    }

    @Override
    public boolean showExitView(Activity context) {
        mActivity = context;
        if (mImpl != null) return mImpl.showExitView(context);
        return false;
    }

    @Override
    public boolean getAdult(Activity context) {
        mActivity = context;
        if (mImpl != null) {
            return mImpl.getAdult(context);
        }
        return false;
    }

    @Override
    public void setDebug(boolean ifDebug) {
        if (mImpl != null) mImpl.setDebug(ifDebug);
    }

    @Override
    public void reLogin(Activity context, CommonSdkLoginInfo loginInfo) {
        mActivity = context;
        ApiClient.getInstance(context).setFromId("");
        InstallAppReceiver.registerInstallAppBroadcastReceiver(context);
        if (mImpl != null) {
            mImpl.reLogin(context, loginInfo);
        }
    }

    @Override
    public boolean showPersonView(Activity context) {
        mActivity = context;
        if (mImpl != null) return mImpl.showPersonView(context);
        return false;
    }

    @Override
    public void controlFlow(Activity context, boolean show) {
        if (mImpl != null) mImpl.controlFlow(context, show);
    }

    /**
     * isSubmitData is set even without a user. Without a user id, the data is not stored, and
     * later charges get no role fields.
     */
    @Override
    public void submitExtendData(final Activity context, final CommonSdkExtendData data) {
        isSubmitData = true;
        if (!TextUtils.isEmpty(mImpl.getUserId())) {

        } else {
            return;
        }

        mCommonSdkExtendData = data;

        String serverId = data.getServceId();
        // An empty server id falls back to the DALVOTOR_GAMENAME meta-data.
        HeartbeatApi.serverId = TextUtils.isEmpty(serverId) ? ManifestUtil.getMetaString(context, "DALVOTOR_GAMENAME") : serverId;// 服务器id
        HeartbeatApi.AddictionHeartBeat(context);

        // roleLogin runs on a new thread that has its own Looper, which quits once the request is
        // handed on.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                ApiClient.getInstance(context).roleLogin(data);
                Looper.myLooper().quit();
                Looper.loop();
            }
        }).start();

        mImpl.submitExtendData(mActivity, data);

        FLogger.d(data);
    }

    public int getPlatformChanleId(Context context) {
        return PhoneInfoUtil.getplatformChanleId(context);
    }

    /**
     * An empty creation time only raises a toast; the data is still sent. A role login follows
     * only when the server returns code 0.
     */
    public void sendExtendDataRoleCreate(final Activity context, final CommonSdkExtendData data) {
        isSubmitData = true;

        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(data.getRoleCTime())) {
                    ToastUtil.toastInfo(context, "角色创建时间不能为空！");
                }
            }
        });
        roleCreate(context, data);

        ApiClient.getInstance(context).roleCreate(data, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                if (object instanceof CommonResultInfo) {
                    CommonResultInfo info = (CommonResultInfo) object;
                    if (info.code == 0) {
                        ApiClient.getInstance(context).roleLogin(data);
                    }
                }
            }

            @Override
            public void onFailure(String msg, int code) {

            }
        });
    }

    public void
    sendExtendDataRoleLevelUpdate(final Activity context, final CommonSdkExtendData data) {
        roleLevelUpdate(context, data);
        ApiClient.getInstance(context).roleLevelUpdate(data);
    }

    @Override
    public void onStart(Activity context) {
        if (mImpl instanceof ActivityCycle) {
            ((ActivityCycle) mImpl).onStart(context);
        }
    }

    @Override
    public void onRestart(Activity context) {
        if (mImpl instanceof ActivityCycle) {
            ((ActivityCycle) mImpl).onRestart(context);
        }
    }

    @Override
    public void onResume(Activity context) {
        if (mAdvertImpl != null) {
            mAdvertImpl.notifyAdvertReport(context, AdvertStatusEnum.ON_RESUME, null);
            AdvertOrderManager.getInstance(context).backToGame();
        }
        if (mImpl instanceof ActivityCycle) {
            ((ActivityCycle) mImpl).onResume(context);
            Log.i("commonsdk", "sdk.onResume");
        }

        // A lock is created here only if init never made one.
        if (mwakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mwakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, context.getPackageName()); // 设置常亮
            mwakeLock.acquire();
        }
    }

    @Override
    public void onPause(Activity context) {
        if (mAdvertImpl != null) {
            mAdvertImpl.notifyAdvertReport(context, AdvertStatusEnum.ON_PAUSE, null);
        }

        if (mImpl instanceof ActivityCycle) {
            ((ActivityCycle) mImpl).onPause(context);
            Log.i("commonsdk", "sdk.onPause");
        }
    }

    @Override
    public void onStop(Activity context) {
        if (mImpl instanceof ActivityCycle) {
            ((ActivityCycle) mImpl).onStop(context);
        }
    }

    /**
     * The order is: mark init as undone, stop the log timer and heartbeat, release the channel and
     * adverts, release the wake lock, go to the home screen, and end the process with exit code 1.
     * mActivity and mwakeLock must be set.
     */
    @Override
    public void DoRelease(Activity context) {
        isInitOK = false;


        LoginTimeLogManager.getInstance(context).closeTimeTaskSystem();

        HeartbeatApi.onDestroy();
        mImpl.DoRelease(context);

        if (mAdvertImpl != null) {
            mAdvertImpl.notifyAdvertReport(context, AdvertStatusEnum.ON_DESTROY, null);
        }

        destroy(mActivity);
        mwakeLock.release();
        // 桌面显示
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
        mActivity.finish();
        mActivity = null;
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        if (mImpl instanceof ActivityCycle) {
            ((ActivityCycle) mImpl).onActivityResult(context, requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Activity context, Intent intent) {
        if (mImpl instanceof ActivityCycle) {
            ((ActivityCycle) mImpl).onNewIntent(context, intent);
        }
    }

    @Override
    public void roleCreate(Activity context, CommonSdkExtendData sdkExtendData) {
        if (mAdvertImpl != null) {
            mAdvertImpl.notifyAdvertReport(context, AdvertStatusEnum.GAME_CREATE_ROLE, sdkExtendData);
        }
        if (mImpl instanceof IRoleDataAnaly) {
            ((IRoleDataAnaly) mImpl).roleCreate(context, sdkExtendData);

        }
    }

    @Override
    public void roleLevelUpdate(Activity context, CommonSdkExtendData sdkExtendData) {
        if (mAdvertImpl != null) {
            mAdvertImpl.notifyAdvertReport(context, AdvertStatusEnum.GAME_UPDATE_LEVEL, sdkExtendData);
        }
        if (mImpl instanceof IRoleDataAnaly) {
            ((IRoleDataAnaly) mImpl).roleLevelUpdate(context, sdkExtendData);
        }
    }

    @Override
    public String getUserId() {
        return mImpl.getUserId();
    }

    @Override
    public String getVersionName() {
        return mImpl.getVersionName();
    }

    @Override
    public String getChannelID() {
        return mImpl.getChannelID();
    }

    @Override
    public boolean hasExitView() {
        // Before init completes, this reports no exit view without asking the channel.
        if (!isInitOK) {
            Log.d("commonsdk", "初始化失败，hasExitView return false");
            return false;
        }
        return mImpl.hasExitView();
    }

    @Override
    public boolean isNeedChargeSign() {
        return mImpl.isNeedChargeSign();
    }

    @Override
    public void initWelcomeActivity(Activity context, final DALVOTORCallback callback) {
        // On channel 13, a welcome activity started with FLAG_ACTIVITY_BROUGHT_TO_FRONT closes
        // itself instead of running the splash again.
        if (PhoneInfoUtil.getplatformChanleId(context) == 13) {//uc
            FLogger.d("WelcomeAcitivity oncreate to uc");
            int flag = context.getIntent().getFlags();
            if ((flag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                FLogger.d("WelcomeAcitivity uc onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
                context.finish();
                return;
            }
        }

        if (mImpl == null) {
            mImpl = getCommonInterfaceImpl(context);
            FLogger.w("dalvotor_common", "initWelcomeActivity ..");
        }

        if (mImpl instanceof IWelcome) {
            ((IWelcome) mImpl).initWelcomeActivity(context, callback);
        }

        // With a logo, the callback fires after a 1500 ms fade from 0.3 to 1.0, and context must
        // be a WelcomeAcitivity. Without one, the callback fires only if the channel
        // implementation is loaded.
        boolean hasLogo = PhoneInfoUtil.getHasLogo(context);
        FLogger.d("hasLogo: " + hasLogo);
        if (hasLogo) {
            // 透明度渐变，从0.3到1.0（全不透明）
            AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
            animation.setDuration(1500);// 动画持续时间
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 设置了动画结束后，提供接口“void onSuccess(Object obj)”
                    callback.onSuccess(null);
                }
            });

            WelcomeAcitivity holder = (WelcomeAcitivity) context;
            holder.setView(animation);

        } else {
            if (mImpl != null) {
                callback.onSuccess(null);
            }
        }
    }

    public void share(String desc, String callbackInfo) {
        if (mImpl instanceof YYBRoleDataAnaly) {
            ((YYBRoleDataAnaly) mImpl).share(desc, callbackInfo);
        }
    }

    @Deprecated
    public void startAdvert(Activity context) {
    }

    /**
     * This wraps the game callback so that login, exit, relogin and logout results also feed the
     * advert reports and the login time log.
     */
    private CommonSdkCallBack setPlatformSdkCallBackCenter(final CommonSdkCallBack commonSdkCallBack) {
        return new CommonSdkCallBack() {
            public void initOnFinish(String msg, int code) {
                if (code != 0) {
                    handler.removeMessages(3);
                }
                commonSdkCallBack.initOnFinish(msg, code);
            }

            @Override
            public void loginOnFinish(final String msg, int code) {
                // Any result other than "登录失败" is parsed as JSON. A missing is_register counts as
                // "1" and is reported as a registration. A missing user_id sends the literal
                // "user_id".
                if (!msg.equals("登录失败")) {//msg  登录成功
                    JSONObject json;
                    try {
                        json = new JSONObject(msg);
                        String isRegister = json.optString("is_register", "1");
                        final String userId = json.optString("user_id", "user_id");

                        if (isRegister.equals("1")) {
                            if (mAdvertImpl != null) {
                                mAdvertImpl.notifyAdvertReport(mActivity, AdvertStatusEnum.SDK_REGISTER, json);
                            }
                        }

                        if (mAdvertImpl != null) {
                            mAdvertImpl.notifyAdvertReport(mActivity, AdvertStatusEnum.SDK_LOGIN, json);
                        }

                        if (mAdvertImpl != null) {
                            mAdvertImpl.notifyAdvertReport(mActivity, AdvertStatusEnum.SDK_USER_ID, userId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Activation runs after every login result, including failures, before the game is
                // told.
                InitActiveSdkManager.getInstance(mActivity).sdkActive();
                commonSdkCallBack.loginOnFinish(msg, code);
            }

            public void chargeOnFinish(String msg, int code) {
                commonSdkCallBack.chargeOnFinish(msg, code);
            }

            public void exitViewOnFinish(String msg, int code) {
                // Exit, relogin and logout stop the login time log before forwarding the result.
                LoginTimeLogManager.getInstance(mActivity).closeTimeTaskSystem();//关闭时间log的系统
                commonSdkCallBack.exitViewOnFinish(msg, code);
            }

            public void getAdultOnFinish(String msg, int code) {
                commonSdkCallBack.getAdultOnFinish(msg, code);
            }

            public void ReloginOnFinish(String msg, int code) {
                LoginTimeLogManager.getInstance(mActivity).closeTimeTaskSystem();
                commonSdkCallBack.ReloginOnFinish(msg, code);
            }

            public void logoutOnFinish(String msg, int code) {
                LoginTimeLogManager.getInstance(mActivity).closeTimeTaskSystem();
                commonSdkCallBack.logoutOnFinish(msg, code);
            }

            @Override
            public void realNameOnFinish(int age) {
                commonSdkCallBack.realNameOnFinish(age);
            }
        };
    }

    public void sysUserId(String userId) {
    }


    public void go2SwitchEnvironment(Activity activity) {
        MySwitchEnvironmentDialog dialog = new MySwitchEnvironmentDialog();
        dialog.setActivity(activity);
        dialog.show(activity.getFragmentManager(), "switchEnvironment");
    }
}
