package com.pelvora.milagro.PojoClass.EndDayMail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "info" object of EndDayReportMailResponse. Success is code 200.
 */
public class Info {

    @SerializedName("code")
    @Expose
    private int code;

    public int getCode() {
        return code;
    }

}
