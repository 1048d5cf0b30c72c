package cn.dalvotor.commonsdk;

import android.app.Activity;

import cn.dalvotor.commonsdk.api.CommonInterface;
import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.api.ImplCallback;
import cn.dalvotor.commonsdk.module.advert.AdvertSdkObserverImpl;
import cn.dalvotor.commonsdk.module.advert.report.LoginTimeLogManager;
import cn.dalvotor.commonsdk.util.log.FLogger;

import com.evvanor.framework.plugin.msg.commonsdk.model.CommonBackLoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the channel's sign-in result: keeps the user id, notes the login time, and passes the
 * result on to the callback center.
 */
public class MyImplCallback implements ImplCallback {
    private Activity mActivity;
    private CommonSdkCallBack mBack;
    private CommonInterface mImpl;

    public MyImplCallback(Activity activity, CommonSdkCallBack back, CommonInterface impl, AdvertSdkObserverImpl advertImpl) {
        mActivity = activity;
        mBack = back;
        mImpl = impl;
    }

    @Override
    public void onLoginSuccess(String json) {
        try {
            // A channel that leaves the user id out of its answer still knows it.
            CommonBackLoginInfo.getInstance().userId = new JSONObject(json).optString("user_id", mImpl.getUserId());
        } catch (JSONException e) {
            FLogger.Ex("dalvotor_common", e);
        }
        LoginTimeLogManager.getInstance(mActivity).openTimeTaskSystem();
        mBack.loginOnFinish(json, 0);
    }

    @Override
    public void onLoginFail(String msg) {
        FLogger.e("dalvotor_common", "渠道登录失败:" + msg);
        mBack.loginOnFinish("登录失败", -1);
    }
}
