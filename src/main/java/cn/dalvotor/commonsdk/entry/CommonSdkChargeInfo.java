/*
 * Adds to PayInfo the fields of the order the server made: its state and message, order id and
 * sign, cut_pay and ext. The accessors only read and write their fields, and toString joins
 * selected inherited payment fields with these for logging.
 */
package cn.dalvotor.commonsdk.entry;

import com.evvanor.framework.plugin.msg.sdk.model.PayInfo;

/**
 * A charge: the payment request with the order the server made for it.
 */
public class CommonSdkChargeInfo extends PayInfo {
    private boolean state;
    private String msg;
    /**
     * orderId and orderSign are read by ApiClient.H5orderCreateUrl as the order_id and sign query
     * parameters of the pay page address.
     */
    private String orderId;
    private String orderSign;
    private String cut_pay;
    private String ext;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSign() {
        return orderSign;
    }

    public void setOrderSign(String orderSign) {
        this.orderSign = orderSign;
    }

    public String getCut_pay() {
        return cut_pay;
    }

    public void setCut_pay(String cut_pay) {
        this.cut_pay = cut_pay;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public String toString() {
        // Leaves out the inherited product id, server name and role name, so a logged charge does
        // not show them.
        return "CommonSdkChargeInfo{uid=" + getUid() + ", amount=" + getAmount() + ", productName=" + getProductName()
                + ", serverId=" + getServerId() + ", roleId=" + getRoleId() + ", callbackInfo=" + getCallbackInfo()
                + ", state=" + state + ", msg=" + msg + ", orderId=" + orderId + ", orderSign=" + orderSign
                + ", cut_pay=" + cut_pay + ", ext=" + ext + "}";
    }
}
