package com.pelvora.milagro.PaxTsysPojo.AdjustTipRequest;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a tip adjustment request; every value, including the tip amount, is written as a JSON
 * string.
 */
public class TipAdjustment {

    /**
     * Keys are case-sensitive, so "deviceID" and "transactionID" keep their upper-case ID.
     */
    @SerializedName("deviceID")
    private String deviceID;

    @SerializedName("transactionKey")
    private String transactionKey;

    /**
     * The tip is a String, so its format is whatever the caller puts in; nothing here parses or
     * checks it.
     */
    @SerializedName("tip")
    private String tip;

    @SerializedName("transactionID")
    private String transactionID;

    @SerializedName("developerID")
    private String developerID;

    /**
     * @return The deviceID
     */
    public String getDeviceID() {
        return deviceID;
    }

    /**
     * @param deviceID The deviceID
     */
    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * @return The transactionKey
     */
    public String getTransactionKey() {
        return transactionKey;
    }

    /**
     * @param transactionKey The transactionKey
     */
    public void setTransactionKey(String transactionKey) {
        this.transactionKey = transactionKey;
    }

    /**
     * @return The tip
     */
    public String getTip() {
        return tip;
    }

    /**
     * @param tip The tip
     */
    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * @return The transactionID
     */
    public String getTransactionID() {
        return transactionID;
    }

    /**
     * @param transactionID The transactionID
     */
    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * @return The developerID
     */
    public String getDeveloperID() {
        return developerID;
    }

    /**
     * @param developerID The developerID
     */
    public void setDeveloperID(String developerID) {
        this.developerID = developerID;
    }
}
