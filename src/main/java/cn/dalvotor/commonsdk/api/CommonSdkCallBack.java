package cn.dalvotor.commonsdk.api;

/**
 * The game's callback: each result as a message or JSON string and a code (0 for success).
 */
public interface CommonSdkCallBack {

    void initOnFinish(String paramObject, int paramInt);

    void loginOnFinish(String paramObject, int paramInt);

    void chargeOnFinish(String paramObject, int paramInt);

    void exitViewOnFinish(String paramObject, int paramInt);

    void getAdultOnFinish(String paramObject, int paramInt);

    void ReloginOnFinish(String paramObject, int paramInt);

    void logoutOnFinish(String paramObject, int paramInt);

    void realNameOnFinish(int age);
}
