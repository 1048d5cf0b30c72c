package cn.dalvotor.commonsdk.module.advert;

import android.content.Context;

import cn.dalvotor.commonsdk.module.advert.impl.AdvertOrderManager;

/**
 * What the pay page calls by name once the player has gone to pay.
 */
public class AdvertOrderApi {

    public static void queryOrder(Context context) {
        AdvertOrderManager.getInstance(context).backToGame();
    }
}
