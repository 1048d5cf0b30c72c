package cn.dalvotor.commonsdk.api;

import android.app.Activity;

import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;

/**
 * Role events for a channel that reports them.
 */
public interface IRoleDataAnaly {

    void roleCreate(Activity context, CommonSdkExtendData sdkExtendData);

    void roleLevelUpdate(Activity context, CommonSdkExtendData sdkExtendData);
}
