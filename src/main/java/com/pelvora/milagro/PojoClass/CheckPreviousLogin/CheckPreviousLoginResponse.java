package com.pelvora.milagro.PojoClass.CheckPreviousLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of checkPreviousLogin. The caller only checks that "data" is present, so any JSON value
 * is kept as it comes.
 */
public class CheckPreviousLoginResponse {

    @SerializedName("data")
    @Expose
    private Object data;

    public Object getData() {
        return data;
    }

}
