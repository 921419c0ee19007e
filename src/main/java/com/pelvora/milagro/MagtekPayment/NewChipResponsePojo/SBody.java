/*
 * Middle link of the chain from ChipResponse through SEnvelope and SBody down to
 * ProcessEMVSREDResponse. Gson leaves the field null when the body holds no
 * "ProcessEMVSREDResponse" key.
 */
package com.pelvora.milagro.MagtekPayment.NewChipResponsePojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SBody {

    @SerializedName("ProcessEMVSREDResponse")
    private ProcessEMVSREDResponse processEMVSREDResponse;

    public ProcessEMVSREDResponse getProcessEMVSREDResponse() {
        return processEMVSREDResponse;
    }

    public void setProcessEMVSREDResponse(ProcessEMVSREDResponse processEMVSREDResponse) {
        this.processEMVSREDResponse = processEMVSREDResponse;
    }

}
