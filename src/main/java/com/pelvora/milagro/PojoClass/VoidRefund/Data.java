/*
 * Holds the data part of a refund void reply as Gson maps it; each @SerializedName value, not the
 * m-prefixed field name, must match the JSON key.
 */
package com.pelvora.milagro.PojoClass.VoidRefund;

import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * Integer, not int, so a missing orderId or orderStatus stays null instead of 0.
     */
    @SerializedName("orderId")
    private Integer mOrderId;

    @SerializedName("orderStatus")
    private Integer mOrderStatus;

    @SerializedName("responseMsg")
    private String mResponseMsg;

    @SerializedName("refundedAmount")
    private double refundedAmount ;

    public Integer getOrderId() {
        return mOrderId;
    }
    public void setOrderId(Integer orderId) {
        mOrderId = orderId;
    }

    public Integer getOrderStatus() {
        return mOrderStatus;
    }
    public void setOrderStatus(Integer orderStatus) {
        mOrderStatus = orderStatus;
    }

    public String getResponseMsg() {
        return mResponseMsg;
    }
    public void setResponseMsg(String responseMsg) {
        mResponseMsg = responseMsg;
    }
}
