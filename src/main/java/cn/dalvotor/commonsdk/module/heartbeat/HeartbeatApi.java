package cn.dalvotor.commonsdk.module.heartbeat;

import android.content.Context;

import cn.dalvotor.commonsdk.httpdns.ApiClient;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The heartbeat: while the server's init answer opens it, the user id and server id go to the server every
 * HEARTBEAT_PERIOD, the first at once.
 */
public class HeartbeatApi {
    /**
     * Time between two heartbeats, in milliseconds.
     */
    public static final long HEARTBEAT_PERIOD = 5 * 60 * 1000;

    /**
     * The server of the role last submitted; each heartbeat sends the value it has then.
     */
    public static String serverId;
    public static boolean openHeartbeat;

    private static Timer timer;

    /**
     * Starts the heartbeat if it is open and not yet started.
     */
    public static synchronized void AddictionHeartBeat(Context context) {
        if (!openHeartbeat || timer != null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        timer = new Timer("dalvotor-heartbeat", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ApiClient.getInstance(appContext).heartbeat(serverId);
            }
        }, 0, HEARTBEAT_PERIOD);
    }

    public static synchronized void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
