/*
 * Declares the calls a game makes into the SDK: a debug switch, initialization with init arguments
 * and a callback, login and re-login screens that report through a callback, a charge screen fed
 * by PayInfo, a floating view that is created at a position and shown or hidden, and release of
 * resources.
 */
package com.evvanor.game.sdk.api;

import android.app.Activity;

import com.evvanor.framework.plugin.msg.sdk.model.GowaninitInfo;
import com.evvanor.framework.plugin.msg.sdk.model.PayInfo;
import com.evvanor.game.base.callback.ApiCallback;

public interface SdkApi {

    void setDebuggable(boolean debuggable);//是否在调试模式

    void init(Activity activity, GowaninitInfo initArguments, ApiCallback initCallback);//初始化

    /**
     * 登录界面
     */
    void showloginView(Activity activity, ApiCallback loginCallback);


    /**
     * 重新登录界面
     */
    void showReLogionView(Activity activity, ApiCallback loginCallback);

    /**
     * 充值界面
     */
    void showChargeView(final Activity activity, PayInfo payInfo);

    /**
     * 创建浮动布局
     */
    void createFloatView(int[] pos);

    /**
     * 控制浮动布局显示
     */
    void controlFlowView(Activity activity, boolean bFlag);

    //清理资源
    void DoRelease(Activity activity);
}
