/*
 * Maps a JSON object holding a prefix, a namespace attribute keyed _xmlns:b and a list of
 * key-value pair entries; Gson fills each field from its serialized key.
 */
package com.pelvora.milagro.MagtekPayment.mai;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdditionalOutputData {

    @SerializedName("__prefix")
    private String _Prefix;
    @SerializedName("_xmlns:b")
    private String _xmlnsB;
    /**
     * Bound from a JSON array under KeyValuePairOfstringstring; the getter returns the stored list
     * itself, so a caller that changes it changes this object, and it stays null when the key is
     * missing.
     */
    @SerializedName("KeyValuePairOfstringstring")
    private List<KeyValuePairOfstringstring> keyValuePairOfstringstring = null;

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

    public List<KeyValuePairOfstringstring> getKeyValuePairOfstringstring() {
        return keyValuePairOfstringstring;
    }

    public void setKeyValuePairOfstringstring(List<KeyValuePairOfstringstring> keyValuePairOfstringstring) {
        this.keyValuePairOfstringstring = keyValuePairOfstringstring;
    }

}
