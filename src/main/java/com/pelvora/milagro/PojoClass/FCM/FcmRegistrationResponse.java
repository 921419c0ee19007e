package com.pelvora.milagro.PojoClass.FCM;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of FcmRegistration. The caller checks that "data" is present (any JSON value is kept as
 * it comes) and that info.code is 200.
 */
public class FcmRegistrationResponse {

    @SerializedName("info")
    @Expose
    private Info info;
    @SerializedName("data")
    @Expose
    private Object data;

    public Info getInfo() {
        return info;
    }

    public Object getData() {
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
