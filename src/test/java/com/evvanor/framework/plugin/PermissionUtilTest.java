/*
 * Checks PermissionUtil's permission checks and requests against Robolectric's shadow grants, and
 * the rationale check in CommonSdkImpl. The second test follows both goToSetting dialogs: the
 * positive button opens this app's details in system settings, and the negative one finishes the
 * activity.
 */
package com.evvanor.framework.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import cn.dalvotor.commonsdk.CommonSdkImpl;

import com.evvanor.framework.plugin.utils.PermissionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {

    @Test
    public void checksRequestsAndRationale() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK's list of dangerous permissions. The result check is false while only
        // READ_PHONE_STATE is granted and true once every listed permission is.
        String[] all = PermissionUtil.getSdkDangerousPermissions();
        assertFalse(PermissionUtil.checkPermission(activity, Manifest.permission.READ_PHONE_STATE));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(PermissionUtil.checkPermission(activity, Manifest.permission.READ_PHONE_STATE));
        assertFalse(PermissionUtil.checkPermissionResult(activity, all));
        shadowOf(activity.getApplication()).grantPermissions(all);
        assertTrue(PermissionUtil.checkPermissionResult(activity, all));

        // The request code passed in is the one the activity's shadow records.
        PermissionUtil.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 7);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);

        CommonSdkImpl sdk = new CommonSdkImpl();
        // The rationale answer follows what the package manager shadow reports for the permission:
        // false by default, then true once set.
        assertFalse(sdk.shouldShowRequestPermissionRationaleCompat(activity, Manifest.permission.CAMERA));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        assertTrue(sdk.shouldShowRequestPermissionRationaleCompat(activity, Manifest.permission.CAMERA));
    }

    @Test
    public void goToSettingOpensTheAppDetailsOrEndsTheGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Shows an AlertDialog. Its positive button starts the application details settings screen
        // with a "package:" URI for this app and dismisses the dialog.
        new CommonSdkImpl().goToSetting(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the click runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
        assertFalse(dialog.isShowing());

        PermissionUtil.goToSetting(activity);
        // On the dialog from PermissionUtil.goToSetting, the negative button finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
