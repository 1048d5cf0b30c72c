/*
 * Checks and requests Android runtime permissions and can send the user to the system settings
 * screen. The compat helpers are found by reflection, first from the support library and then from
 * AndroidX, so the code runs with either one on the classpath and needs neither at compile time.
 * checkPermissionResult runs checkPermission over a list such as getSdkDangerousPermissions,
 * requestPermissions asks the system for permissions, and goToSetting offers the settings screen
 * or closes the activity. The public helpers are static and share no state.
 */
package com.evvanor.framework.plugin.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import cn.dalvotor.commonsdk.util.Logger;

import java.lang.reflect.Method;

public class PermissionUtil {
    private int REQUEST_READPHONE = 1;
    private static int REQUEST_CODE_PERMISSION = 0x099;
    private Activity mActivity;

    public static String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";


    /**
     * Builds a new array on each call, so a caller can change its copy without affecting others.
     */
    public static String[] getSdkDangerousPermissions() {
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }


    /**
     * 跳转到系统菜单设置权限
     */
    public static void goToSetting(final Activity activity) {
        // The negative button finishes the given activity; the positive one opens this app's
        // details page in system settings through a package: URI and then dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("权限授权")
                .setMessage("为了更好的体验游戏，请点击\"权限\"，打开所必要的电话手机信息权限。感谢您的支持")
                .setNegativeButton("退出游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        /**
                         * 跳转到授权界面
                         */
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                        dialog.dismiss();

                    }
                })
                .show();
    }


    /**
     * 检查权限方法
     *
     * @return true：Android 6.0 以下，或权限已经全部授权
     * false：有权限没有授权
     */

    public static boolean checkPermissionResult(Context context, String[] Permissions) {

        // Starts true and is ANDed with each result, so it stays true only if every permission is
        // granted, and an empty array gives true. The loop does not stop at the first denial, so
        // every permission is checked and logged.
        boolean isPermissionsAllGranted = true;
        Logger.d("检查所有权限");
        // Android 6.0 以下，不需要动态申请权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // 运行时权限处理，判断权限状态
        for (String permission : Permissions) {
            Logger.d("检查权限：" + permission);
            if (checkPermission(context, permission)) {
                isPermissionsAllGranted &= true;
            } else {
                isPermissionsAllGranted &= false;
            }
        }

        Logger.d("当前授权状态：" + isPermissionsAllGranted);
        return isPermissionsAllGranted;
    }

    /**
     * Returns false at the first entry that is not PERMISSION_GRANTED and true otherwise,
     * including for an empty array.
     */
    private boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Opens the system details settings for the package of mActivity, which must be non-null when
     * this runs.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
        mActivity.startActivity(intent);
    }


    /**
     * Looks up ContextCompat by name, support library first and AndroidX second, and reports the
     * permission as not granted when neither is present. If the reflective call itself throws, the
     * permission is reported as granted.
     */
    public static boolean checkPermission(Context context, String permission) {
        Class contextCompat = null;
        try {
            contextCompat = Class.forName("android.support.v4.content.ContextCompat");
        } catch (Exception e) {
            //ignored
        }
        if (contextCompat == null) {
            try {
                contextCompat = Class.forName("androidx.core.content.ContextCompat");
            } catch (Exception e) {
                //ignored
            }
        }
        if (contextCompat == null) {
            return false;
        }
        int result = 0;
        try {
            Method checkSelfPermissionMethod = contextCompat.getMethod("checkSelfPermission", Context.class, String.class);
            result = (Integer) checkSelfPermissionMethod.invoke(null, context, permission);
            Log.d("GameSdk", "这是什么" + result);
        } catch (Exception e) {
            Logger.d("Exception while check has permission " + permission + " Exception:" + e);
            return true;
        }
        return result == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * True when the system would show the rationale for a permission the user denied before;
     * false below Android 6.0, where nothing is asked at run time.
     */
    public static boolean shouldShowRequestPermissionRationaleCompat(Activity activity, String permission) {
        // Activity.shouldShowRequestPermissionRationale exists only from API 23, so this guard
        // keeps older devices from calling it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Finds ActivityCompat the same way checkPermission finds ContextCompat, and returns without
     * asking anything when neither class is present. The user's answer comes later through the
     * activity's onRequestPermissionsResult with the given requestCode; this method does not wait
     * for it, and failures of the reflective call are only logged.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        Class activityCompat = null;
        try {
            activityCompat = Class.forName("android.support.v4.app.ActivityCompat");
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                //ignored
            }
        }
        if (activityCompat == null) {
            try {
                activityCompat = Class.forName("androidx.core.app.ActivityCompat");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (activityCompat == null) {
            return;
        }


        try {
            Method requestPermissionsMethod = activityCompat.getMethod("requestPermissions", Activity.class, String[].class,
                    int.class);
            requestPermissionsMethod.invoke(null, activity, permissions, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(" Exception:" + e);
        }
    }

}
