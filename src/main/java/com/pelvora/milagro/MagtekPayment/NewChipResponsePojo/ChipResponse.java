/*
 * Root type for Gson parsing: the top-level "s:Envelope" object binds to SEnvelope, and SBody and
 * the response nest downward from there.
 */
package com.pelvora.milagro.MagtekPayment.NewChipResponsePojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ChipResponse {

    @SerializedName("s:Envelope")
    private SEnvelope sEnvelope;

    public SEnvelope getSEnvelope() {
        return sEnvelope;
    }

    public void setSEnvelope(SEnvelope sEnvelope) {
        this.sEnvelope = sEnvelope;
    }

}
