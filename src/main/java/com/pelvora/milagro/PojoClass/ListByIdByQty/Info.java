package com.pelvora.milagro.PojoClass.ListByIdByQty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "info" object of Response. Success is code 200.
 */
public class Info {

    @SerializedName("code")
    @Expose
    private int code;

    public int getCode() {
        return code;
    }

}
