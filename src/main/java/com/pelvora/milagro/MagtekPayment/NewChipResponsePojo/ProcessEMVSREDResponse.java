/*
 * Binds the "ProcessEMVSREDResponse" object under SBody, holding the nested "ProcessEMVSREDResult"
 * and the "-xmlns" value.
 */
package com.pelvora.milagro.MagtekPayment.NewChipResponsePojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProcessEMVSREDResponse {

    @SerializedName("ProcessEMVSREDResult")
    private ProcessEMVSREDResult processEMVSREDResult;

    /**
     * Matches only the exact key "-xmlns"; prefixed keys such as "-xmlns:a" are separate keys and
     * are ignored.
     */
    @SerializedName("-xmlns")
    private String xmlns;

    public ProcessEMVSREDResult getProcessEMVSREDResult() {
        return processEMVSREDResult;
    }

    public void setProcessEMVSREDResult(ProcessEMVSREDResult processEMVSREDResult) {
        this.processEMVSREDResult = processEMVSREDResult;
    }

    public String getXmlns() {
        return xmlns;
    }

    public void setXmlns(String xmlns) {
        this.xmlns = xmlns;
    }

}
