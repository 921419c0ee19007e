/*
 * Maps the fault element to a prefix and an _i:nil string; it has no __text field, so only these
 * two keys are kept.
 */
package com.pelvora.milagro.MagtekPayment.mai;

import com.google.gson.annotations.SerializedName;

public class MPPGv3WSFault {

    @SerializedName("__prefix")
    private String _Prefix;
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
