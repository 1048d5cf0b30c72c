/*
 * Checks that InitActiveSdkManager sends device/active once, records the send as the "activate"
 * preference value "true", and sends again once that preference is set back to "false".
 */
package cn.dalvotor.commonsdk.module.initactive.impl;

import static gameserver.TestGameServer.await;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.dalvotor.commonsdk.util.SpUtils;
import com.dalvotor.utils.PhoneInfoUtil;
import gameserver.GameServer;
import gameserver.TestGameServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitActiveSdkManagerTest {

    @Test
    public void activationIsSentOncePerInstallAndAgainAfterAReset() throws Exception {
        GameServer server = TestGameServer.get();
        Context app = RuntimeEnvironment.getApplication();
        InitActiveSdkManager manager = InitActiveSdkManager.getInstance(app);
        // Two calls are made before the preference is set. The count of 1 below covers all three
        // calls, so repeat calls do not add requests.
        manager.sdkActive();
        manager.sdkActive();
        await(() -> "true".equals(SpUtils.getStringValue(app, "activate")));
        manager.sdkActive();
        assertEquals(1, server.received("device/active").size());
        JSONObject device = server.received("device/active").get(0);
        // The body's display and device_id must equal what PhoneInfoUtil gives for this device.
        assertEquals(PhoneInfoUtil.getDisplay(app) + " " + PhoneInfoUtil.getImeiFitstCode(app),
                device.getString("display") + " " + device.getString("device_id"));

        // Setting the preference to "false" makes the next sdkActive send again.
        SpUtils.setStringValue(app, "activate", "false");
        manager.sdkActive();
        await(() -> server.received("device/active").size() == 2);
    }
}
