/*
 * Root of the bound JSON tree: Gson fills the prefix, the _xmlns:s namespace attribute and the
 * Body, from which callers reach ProcessEMVSREDResponse through getBody.
 */
package com.pelvora.milagro.MagtekPayment.mai;

import com.google.gson.annotations.SerializedName;

public class Envelope {

    @SerializedName("__prefix")
    private String _Prefix;
    /**
     * Namespace value read from the _xmlns:s key as a plain string.
     */
    @SerializedName("_xmlns:s")
    private String _xmlnsS;
    @SerializedName("Body")
    private Body body;

    public String get_Prefix() {
        return _Prefix;
    }

    public void set_Prefix(String _Prefix) {
        this._Prefix = _Prefix;
    }

    public String get_xmlnsS() {
        return _xmlnsS;
    }

    public void set_xmlnsS(String _xmlnsS) {
        this._xmlnsS = _xmlnsS;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

}
