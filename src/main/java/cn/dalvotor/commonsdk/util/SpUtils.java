package cn.dalvotor.commonsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored values, in one SharedPreferences file.
 */
public class SpUtils {
    private static final String FILE_NAME = "dalvotor_sp";
    private static Context mContext;

    public static void setContext(Context context) {
        mContext = context.getApplicationContext();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringValue(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).commit();
    }

    public static String getStringValue(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    /**
     * Clears every stored value; does nothing before setContext.
     */
    public static void CleanFile() {
        if (mContext != null) {
            getSp(mContext).edit().clear().commit();
        }
    }
}
