package cn.dalvotor.commonsdk.module.installreceiver.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.dalvotor.commonsdk.httpdns.ApiClient;
import cn.dalvotor.commonsdk.util.thread.pool.NetWorkThreadManager;

/**
 * Sends the name of each package installed on the device to the server.
 */
public class InstallAppReceiver extends BroadcastReceiver {
    private static InstallAppReceiver receiver;

    /**
     * Registers the receiver on the application context, once.
     */
    public static synchronized void registerInstallAppBroadcastReceiver(Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new InstallAppReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.getApplicationContext().registerReceiver(receiver, filter);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        final String packageName = intent.getData().getSchemeSpecificPart();
        NetWorkThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance(context).appInstall(packageName);
            }
        });
    }
}
