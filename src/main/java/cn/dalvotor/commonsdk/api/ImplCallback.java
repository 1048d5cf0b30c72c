package cn.dalvotor.commonsdk.api;

/**
 * What a channel calls back with its sign-in result.
 */
public interface ImplCallback {

    /**
     * @param json the account as JSON, with user_id and is_register
     */
    void onLoginSuccess(String json);

    void onLoginFail(String msg);
}
