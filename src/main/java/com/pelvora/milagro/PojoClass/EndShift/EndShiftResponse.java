package com.pelvora.milagro.PojoClass.EndShift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of EndShift; data is this package's Data (the shift report). Success is info.code 200.
 */
public class EndShiftResponse {

    @SerializedName("info")
    @Expose
    private Info info;
    @SerializedName("data")
    @Expose
    private Data data;

    public Info getInfo() {
        return info;
    }

    public Data getData() {
        return data;
    }

    public static class Info {

        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }

}
