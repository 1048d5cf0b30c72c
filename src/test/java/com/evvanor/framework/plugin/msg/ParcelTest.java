/*
 * Writes a PayInfo and a CommonGameConfigInfo to a Parcel and reads each back through its CREATOR.
 * The tests check that every string and number field comes back equal, and that the nullable
 * Boolean flags keep null, FALSE and TRUE apart.
 */
package com.evvanor.framework.plugin.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.evvanor.framework.plugin.msg.commonsdk.model.CommonGameConfigInfo;
import com.evvanor.framework.plugin.msg.sdk.model.PayInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    /**
     * The write and the read must use matching field order; setDataPosition(0) rewinds the parcel
     * so the creator reads from the start rather than from where writing ended. The parcel is
     * recycled only after the object has been built from it.
     */
    private static <T> T roundTrip(Parcelable in, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        in.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T out = creator.createFromParcel(parcel);
        parcel.recycle();
        return out;
    }

    @Test
    public void payInfoKeepsEveryFieldAndEachFlagsThreeValues() {
        PayInfo in = new PayInfo();
        in.setUid("u1");
        in.setServerId("s1");
        in.setServerName("server");
        in.setRoleId("r1");
        in.setRoleName("role");
        in.setProducId("p1");
        in.setTimesTamp("123");
        in.setCallbackURL("http://127.0.0.1/cb");
        // Callback info with "||" and braces must come back unchanged.
        in.setCallbackInfo("x||{A1}");
        in.setClientSecret("secret");
        in.setAmount(600);
        in.setRate(10);
        // A null string field must come back as null, not as an empty string.
        in.setUserName(null);
        in.setProductName("gems");
        // The three Boolean flags take FALSE, null and TRUE between them, so each of the three
        // states is written and read once.
        in.setLanscape(Boolean.FALSE);
        in.setChanleId("32");
        in.setIsOnlyPay(null);
        in.setcPay(Boolean.TRUE);
        in.setChargeUrl("http://127.0.0.1/pay");

        PayInfo out = roundTrip(in, PayInfo.CREATOR);
        // The fields are joined with "|" so a single comparison covers all of them in write order.
        assertEquals("u1|s1|server|r1|role|p1|123|http://127.0.0.1/cb|x||{A1}|secret|600|10|gems|32|http://127.0.0.1/pay",
                out.getUid() + "|" + out.getServerId() + "|" + out.getServerName() + "|" + out.getRoleId() + "|"
                        + out.getRoleName() + "|" + out.getProducId() + "|" + out.getTimesTamp() + "|"
                        + out.getCallbackURL() + "|" + out.getCallbackInfo() + "|" + out.getClientSecret() + "|"
                        + out.getAmount() + "|" + out.getRate() + "|" + out.getProductName() + "|"
                        + out.getChanleId() + "|" + out.getChargeUrl());
        assertNull(out.getUserName());
        assertEquals(Boolean.FALSE, out.getLanscape());
        assertNull(out.getIsOnlyPay());
        assertEquals(Boolean.TRUE, out.getcPay());
    }

    @Test
    public void gameConfigKeepsItsFieldsAndTheTestFlag() {
        CommonGameConfigInfo in = new CommonGameConfigInfo();
        in.setAppId("1001");
        in.setGameId("2001");
        in.setChannelId("1");
        in.setAppKey("key");
        // The test flag is the one boolean field and must survive the round trip as true.
        in.setTestEnvironment(true);
        CommonGameConfigInfo out = roundTrip(in, CommonGameConfigInfo.CREATOR);
        assertEquals("1001 2001 1 key", out.getAppId() + " " + out.getGameId() + " " + out.getChannelId() + " " + out.getAppKey());
        assertTrue(out.isTestEnvironment());
    }
}
