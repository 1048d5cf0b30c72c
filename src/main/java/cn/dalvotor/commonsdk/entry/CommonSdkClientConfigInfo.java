/*
 * A singleton game config. The first call reads app id, game id and app key from manifest
 * meta-data and the channel id from PhoneInfoUtil. Later calls return that same object and ignore
 * their context.
 */
package cn.dalvotor.commonsdk.entry;

import android.content.Context;

import com.dalvotor.utils.PhoneInfoUtil;
import com.evvanor.framework.plugin.msg.commonsdk.model.CommonGameConfigInfo;
import com.evvanor.game.sdk.util.futils.ManifestUtil;

/**
 * The client's game config, read once from the manifest; the environment dialog may change it.
 */
public class CommonSdkClientConfigInfo extends CommonGameConfigInfo {
    private static CommonSdkClientConfigInfo instance;

    /**
     * synchronized so that first calls from different threads, such as ApiClient request threads,
     * create only one instance.
     */
    public static synchronized CommonSdkClientConfigInfo getInstance(Context context) {
        if (instance == null) {
            instance = new CommonSdkClientConfigInfo();
            instance.setAppId(ManifestUtil.getMetaString(context, "DALVOTOR_APPID"));
            instance.setGameId(ManifestUtil.getMetaString(context, "DALVOTOR_GAMEID"));
            instance.setAppKey(ManifestUtil.getMetaString(context, "DALVOTOR_APPKEY"));
            instance.setChannelId(String.valueOf(PhoneInfoUtil.getplatformChanleId(context)));
        }
        return instance;
    }
}
