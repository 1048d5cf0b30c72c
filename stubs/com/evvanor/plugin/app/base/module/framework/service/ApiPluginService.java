/*
 * Stand-in for the platform plugin's API service, which is not part of this project: it keeps the
 * game activity and answers the requests the common SDK hands it. Request 8009 (real name) answers
 * that the account is not verified; any other request has no answer.
 */
package com.evvanor.plugin.app.base.module.framework.service;

import android.app.Activity;

import com.evvanor.game.base.model.PluginTransportData;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiPluginService {
    private static Activity sGameActivity;

    public static void setGameActivity(Activity activity) {
        sGameActivity = activity;
    }

    public static Object handleRequest(PluginTransportData data) throws JSONException {
        if (data.getRequestCode() == 8009) {
            return new JSONObject().put("request_code", 8009).put("is_real_name", false).put("age", 0);
        }
        return null;
    }
}
