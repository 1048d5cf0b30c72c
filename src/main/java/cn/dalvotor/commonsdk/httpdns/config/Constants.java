package cn.dalvotor.commonsdk.httpdns.config;

import android.content.Context;

import com.evvanor.game.sdk.util.futils.ManifestUtil;

/**
 * The server client's settings: the auto-test switch and the game server's address.
 */
public class Constants {
    /**
     * In auto-test mode a charge stops once the order is created, and test events are shown.
     */
    public static boolean AUTO_TEST = false;

    /**
     * The game server's address from the meta-data DALVOTOR_SERVER_URL, ending with "/"; read at each call.
     */
    public static String getServerUrl(Context context) {
        return ManifestUtil.getMetaString(context, "DALVOTOR_SERVER_URL");
    }
}
