package cn.dalvotor.commonsdk.api;

import android.app.Activity;

import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;
import cn.dalvotor.commonsdk.entry.ResultInfo;

/**
 * What a channel implementation offers the common SDK. CommonSdkImpl implements it too and
 * forwards each call to the channel it loads by name.
 */
public interface CommonInterface {

    void initNoPermission(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack back);

    void init(Activity context, CommonSdkInitInfo initInfo, CommonSdkCallBack back, ImplCallback implCallback);

    void login(Activity context, CommonSdkLoginInfo loginInfo);

    void reLogin(Activity context, CommonSdkLoginInfo loginInfo);

    void charge(Activity context, CommonSdkChargeInfo chargeInfo);

    /**
     * A channel that places its own orders returns the result here; null means the common order.
     */
    ResultInfo getOderId(CommonSdkChargeInfo chargeInfo, Activity context);

    boolean showExitView(Activity context);

    boolean hasExitView();

    boolean showPersonView(Activity context);

    void controlFlow(Activity context, boolean show);

    boolean getAdult(Activity context);

    void setDebug(boolean ifDebug);

    void submitExtendData(Activity context, CommonSdkExtendData data);

    void DoRelease(Activity context);

    String getUserId();

    String getVersionName();

    String getChannelID();

    boolean isNeedChargeSign();
}
