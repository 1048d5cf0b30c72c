package cn.dalvotor.commonsdk.api;

/**
 * The game's callback: each result as a message or JSON string and a code (0 for success).
 */
public interface CommonSdkCallBack {

    void initOnFinish(String msg, int code);

    void loginOnFinish(String msg, int code);

    void chargeOnFinish(String msg, int code);

    void exitViewOnFinish(String msg, int code);

    void getAdultOnFinish(String msg, int code);

    void ReloginOnFinish(String msg, int code);

    void logoutOnFinish(String msg, int code);

    void realNameOnFinish(int age);
}
