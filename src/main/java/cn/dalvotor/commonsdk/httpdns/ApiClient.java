package cn.dalvotor.commonsdk.httpdns;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkClientConfigInfo;
import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;
import cn.dalvotor.commonsdk.entry.ResultInfo;
import cn.dalvotor.commonsdk.httpdns.config.Constants;
import cn.dalvotor.commonsdk.module.reporter.report.ReportInfo;
import cn.dalvotor.commonsdk.util.log.FLogger;

import com.dalvotor.utils.PhoneInfoUtil;
import com.evvanor.framework.plugin.msg.commonsdk.model.CommonBackLoginInfo;
import com.evvanor.game.base.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

/**
 * The client of the game's server. Each call POSTs a JSON body to the server named in the manifest, carrying
 * the client config, the device id, the user id and the from id, and hands the answer
 * {"code":..,"msg":..,"data":..} back as a ResultInfo whose data is a string.
 */
public class ApiClient {
    private static final String TAG = "dalvotor_api";
    /**
     * Connect and read timeout of each request, in milliseconds.
     */
    private static final int TIMEOUT = 5000;

    private static ApiClient instance;
    private volatile Context mContext;
    private volatile String fromId = "";

    /**
     * Keeps the application context of the context given; null is allowed once an instance exists.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        if (context != null) {
            instance.mContext = context.getApplicationContext();
        }
        return instance;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    /**
     * Sends the client config. A nonzero code goes to onFailure with that code.
     */
    public void sdkConfigInit(CommonSdkClientConfigInfo config, ApiCallback callback) {
        new Request("sdk/config", callback, true, "app_id", config.getAppId(), "game_id", config.getGameId(),
                "channel_id", config.getChannelId(), "is_test", config.isTestEnvironment()).start();
    }

    /**
     * Asks for the downtime window; data is {"start_time","end_time","content"}.
     */
    public void downTime(ApiCallback callback) {
        new Request("sdk/downtime", callback, false).start();
    }

    /**
     * Asks for the init settings (is_debug, open_heartbeat and the init notice).
     */
    public void sdkInit(ApiCallback callback) {
        new Request("sdk/init", callback, false).start();
    }

    public void roleLogin(CommonSdkExtendData data) {
        new Request("role/login", null, false, roleFields(data)).start();
    }

    public void roleCreate(CommonSdkExtendData data, ApiCallback callback) {
        new Request("role/create", callback, false, roleFields(data)).start();
    }

    public void roleLevelUpdate(CommonSdkExtendData data) {
        new Request("role/level", null, false, roleFields(data)).start();
    }

    /**
     * Creates the order on the server and waits for it. The fields of extra (may be null), such as issign,
     * are added to the request. Never null: a failed request gives code -1 and a msg.
     */
    public ResultInfo orderCreate(CommonSdkChargeInfo chargeInfo, JSONObject extra) {
        try {
            JSONObject params = params("amount", chargeInfo.getAmount(), "product_name", chargeInfo.getProductName(),
                    "product_id", chargeInfo.getProducId(), "server_id", chargeInfo.getServerId(),
                    "server_name", chargeInfo.getServerName(), "role_id", chargeInfo.getRoleId(),
                    "role_name", chargeInfo.getRoleName(), "uid", chargeInfo.getUid());
            if (extra != null) {
                Iterator<String> keys = extra.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    params.put(key, extra.get(key));
                }
            }
            return post("order/create", params);
        } catch (IOException | JSONException e) {
            return failure(e);
        }
    }

    /**
     * The address of the server's H5 pay page for the order, with the fields of extra (may be null) added;
     * no request is made.
     */
    public String H5orderCreateUrl(CommonSdkChargeInfo chargeInfo, JSONObject extra) {
        Uri.Builder builder = Uri.parse(Constants.getServerUrl(mContext) + "h5/pay").buildUpon()
                .appendQueryParameter("order_id", chargeInfo.getOrderId())
                .appendQueryParameter("amount", String.valueOf(chargeInfo.getAmount()))
                .appendQueryParameter("uid", chargeInfo.getUid())
                .appendQueryParameter("sign", chargeInfo.getOrderSign());
        if (extra != null) {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                builder.appendQueryParameter(key, extra.optString(key));
            }
        }
        return builder.build().toString();
    }

    /**
     * Asks whether the order is paid; data is {"order_id":..,"paid":true|false}. Never null.
     */
    public ResultInfo orderQuery(String orderId) {
        return request("order/query", "order_id", orderId);
    }

    /**
     * Sends the device's details once per install (see InitActiveSdkManager). Never null.
     */
    public ResultInfo deviceActive() {
        return request("device/active", "mac", PhoneInfoUtil.getMacAddress(mContext),
                "display", PhoneInfoUtil.getDisplay(mContext), "phone_type", PhoneInfoUtil.getPhoneType(),
                "operator", PhoneInfoUtil.getOper(mContext), "net", PhoneInfoUtil.getNet(mContext),
                "location", PhoneInfoUtil.getLocation(mContext), "brand", PhoneInfoUtil.brand,
                "model", PhoneInfoUtil.model, "os_version", Build.VERSION.RELEASE,
                "app_name", PhoneInfoUtil.getAppName(mContext));
    }

    public ResultInfo heartbeat(String serverId) {
        return request("heartbeat", "server_id", serverId);
    }

    /**
     * Sends the time between login and logout (milliseconds since the epoch) and the seconds online.
     */
    public ResultInfo onlineTime(long loginTime, long logoutTime) {
        return request("online/time", "login_time", loginTime, "logout_time", logoutTime,
                "online_seconds", (logoutTime - loginTime) / 1000);
    }

    public ResultInfo appInstall(String packageName) {
        return request("app/install", "package_name", packageName);
    }

    /**
     * Sends a report with the user id it was made for.
     */
    public ResultInfo report(ReportInfo info) {
        return request("report", "code", info.getCode(), "msg", info.getMsg(), "exception", info.getException(),
                "extend", info.getExtend(), "user_id", info.getUser_id());
    }

    private Object[] roleFields(CommonSdkExtendData data) {
        return new Object[]{"server_id", data.getServceId(), "server_name", data.getServceName(),
                "role_id", data.getRoleId(), "role_name", data.getRoleName(),
                "role_level", data.getRoleLevel(), "role_ctime", data.getRoleCTime()};
    }

    /**
     * The fields every request carries, then the given name/value pairs, which may replace them. The client
     * config is read at each call, as the environment dialog may change it.
     */
    private JSONObject params(Object... fields) throws JSONException {
        CommonSdkClientConfigInfo config = CommonSdkClientConfigInfo.getInstance(mContext);
        JSONObject params = new JSONObject();
        params.put("app_id", config.getAppId());
        params.put("game_id", config.getGameId());
        params.put("channel_id", config.getChannelId());
        params.put("is_test", config.isTestEnvironment());
        params.put("device_id", PhoneInfoUtil.getImeiFitstCode(mContext));
        params.put("user_id", CommonBackLoginInfo.getInstance().userId);
        params.put("from_id", fromId);
        for (int i = 0; i < fields.length; i += 2) {
            params.put((String) fields[i], fields[i + 1]);
        }
        return params;
    }

    /**
     * A request on the calling thread. Never null: a failed request gives code -1 and a msg.
     */
    private ResultInfo request(String path, Object... fields) {
        try {
            return post(path, params(fields));
        } catch (IOException | JSONException e) {
            return failure(e);
        }
    }

    private ResultInfo post(String path, JSONObject params) throws IOException, JSONException {
        HttpURLConnection conn = (HttpURLConnection) new URL(Constants.getServerUrl(mContext) + path).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(params.toString().getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException(path + " 服务器返回 HTTP " + status);
            }
            JSONObject json = new JSONObject(read(conn.getInputStream()));
            ResultInfo info = new ResultInfo();
            info.code = json.getInt("code");
            info.msg = json.optString("msg");
            Object data = json.opt("data");
            info.data = data == null || data == JSONObject.NULL ? "" : data.toString();
            FLogger.d(TAG, path + " -> " + info);
            return info;
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        in.close();
        return out.toString("UTF-8");
    }

    private static ResultInfo failure(Exception e) {
        FLogger.Ex(TAG, e);
        ResultInfo info = new ResultInfo();
        info.code = -1;
        info.msg = "请求失败: " + e.getMessage();
        info.data = "";
        return info;
    }

    /**
     * One asynchronous request on a new daemon thread, which prepares a Looper first and then calls the
     * callback (may be null) on itself: onSuccess whenever the server answered, unless codeZeroOnly and the
     * code is nonzero (onFailure with that code); onFailure(msg, -1) when there is no answer.
     */
    private class Request extends Thread {
        private final String path;
        private final ApiCallback callback;
        private final boolean codeZeroOnly;
        private final Object[] fields;

        Request(String path, ApiCallback callback, boolean codeZeroOnly, Object... fields) {
            super("dalvotor-api " + path);
            this.path = path;
            this.callback = callback;
            this.codeZeroOnly = codeZeroOnly;
            this.fields = fields;
            setDaemon(true);
        }

        @Override
        public void run() {
            Looper.prepare();
            ResultInfo info;
            try {
                info = post(path, params(fields));
            } catch (IOException | JSONException e) {
                if (callback != null) {
                    callback.onFailure(failure(e).msg, -1);
                }
                return;
            }
            if (callback == null) {
                return;
            }
            if (codeZeroOnly && info.code != 0) {
                callback.onFailure(info.msg, info.code);
            } else {
                callback.onSuccess(info);
            }
        }
    }
}
