/*
 * Binds a prefix and the _i:nil key of one JSON object; unlike its text-bearing siblings it stores
 * no __text value.
 */
package com.pelvora.milagro.MagtekPayment.mai;

import com.google.gson.annotations.SerializedName;

public class CVVResult {

    @SerializedName("__prefix")
    private String _Prefix;
    /**
     * Kept as the raw string Gson reads under _i:nil.
     */
    @SerializedName("_i:nil")
    private String _iNil;

    public String get_Prefix() {
        return _Prefix;
    }

    public void set_Prefix(String _Prefix) {
        this._Prefix = _Prefix;
    }

    public String get_iNil() {
        return _iNil;
    }

    public void set_iNil(String _iNil) {
        this._iNil = _iNil;
    }

}
