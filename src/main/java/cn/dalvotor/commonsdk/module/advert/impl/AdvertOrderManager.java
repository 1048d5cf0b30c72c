package cn.dalvotor.commonsdk.module.advert.impl;

import android.content.Context;

import cn.dalvotor.commonsdk.entry.CommonSdkChargeInfo;
import cn.dalvotor.commonsdk.entry.ResultInfo;
import cn.dalvotor.commonsdk.httpdns.ApiClient;
import cn.dalvotor.commonsdk.module.advert.AdvertSdkObserverImpl;
import cn.dalvotor.commonsdk.util.log.FLogger;
import cn.dalvotor.commonsdk.util.thread.pool.NetWorkThreadManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the orders created in this session until the server says they are paid; each paid order
 * is reported to the adverts once.
 */
public class AdvertOrderManager {
    private static AdvertOrderManager instance;
    private final Context mContext;
    /**
     * Keyed by the order id as the server made it, before the braces are taken off.
     */
    private final Map<String, CommonSdkChargeInfo> mOrders = new ConcurrentHashMap<>();

    private AdvertOrderManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized AdvertOrderManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdvertOrderManager(context);
        }
        return instance;
    }

    public void saveOrderInfo(CommonSdkChargeInfo chargeInfo, String channelId) {
        FLogger.d("dalvotor_advert", "保存订单 " + chargeInfo.getOrderId() + " 渠道:" + channelId);
        mOrders.put(chargeInfo.getOrderId(), chargeInfo);
    }

    /**
     * Asks the server for the state of each kept order, off the calling thread.
     */
    public void backToGame() {
        if (mOrders.isEmpty()) {
            return;
        }
        NetWorkThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (String orderId : mOrders.keySet()) {
                    ResultInfo info = ApiClient.getInstance(mContext).orderQuery(orderId);
                    try {
                        if (info.code == 0 && new JSONObject(info.data).optBoolean("paid")) {
                            CommonSdkChargeInfo chargeInfo = mOrders.remove(orderId);
                            if (chargeInfo != null) {
                                AdvertSdkObserverImpl.getInstance(mContext)
                                        .notifyAdvertReport(mContext, AdvertStatusEnum.SDK_PAY_SUCCESS, chargeInfo);
                            }
                        }
                    } catch (JSONException e) {
                        FLogger.Ex("dalvotor_advert", e);
                    }
                }
            }
        });
    }
}
