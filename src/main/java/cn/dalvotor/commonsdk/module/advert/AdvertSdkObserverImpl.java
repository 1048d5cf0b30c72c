package cn.dalvotor.commonsdk.module.advert;

import android.content.Context;

import cn.dalvotor.commonsdk.module.advert.impl.AdvertStatusEnum;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each event to every registered advert SDK.
 */
public class AdvertSdkObserverImpl {
    private static AdvertSdkObserverImpl instance;
    private final List<AdvertSdkObserver> mAdverts = new CopyOnWriteArrayList<>();

    public static synchronized AdvertSdkObserverImpl getInstance(Context context) {
        if (instance == null) {
            instance = new AdvertSdkObserverImpl();
        }
        return instance;
    }

    /**
     * An advert absent from the build comes as null and is skipped; one already registered is kept once.
     */
    public void registerAdvert(AdvertSdkObserver advert) {
        if (advert != null && !mAdverts.contains(advert)) {
            mAdverts.add(advert);
        }
    }

    public void notifyAdvertReport(Context context, AdvertStatusEnum status, Object data) {
        for (AdvertSdkObserver advert : mAdverts) {
            advert.advertReport(context, status, data);
        }
    }
}
