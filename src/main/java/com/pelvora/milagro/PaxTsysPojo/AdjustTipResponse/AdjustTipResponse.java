/*
 * Holds a parsed reply. Gson fills tipAdjustmentResponse from the JSON object under the key
 * "TipAdjustmentResponse". If that key is absent, the field stays null, so callers should check
 * getTipAdjustmentResponse before reading through it.
 */
package com.pelvora.milagro.PaxTsysPojo.AdjustTipResponse;

import com.google.gson.annotations.SerializedName;

public class AdjustTipResponse {

    @SerializedName("TipAdjustmentResponse")
    private TipAdjustmentResponse tipAdjustmentResponse;

    /**
     * @return The tipAdjustmentResponse
     */
    public TipAdjustmentResponse getTipAdjustmentResponse() {
        return tipAdjustmentResponse;
    }

    /**
     * @param tipAdjustmentResponse The TipAdjustmentResponse
     */
    public void setTipAdjustmentResponse(TipAdjustmentResponse tipAdjustmentResponse) {
        this.tipAdjustmentResponse = tipAdjustmentResponse;
    }
}
