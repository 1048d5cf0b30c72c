/*
 * Carries the details of one payment order and moves them between components as an Android Parcel:
 * the player, server and role, the product, amount and rate, callback and signature strings, and
 * three optional flags. Apart from the Parcel constructor and writeToParcel, the class is plain
 * getters and setters with no checks, so any object field may be null. The two Parcel methods must
 * list fields in the same order and with the same types. The stream holds no field names, so a
 * mismatch shifts every later value without an error.
 */
package com.evvanor.framework.plugin.msg.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfo implements Parcelable {

    /**
     * Only instances built with the no-argument constructor start with an empty string here; the
     * Parcel constructor overwrites it with whatever was written, which may be null.
     */
    private String userName = "";
    private String uid;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private String producId;
    private String timesTamp;
    private String sin;
    private String callbackURL;
    private String callbackInfo;
    private String clientSecret;
    /**
     * amount and rate are primitives, so an unset value is 0 rather than null, and each travels as
     * an int in the Parcel.
     */
    private int amount;
    private int rate;
    private String ProductName;

    /**
     * The three Boolean flags are nullable and keep their null state through a Parcel by means of
     * a three-value byte code (see writeToParcel).
     */
    private Boolean isLanscape;
    private String chanleId;
    private Boolean isOnlyPay;

    private Boolean cPay;
    private String chargeUrl;


    public String getChanleId() {
        return chanleId;
    }

    public void setChanleId(String chanleId) {
        this.chanleId = chanleId;
    }

    public Boolean getLanscape() {
        return isLanscape;
    }

    public void setLanscape(Boolean lanscape) {
        isLanscape = lanscape;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public Boolean getcPay() {
        return cPay;
    }

    public void setcPay(Boolean cPay) {
        this.cPay = cPay;
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    public void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }


    public String getCallbackURL() {
        return callbackURL;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }


    public String getTimesTamp() {
        return timesTamp;
    }

    public void setTimesTamp(String timesTamp) {
        this.timesTamp = timesTamp;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getCallbackInfo() {
        return callbackInfo;
    }

    public void setCallbackInfo(String callbackInfo) {
        this.callbackInfo = callbackInfo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getProducId() {
        return producId;
    }

    public void setProducId(String producId) {
        this.producId = producId;
    }

    public Boolean getIsOnlyPay() {
        return isOnlyPay;
    }

    public void setIsOnlyPay(Boolean onlyPay) {
        isOnlyPay = onlyPay;
    }

    /**
     * Creator required by Parcelable; Android calls createFromParcel to rebuild an instance from
     * the bytes writeToParcel produced.
     */
    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    /**
     * Reads in exactly the sequence writeToParcel uses: eleven strings, two ints, two strings, a
     * flag byte, a string, two flag bytes and a final string.
     */
    protected PayInfo(Parcel in) {
        uid = in.readString();
        serverId = in.readString();
        serverName = in.readString();
        roleId = in.readString();
        roleName = in.readString();
        producId = in.readString();
        timesTamp = in.readString();
        sin = in.readString();
        callbackURL = in.readString();
        callbackInfo = in.readString();
        clientSecret = in.readString();
        amount = in.readInt();
        rate = in.readInt();
        userName = in.readString();
        ProductName = in.readString();
        byte tmpIsLanscape = in.readByte();
        // Byte 0 restores null; otherwise the flag is true only for 1. For example, a false is
        // written as 2, read back as 2, and 2 == 1 gives false.
        isLanscape = tmpIsLanscape == 0 ? null : tmpIsLanscape == 1;
        chanleId = in.readString();
        byte tmpIsOnlyPay = in.readByte();
        isOnlyPay = tmpIsOnlyPay == 0 ? null : tmpIsOnlyPay == 1;
        byte tmpCPay = in.readByte();
        cPay = tmpCPay == 0 ? null : tmpCPay == 1;
        chargeUrl = in.readString();
    }

    public PayInfo() {
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(serverId);
        dest.writeString(serverName);
        dest.writeString(roleId);
        dest.writeString(roleName);
        dest.writeString(producId);
        dest.writeString(timesTamp);
        dest.writeString(sin);
        dest.writeString(callbackURL);
        dest.writeString(callbackInfo);
        dest.writeString(clientSecret);
        dest.writeInt(amount);
        dest.writeInt(rate);
        dest.writeString(userName);
        dest.writeString(ProductName);
        // Encodes a nullable Boolean in one byte, null as 0, true as 1 and false as 2, so the
        // reader can tell an unset flag from false.
        dest.writeByte((byte) (isLanscape == null ? 0 : isLanscape ? 1 : 2));
        dest.writeString(chanleId);
        dest.writeByte((byte) (isOnlyPay == null ? 0 : isOnlyPay ? 1 : 2));
        dest.writeByte((byte) (cPay == null ? 0 : cPay ? 1 : 2));
        // chargeUrl is last in the stream; a field added later has to go at the same position both
        // here and in the Parcel constructor.
        dest.writeString(chargeUrl);
    }
}
