package cn.dalvotor.commonsdk.module.advert;

import android.content.Context;

import cn.dalvotor.commonsdk.module.advert.impl.AdvertStatusEnum;

/**
 * An advert SDK that takes the game's events.
 */
public interface AdvertSdkObserver {

    /**
     * @param data what goes with the event: the order, the role, the account JSON or the user id
     */
    void advertReport(Context context, AdvertStatusEnum status, Object data);
}
