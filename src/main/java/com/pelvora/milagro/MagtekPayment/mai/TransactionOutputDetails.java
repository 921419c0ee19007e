/*
 * Maps the details block of the transaction output: a prefix, the _xmlns:b namespace string and
 * one key-value pair entry, all bound by Gson from their JSON keys.
 */
package com.pelvora.milagro.MagtekPayment.mai;

import com.google.gson.annotations.SerializedName;

public class TransactionOutputDetails {

    @SerializedName("__prefix")
    private String _Prefix;
    @SerializedName("_xmlns:b")
    private String _xmlnsB;
    /**
     * A single entry, not a list; Gson expects a JSON object under this key and cannot bind an
     * array here.
     */
    @SerializedName("KeyValuePairOfstringstring")
    private KeyValuePairOfstringstring keyValuePairOfstringstring;

    public String get_Prefix() {
        return _Prefix;
    }

    public void set_Prefix(String _Prefix) {
        this._Prefix = _Prefix;
    }

    public String get_xmlnsB() {
        return _xmlnsB;
    }

    public void set_xmlnsB(String _xmlnsB) {
        this._xmlnsB = _xmlnsB;
    }

    public KeyValuePairOfstringstring getKeyValuePairOfstringstring() {
        return keyValuePairOfstringstring;
    }

    public void setKeyValuePairOfstringstring(KeyValuePairOfstringstring keyValuePairOfstringstring) {
        this.keyValuePairOfstringstring = keyValuePairOfstringstring;
    }

}
