/*
 * Gson maps "info" to Info with the int status code and "data" to Data with the message. Both
 * nested types have getters only, so they are read-only once parsed.
 */
package com.pelvora.milagro.PojoClass.SaveTransactionKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaxSaveTransactionKey {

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

        /**
         * Primitive, so a missing code reads as 0 and never matches 200.
         */
        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class Data {

        @SerializedName("responseMsg")
        @Expose
        private String responseMsg;

        public String getResponseMsg() {
            return responseMsg;
        }
    }
}
