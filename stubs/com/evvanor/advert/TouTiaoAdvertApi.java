/*
 * Stand-in for an advert SDK, which is not part of this project: it takes the game's events the
 * common SDK reports and keeps them, in order, so a run can read what it received.
 */
package com.evvanor.advert;

import android.content.Context;
import android.util.Log;

import cn.dalvotor.commonsdk.module.advert.AdvertSdkObserver;
import cn.dalvotor.commonsdk.module.advert.impl.AdvertStatusEnum;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TouTiaoAdvertApi implements AdvertSdkObserver {
    private static final TouTiaoAdvertApi instance = new TouTiaoAdvertApi();
    public final List<AdvertStatusEnum> received = new CopyOnWriteArrayList<>();
    public final List<Object> receivedData = new CopyOnWriteArrayList<>();

    public static TouTiaoAdvertApi getInstance() {
        return instance;
    }

    @Override
    public void advertReport(Context context, AdvertStatusEnum status, Object data) {
        Log.d("advert_stub", status + " " + data);
        received.add(status);
        receivedData.add(data);
    }
}
