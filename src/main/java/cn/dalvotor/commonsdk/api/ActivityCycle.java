/*
 * Lifecycle hooks passed on to a channel. Each hook gets the game activity, except
 * onConfigurationChanged, which gets only the new configuration.
 */
package cn.dalvotor.commonsdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The game activity's lifecycle, for a channel that needs it.
 */
public interface ActivityCycle {

    void onStart(Activity context);

    void onRestart(Activity context);

    void onResume(Activity context);

    void onPause(Activity context);

    void onStop(Activity context);

    /**
     * Carries the request code, result code and returned Intent.
     */
    void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity context, Intent intent);

    void onConfigurationChanged(Configuration newConfig);
}
