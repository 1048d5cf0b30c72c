/*
 * Holds a game's app, game and channel identifiers, its app key and a test-environment flag, and
 * flattens them into an Android Parcel so they can be passed between components. writeToParcel and
 * the Parcel constructor handle the same five fields in the same order. The Parcel holds no field
 * names, so that order is the format, and adding or reordering a field means changing both methods
 * together.
 */
package com.evvanor.framework.plugin.msg.commonsdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>游戏配置信息</p>
 */
public class CommonGameConfigInfo implements Parcelable {
    private String appId;//游戏应用ID
    private String gameId;//游戏ID
    private String channelId;//渠道ID
    private String appKey;//游戏应用密钥
    private boolean testEnvironment;//是否是测试环境


    /**
     * Reads the fields in exactly the order writeToParcel writes them; the flag comes back from
     * one byte, where any non-zero value means true.
     */
    protected CommonGameConfigInfo(Parcel in) {
        appId = in.readString();
        gameId = in.readString();
        channelId = in.readString();
        appKey = in.readString();
        testEnvironment = in.readByte() != 0;
    }

    public CommonGameConfigInfo() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public boolean isTestEnvironment() {
        return testEnvironment;
    }

    public void setTestEnvironment(boolean testEnvironment) {
        this.testEnvironment = testEnvironment;
    }

    /**
     * Creator required by the Parcelable contract; Android uses it to rebuild single instances and
     * typed arrays from a Parcel.
     */
    public static final Creator<CommonGameConfigInfo> CREATOR = new Creator<CommonGameConfigInfo>() {
        @Override
        public CommonGameConfigInfo createFromParcel(Parcel in) {
            return new CommonGameConfigInfo(in);
        }

        @Override
        public CommonGameConfigInfo[] newArray(int size) {
            return new CommonGameConfigInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(gameId);
        dest.writeString(channelId);
        dest.writeString(appKey);
        // The flag is stored as one byte, 1 for true and 0 for false, which the constructor's
        // non-zero test turns back into the same value.
        dest.writeByte((byte) (testEnvironment ? 1 : 0));
    }
}
