package cn.dalvotor.commonsdk.module.advert.report;

import android.content.Context;

import cn.dalvotor.commonsdk.httpdns.ApiClient;
import cn.dalvotor.commonsdk.util.thread.pool.NetWorkThreadManager;

/**
 * The online time log: notes the time a login succeeds, and on exit, relogin or logout sends the time spent
 * online to the server once.
 */
public class LoginTimeLogManager {
    private static LoginTimeLogManager instance;
    private Context mContext;
    /**
     * The time of the last successful login in milliseconds, 0 when none is noted.
     */
    private long loginTime;

    /**
     * Keeps the application context of the context given.
     */
    public static synchronized LoginTimeLogManager getInstance(Context context) {
        if (instance == null) {
            instance = new LoginTimeLogManager();
        }
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    public synchronized void openTimeTaskSystem() {
        loginTime = System.currentTimeMillis();
    }

    /**
     * Sends the online time off the main thread and forgets the login; does nothing when no login is noted.
     */
    public synchronized void closeTimeTaskSystem() {
        if (loginTime == 0) {
            return;
        }
        final long login = loginTime;
        final long logout = System.currentTimeMillis();
        final Context context = mContext;
        loginTime = 0;
        NetWorkThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance(context).onlineTime(login, logout);
            }
        });
    }
}
