package cn.dalvotor.commonsdk.api;

import org.json.JSONObject;

/**
 * The real name query's answer.
 */
public interface CommonSdkRealNameCallBack {

    void OnRealNameResult(JSONObject result);
}
