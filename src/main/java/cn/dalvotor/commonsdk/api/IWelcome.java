package cn.dalvotor.commonsdk.api;

import android.app.Activity;

/**
 * The splash screen, for a channel that shows its own.
 */
public interface IWelcome {

    void initWelcomeActivity(Activity context, DALVOTORCallback callback);
}
