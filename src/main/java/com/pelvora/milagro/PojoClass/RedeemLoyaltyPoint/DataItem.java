/*
 * Carries the money figures and message of one redeem-loyalty result item, which Gson fills from
 * the JSON keys named in the @SerializedName annotations. All amounts are doubles. A key absent
 * from the JSON leaves its field at 0.0, or null for responseMsg, so a zero cannot be told apart
 * from a missing value. Each field has a plain getter and setter that store values as given, with
 * no checks.
 */
package com.pelvora.milagro.PojoClass.RedeemLoyaltyPoint;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("totalRemainingBillAmount")
    private double totalRemainingBillAmount;

    @SerializedName("responseMsg")
    private String responseMsg;

    @SerializedName("totalRemainingNetAmount")
    private double totalRemainingNetAmount;

    @SerializedName("billAmount")
    private double billAmount;

    @SerializedName("taxAmount")
    private double taxAmount;

    /**
     * The JSON key redeemedLoyaltyPrice lands in redeemLoyaltyPoints, so the getter and setter
     * names differ from the wire name; renaming this field keeps the key unless the annotation
     * changes too.
     */
    @SerializedName("redeemedLoyaltyPrice")
    private double redeemLoyaltyPoints;

    @SerializedName("currentRemainingBillAmount")
    private double currentRemainingBillAmount;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public double getTotalRemainingBillAmount() {
        return totalRemainingBillAmount;
    }

    public void setTotalRemainingBillAmount(double totalRemainingBillAmount) {
        this.totalRemainingBillAmount = totalRemainingBillAmount;
    }

    public double getTotalRemainingNetAmount() {
        return totalRemainingNetAmount;
    }

    public void setTotalRemainingNetAmount(double totalRemainingNetAmount) {
        this.totalRemainingNetAmount = totalRemainingNetAmount;
    }

    public double getCurrentRemainingBillAmount() {
        return currentRemainingBillAmount;
    }

    public void setCurrentRemainingBillAmount(double currentRemainingBillAmount) {
        this.currentRemainingBillAmount = currentRemainingBillAmount;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getRedeemLoyaltyPoints() {
        return redeemLoyaltyPoints;
    }

    public void setRedeemLoyaltyPoints(double redeemLoyaltyPoints) {
        this.redeemLoyaltyPoints = redeemLoyaltyPoints;
    }

    /**
     * Prints each field as name = 'value' in declaration order with no separator between entries,
     * so the output runs together, for example billAmount = '40.0'taxAmount = '3.2'; a null
     * responseMsg prints as the word null.
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "totalRemainingBillAmount = '" + totalRemainingBillAmount + '\'' +
                        "responseMsg = '" + responseMsg + '\'' +
                        "totalRemainingNetAmount = '" + totalRemainingNetAmount + '\'' +
                        "billAmount = '" + billAmount + '\'' +
                        "taxAmount = '" + taxAmount + '\'' +
                        "redeemLoyaltyPoints = '" + redeemLoyaltyPoints + '\'' +
                        "currentRemainingBillAmount = '" + currentRemainingBillAmount + '\'' +
                        "}";
    }
}
