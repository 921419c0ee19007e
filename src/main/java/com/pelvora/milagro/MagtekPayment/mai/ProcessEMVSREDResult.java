/*
 * Wraps a nested ProcessEMVSREDResponse together with the _xmlns:a and _xmlns:i namespace strings;
 * it keeps no __prefix value.
 */
package com.pelvora.milagro.MagtekPayment.mai;

import com.google.gson.annotations.SerializedName;

public class ProcessEMVSREDResult {

    @SerializedName("_xmlns:a")
    private String _xmlnsA;
    @SerializedName("_xmlns:i")
    private String _xmlnsI;
    /**
     * Points back to the response type that contains this result, so the two can nest; it is null
     * when the key is absent.
     */
    @SerializedName("ProcessEMVSREDResponse")
    private ProcessEMVSREDResponse processEMVSREDResponse;

    public String get_xmlnsA() {
        return _xmlnsA;
    }

    public void set_xmlnsA(String _xmlnsA) {
        this._xmlnsA = _xmlnsA;
    }

    public String get_xmlnsI() {
        return _xmlnsI;
    }

    public void set_xmlnsI(String _xmlnsI) {
        this._xmlnsI = _xmlnsI;
    }

    public ProcessEMVSREDResponse getProcessEMVSREDResponse() {
        return processEMVSREDResponse;
    }

    public void setProcessEMVSREDResponse(ProcessEMVSREDResponse processEMVSREDResponse) {
        this.processEMVSREDResponse = processEMVSREDResponse;
    }

}
