/*
 * Gson maps "info" to Info, whose code is boxed, and "data" to Data with the message to show.
 */
package com.pelvora.milagro.PojoClass.ResponseBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionVoid_response {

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
         * Boxed: callers compare it with equals(200).
         */
        @SerializedName("code")
        @Expose
        private Integer code;

        public Integer getCode() {
            return code;
        }
    }

    public static class Data {

        /**
         * Null when the reply omits "responseMsg".
         */
        @SerializedName("responseMsg")
        @Expose
        private String responseMsg;

        public String getResponseMsg() {
            return responseMsg;
        }
    }
}
