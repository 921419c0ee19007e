/*
 * Has the same shape as ACVVResult and reads just the "-i:nil" key from the "a:MPPGv3WSFault"
 * object.
 */
package com.pelvora.milagro.MagtekPayment.NewChipResponsePojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AMPPGv3WSFault {

    @SerializedName("-i:nil")
    private String iNil;

    public String getINil() {
        return iNil;
    }

    public void setINil(String iNil) {
        this.iNil = iNil;
    }

}
