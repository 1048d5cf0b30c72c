/*
 * Runs one complete session against the common SDK from onCreate, with each step started by the
 * previous step's callback. initGamesApi is called with the application, and then init is called.
 * An init code of 0 starts login, and a login code of 0 starts playAndPay, which sends role data
 * and places a charge. Every callback prints its result, and chargeOnFinish sets done, which
 * ExampleRun polls together with the server's device/active requests.
 */
package cn.dalvotor.example;

import android.app.Activity;
import android.os.Bundle;

import cn.dalvotor.commonsdk.CommonSdkImpl;
import cn.dalvotor.commonsdk.api.CommonSdkCallBack;
import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.CommonSdkInitInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkLoginInfo;

/**
 * The game's part, and no more: starts the SDK, signs in, sends the role, buys something, and
 * prints every callback result it gets.
 */
public class ExampleGameActivity extends Activity {
    /**
     * The same instance is used by onCreate, by the anonymous callback and by playAndPay, so every
     * call goes to one SDK object.
     */
    private final CommonSdkImpl sdk = new CommonSdkImpl();
    /**
     * Set once the charge has its answer.
     */
    public volatile boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk.initGamesApi(getApplication());
        // The fourth argument is the ImplCallback slot of CommonInterface.init, and null is passed
        // for it here.
        sdk.init(this, new CommonSdkInitInfo(), new CommonSdkCallBack() {
            @Override
            public void initOnFinish(String msg, int code) {
                print("init", msg, code);
                // Any nonzero code ends the chain, so no login, role data or charge follows.
                if (code == 0) {
                    sdk.login(ExampleGameActivity.this, new CommonSdkLoginInfo());
                }
            }

            @Override
            public void loginOnFinish(String msg, int code) {
                print("login", msg, code);
                // If login fails, done stays false, and ExampleRun keeps waiting until its
                // 20-second limit runs out.
                if (code == 0) {
                    playAndPay();
                }
            }

            @Override
            public void chargeOnFinish(String msg, int code) {
                print("charge", msg, code);
                // done is set whatever the code is, so a failed charge also ends ExampleRun's
                // wait.
                done = true;
            }

            @Override
            public void exitViewOnFinish(String msg, int code) {
                print("exit", msg, code);
            }

            @Override
            public void getAdultOnFinish(String msg, int code) {
                print("adult", msg, code);
            }

            @Override
            public void ReloginOnFinish(String msg, int code) {
                print("relogin", msg, code);
            }

            @Override
            public void logoutOnFinish(String msg, int code) {
                print("logout", msg, code);
            }

            @Override
            public void realNameOnFinish(int age) {
                // This callback has only an age, so the age is printed in the code slot with "age"
                // as the message.
                print("realName", "age", age);
            }
        }, null);
    }

    /**
     * The role is sent as created and as submitted at level "1", and then as updated to level "2",
     * before the charge is placed.
     */
    private void playAndPay() {
        sdk.sendExtendDataRoleCreate(this, role("1"));
        sdk.submitExtendData(this, role("1"));
        sdk.sendExtendDataRoleLevelUpdate(this, role("2"));

        // Only amount, product name and product id are set, so the other inherited payment fields
        // keep their defaults.
        CommonSdkChargeInfo charge = new CommonSdkChargeInfo();
        charge.setAmount(600);
        charge.setProductName("60 gems");
        charge.setProducId("gems60");
        sdk.charge(this, charge);
    }

    /**
     * A new object for each call: the SDK sends it on another thread.
     */
    private static CommonSdkExtendData role(String level) {
        // Server and role fields are fixed, so all three calls describe the same role and differ
        // only in level.
        CommonSdkExtendData role = new CommonSdkExtendData();
        role.setServceId("s1");
        role.setServceName("Server One");
        role.setRoleId("r1001");
        role.setRoleName("Hero");
        role.setRoleLevel(level);
        role.setRoleCTime("1765000000");
        return role;
    }

    private static void print(String what, String msg, int code) {
        // The "[game]" prefix sets these lines apart from the "[server]" lines that ExampleRun
        // prints.
        System.out.println("[game] " + what + " -> code " + code + ": " + msg);
    }
}
