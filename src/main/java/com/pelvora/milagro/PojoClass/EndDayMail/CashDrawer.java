/*
 * Gson-mapped cash drawer snapshot with opening cash, cash in hand, payout, closing cash and a
 * status value, each stored as a double with a getter and a setter.
 */
package com.pelvora.milagro.PojoClass.EndDayMail;

import com.google.gson.annotations.SerializedName;

public class CashDrawer {

    /**
     * A missing key leaves its field at 0.0, so an absent amount cannot be told apart from a real
     * zero.
     */
    @SerializedName("closingCash")
    private double closingCash;
    @SerializedName("payoutAmount")
    private double payoutAmount;
    /**
     * cashStatus is numeric, not text, so a non-numeric JSON value under this key fails to parse.
     */
    @SerializedName("cashStatus")
    private double cashStatus;
    @SerializedName("cashInHand")
    private double cashInHand;
    @SerializedName("openingCash")
    private double openingCash;

    public double getOpeningCash() {
        return openingCash;
    }

    public void setOpeningCash(double openingCash) {
        this.openingCash = openingCash;
    }

    public double getCashInHand() {
        return cashInHand;
    }

    public void setCashInHand(double cashInHand) {
        this.cashInHand = cashInHand;
    }

    public double getCashStatus() {
        return cashStatus;
    }

    public void setCashStatus(double cashStatus) {
        this.cashStatus = cashStatus;
    }

    public double getPayoutAmount() {
        return payoutAmount;
    }

    public void setPayoutAmount(double payoutAmount) {
        this.payoutAmount = payoutAmount;
    }

    public double getClosingCash() {
        return closingCash;
    }

    public void setClosingCash(double closingCash) {
        this.closingCash = closingCash;
    }


}
