/*
 * Stand-in for a channel's sign-in and billing service, which is not part of this project. The
 * common SDK loads it by name. It answers init, signs the player in with no screen (one account
 * for this device; is_register "1" only the first time), and answers every charge unpaid: only a
 * test's own call to setPaid may make it answer paid. Each call it gets is kept in `calls`.
 */
package com.dalvotor.commonsdk_platformsdk.present;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import cn.dalvotor.commonsdk.CommonSdkImpl;
import cn.dalvotor.commonsdk.api.ActivityCycle;
import cn.dalvotor.commonsdk.api.CommonInterface;
import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.api.DALVOTORCallback;
import cn.dalvotor.commonsdk.api.IApplication;
import cn.dalvotor.commonsdk.api.IPermission;
import cn.dalvotor.commonsdk.api.IRoleDataAnaly;
import cn.dalvotor.commonsdk.api.IWelcome;
import cn.dalvotor.commonsdk.api.ImplCallback;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;
import cn.dalvotor.commonsdk.entry.ResultInfo;

import com.dalvotor.utils.PhoneInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class platformApi implements CommonInterface, ActivityCycle, IApplication, IRoleDataAnaly, IWelcome, IPermission {
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    private static boolean paid = false;

    private CommonSdkCallBack mBack;
    private ImplCallback mImplCallback;
    private String mUserId = "";

    /**
     * For a test only: the next charges answer paid (true) or unpaid (false).
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    public void initNoPermission(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack back) {
        calls.add("initNoPermission");
        mBack = back;
        back.initOnFinish("初始化成功", 0);
    }

    @Override
    public void init(Activity context, CommonSdkInitInfo initInfo, CommonSdkCallBack back, ImplCallback implCallback) {
        calls.add("init");
        mBack = back;
        mImplCallback = implCallback;
        back.initOnFinish("初始化成功", 0);
    }

    @Override
    public void login(Activity context, CommonSdkLoginInfo loginInfo) {
        calls.add("login");
        try {
            mImplCallback.onLoginSuccess(signIn(context).toString());
        } catch (JSONException e) {
            mImplCallback.onLoginFail(e.getMessage());
        }
    }

    @Override
    public void reLogin(Activity context, CommonSdkLoginInfo loginInfo) {
        calls.add("reLogin");
        try {
            mBack.ReloginOnFinish(signIn(context).toString(), 0);
        } catch (JSONException e) {
            mBack.ReloginOnFinish("登录失败", -1);
        }
    }

    /**
     * The account of this device; it counts as registered on the first sign-in only.
     */
    private JSONObject signIn(Context context) throws JSONException {
        SharedPreferences sp = context.getSharedPreferences("platform_stub", Context.MODE_PRIVATE);
        boolean first = !sp.getBoolean("registered", false);
        sp.edit().putBoolean("registered", true).commit();
        mUserId = "dv_" + PhoneInfoUtil.getImeiFitstCode(context);
        return new JSONObject().put("user_id", mUserId).put("is_register", first ? "1" : "0");
    }

    @Override
    public void charge(Activity context, CommonSdkChargeInfo chargeInfo) {
        calls.add("charge " + chargeInfo.getOrderId());
        if (paid) {
            mBack.chargeOnFinish("支付成功 " + chargeInfo.getOrderId(), 0);
        } else {
            mBack.chargeOnFinish("未支付 " + chargeInfo.getOrderId(), -1);
        }
    }

    @Override
    public ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity context) {
        return null;
    }

    @Override
    public boolean showExitView(Activity context) {
        calls.add("showExitView");
        return false;
    }

    @Override
    public boolean hasExitView() {
        calls.add("hasExitView");
        return false;
    }

    @Override
    public boolean showPersonView(Activity context) {
        calls.add("showPersonView");
        return false;
    }

    @Override
    public void controlFlow(Activity context, boolean show) {
        calls.add("controlFlow " + show);
    }

    @Override
    public boolean getAdult(Activity context) {
        calls.add("getAdult");
        return false;
    }

    @Override
    public void setDebug(boolean ifDebug) {
        calls.add("setDebug " + ifDebug);
    }

    @Override
    public void submitExtendData(Activity context, CommonSdkExtendData data) {
        calls.add("submitExtendData " + data.getRoleId());
    }

    @Override
    public void DoRelease(Activity context) {
        calls.add("DoRelease");
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getVersionName() {
        return "1.0.0";
    }

    @Override
    public String getChannelID() {
        return String.valueOf(CommonSdkImpl.chanleId);
    }

    @Override
    public boolean isNeedChargeSign() {
        return true;
    }

    @Override
    public void onStart(Activity context) {
        calls.add("onStart");
    }

    @Override
    public void onRestart(Activity context) {
        calls.add("onRestart");
    }

    @Override
    public void onResume(Activity context) {
        calls.add("onResume");
    }

    @Override
    public void onPause(Activity context) {
        calls.add("onPause");
    }

    @Override
    public void onStop(Activity context) {
        calls.add("onStop");
    }

    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult " + requestCode);
    }

    @Override
    public void onNewIntent(Activity context, Intent intent) {
        calls.add("onNewIntent");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        calls.add("onConfigurationChanged");
    }

    @Override
    public void initPluginInAppcation(Application application, Context context) {
        calls.add("initPluginInAppcation");
    }

    @Override
    public void initGamesApi(Application application) {
        calls.add("initGamesApi");
    }

    @Override
    public void roleCreate(Activity context, CommonSdkExtendData sdkExtendData) {
        calls.add("roleCreate " + sdkExtendData.getRoleId());
    }

    @Override
    public void roleLevelUpdate(Activity context, CommonSdkExtendData sdkExtendData) {
        calls.add("roleLevelUpdate " + sdkExtendData.getRoleLevel());
    }

    @Override
    public void initWelcomeActivity(Activity context, DALVOTORCallback callback) {
        calls.add("initWelcomeActivity");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        calls.add("onRequestPermissionsResult " + requestCode);
    }
}
