/*
 * Gson-mapped end-of-day tip summary, with collected and refunded tip amounts as doubles and their
 * counts as text, each with a getter and a setter. Data, being in the same package, resolves its
 * TipPoolItem reference to this class, not to the one in DetailReportResponse.
 */
package com.pelvora.milagro.PojoClass.EndDayMail;

import com.google.gson.annotations.SerializedName;

public class TipPoolItem {

    @SerializedName("collectedTip")
    private double collectedTip;
    /**
     * Counts are strings and amounts are doubles, so a missing count is null while a missing
     * amount is 0.0.
     */
    @SerializedName("collectedTipCount")
    private String collectedTipCount;
    @SerializedName("refundedTip")
    private double refundedTip;
    @SerializedName("refundedTipCount")
    private String refundedTipCount;

    public String getCollectedTipCount() {
        return collectedTipCount;
    }

    public void setCollectedTipCount(String collectedTipCount) {
        this.collectedTipCount = collectedTipCount;
    }

    public String getRefundedTipCount() {
        return refundedTipCount;
    }

    public void setRefundedTipCount(String refundedTipCount) {
        this.refundedTipCount = refundedTipCount;
    }

    public double getCollectedTip() {
        return collectedTip;
    }

    public void setCollectedTip(double collectedTip) {
        this.collectedTip = collectedTip;
    }

    public double getRefundedTip() {
        return refundedTip;
    }

    public void setRefundedTip(double refundedTip) {
        this.refundedTip = refundedTip;
    }


}
