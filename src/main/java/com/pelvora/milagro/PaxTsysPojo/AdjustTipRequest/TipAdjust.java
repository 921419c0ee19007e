/*
 * Wraps one TipAdjustment object so that Gson reads or writes it under the JSON key
 * "TipAdjustment", which puts one named outer object around the adjustment fields.
 */
package com.pelvora.milagro.PaxTsysPojo.AdjustTipRequest;

import com.google.gson.annotations.SerializedName;

public class TipAdjust {

    @SerializedName("TipAdjustment")
    private TipAdjustment tipAdjustment;

    /**
     * @return The tipAdjustment
     */
    public TipAdjustment getTipAdjustment() {
        return tipAdjustment;
    }

    /**
     * @param tipAdjustment The TipAdjustment
     */
    public void setTipAdjustment(TipAdjustment tipAdjustment) {
        this.tipAdjustment = tipAdjustment;
    }
}
