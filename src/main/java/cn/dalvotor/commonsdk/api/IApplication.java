package cn.dalvotor.commonsdk.api;

import android.app.Application;
import android.content.Context;

/**
 * Application start, for a channel that needs it.
 */
public interface IApplication {

    void initPluginInAppcation(Application application, Context context);

    void initGamesApi(Application application);
}
