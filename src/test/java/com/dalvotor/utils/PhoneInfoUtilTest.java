/*
 * Reads device facts through PhoneInfoUtil with Robolectric's shadows setting the answers.
 * getImeiFitstCode returns the IMEI only when READ_PHONE_STATE is granted and the IMEI is not
 * empty. Otherwise it returns the OAID, taken from the dalvotor_oaid preference or held in
 * OaidUtil, and with neither it returns a generated id. The network test switches connectivity
 * states and checks the code getNet gives for each.
 */
package com.dalvotor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import cn.dalvotor.commonsdk.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PhoneInfoUtilTest {
    private Application app;
    private TelephonyManager tm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // OaidUtil is a singleton, so its held OAID is cleared before each test so that a value
        // from another test cannot decide the fallback.
        OaidUtil.getInstance().setOaid(null);
    }

    @Test
    public void deviceIdIsImeiWithPermissionElseOaidElseBuilt() {
        // The IMEI is set but ignored until the permission is granted further down.
        shadowOf(tm).setImei("861234567890123");
        String built = PhoneInfoUtil.getImeiFitstCode(app);
        // The generated id is the fixed prefix plus 13 digits; the message shows the actual value
        // when it does not match.
        assertTrue(built, built.matches("zjwl\\d{13}"));

        // An OAID stored in the preference is returned and also copied into OaidUtil, as the next
        // assertion shows.
        SpUtils.setStringValue(app, "dalvotor_oaid", "stored-oaid");
        assertEquals("stored-oaid", PhoneInfoUtil.getImeiFitstCode(app));
        assertEquals("stored-oaid", OaidUtil.getInstance().getOaid());
        // The held value wins over the preference, which still holds "stored-oaid".
        OaidUtil.getInstance().setOaid("held-oaid");
        assertEquals("held-oaid", PhoneInfoUtil.getOaidCode(app));

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("861234567890123", PhoneInfoUtil.getImeiFitstCode(app));
        // An empty IMEI counts as none, so the held OAID is returned even with the permission
        // granted.
        shadowOf(tm).setImei("");
        assertEquals("held-oaid", PhoneInfoUtil.getImeiFitstCode(app));
    }

    @Test
    public void networkOperatorAndDisplayComeFromTheDevice() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // Mobile disconnected and WiFi connected gives "3".
        assertEquals("3", PhoneInfoUtil.getNet(app));
        // Cellular data beside the active WiFi is told by its subtype.
        shadowOf(cm).setActiveNetworkInfo(wifi);
        for (int subtype : new int[]{TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_LTE}) {
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, subtype, true, NetworkInfo.State.CONNECTED));
            // HSDPA gives "1" and LTE gives "2".
            assertEquals(subtype == TelephonyManager.NETWORK_TYPE_HSDPA ? "1" : "2", PhoneInfoUtil.getNet(app));
        }

        // With no SIM operator set, the answer is "4"; a set operator code is returned as it
        // stands.
        assertEquals("4", PhoneInfoUtil.getOper(app));
        shadowOf(tm).setSimOperator("46000");
        assertEquals("46000", PhoneInfoUtil.getOper(app));
        // The display comes back as width, "*", height.
        assertTrue(PhoneInfoUtil.getDisplay(app).matches("\\d+\\*\\d+"));
        // With no location available, the answer is "0,0".
        assertEquals("0,0", PhoneInfoUtil.getLocation(app));
    }
}
