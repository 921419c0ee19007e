/*
 * Sits between Envelope and ProcessEMVSREDResponse in the bound JSON tree, keeping a prefix string
 * and the nested response object.
 */
package com.pelvora.milagro.MagtekPayment.mai;

import com.google.gson.annotations.SerializedName;

public class Body {

    @SerializedName("__prefix")
    private String _Prefix;
    /**
     * Null when the JSON body lacks a ProcessEMVSREDResponse key, so callers walking down the tree
     * must check it.
     */
    @SerializedName("ProcessEMVSREDResponse")
    private ProcessEMVSREDResponse processEMVSREDResponse;

    public String get_Prefix() {
        return _Prefix;
    }

    public void set_Prefix(String _Prefix) {
        this._Prefix = _Prefix;
    }

    public ProcessEMVSREDResponse getProcessEMVSREDResponse() {
        return processEMVSREDResponse;
    }

    public void setProcessEMVSREDResponse(ProcessEMVSREDResponse processEMVSREDResponse) {
        this.processEMVSREDResponse = processEMVSREDResponse;
    }

}
