package cn.dalvotor.commonsdk;

import android.app.Activity;

import com.evvanor.framework.plugin.PluginApi;
import com.evvanor.framework.plugin.utils.RefInvoke;
import com.evvanor.game.base.callback.ApiCallback;
import com.evvanor.game.base.model.PluginTransportData;

/**
 * The common SDK's side of the platform plugin: readies it and hands requests to its API service,
 * which is reached by name.
 */
public abstract class CommonInternal {
    private static final String API_SERVICE = "com.evvanor.plugin.app.base.module.framework.service.ApiPluginService";

    /**
     * Readies the plugin with the game activity's application, and reports whether it has a context.
     */
    protected void doApiServiceInit(ApiCallback callback) {
        PluginApi.getInstance().pluginApkInit(CommonSdkImpl.mActivity);
        if (PluginApi.getInstance().getContext() != null) {
            callback.onSuccess(PluginApi.getInstance().getContext());
        } else {
            callback.onFailure("插件初始化失败", -1);
        }
    }

    protected void bindApiService(Activity activity) {
        RefInvoke.invokeStaticMethod(API_SERVICE, "setGameActivity", Activity.class, activity);
    }

    /**
     * Passes the service's answer on; no answer (no service, or a request it doesn't know) is a failure.
     */
    protected void doApiRequest(int requestCode, PluginTransportData data, ApiCallback callback) {
        Object answer = RefInvoke.invokeStaticMethod(API_SERVICE, "handleRequest", PluginTransportData.class, data);
        if (answer != null) {
            callback.onSuccess(answer);
        } else {
            callback.onFailure("插件请求失败", requestCode);
        }
    }

    protected void destroy(Activity activity) {
        RefInvoke.invokeStaticMethod(API_SERVICE, "setGameActivity", Activity.class, null);
    }
}
