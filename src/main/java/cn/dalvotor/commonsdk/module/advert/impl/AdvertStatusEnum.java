package cn.dalvotor.commonsdk.module.advert.impl;

/**
 * The events reported to the advert SDKs.
 */
public enum AdvertStatusEnum {
    APPLICATION_INIT,
    SDK_INIT,
    SDK_REGISTER,
    SDK_LOGIN,
    SDK_USER_ID,
    SDK_CREATE_ORDER,
    SDK_PAY_SUCCESS,
    GAME_CREATE_ROLE,
    GAME_UPDATE_LEVEL,
    ON_REQUEST_PERMISSIONS,
    ON_RESUME,
    ON_PAUSE,
    ON_DESTROY
}
