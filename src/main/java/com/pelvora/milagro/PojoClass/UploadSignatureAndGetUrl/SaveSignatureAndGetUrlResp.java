/*
 * Gson target for the signature upload reply: info carries the int status code, and data is an
 * object holding a list of url entries and a responseMsg text.
 */
package com.pelvora.milagro.PojoClass.UploadSignatureAndGetUrl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveSignatureAndGetUrlResp {

    @SerializedName("info")
    @Expose
    private Info info;
    /**
     * A single object here, not a list as in several other replies.
     */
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
         * 0 when the key is absent.
         */
        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class Data {

        /**
         * Elements are this package's List class, hence the qualified java.util.List.
         */
        @SerializedName("list")
        @Expose
        private java.util.List<List> list;
        @SerializedName("responseMsg")
        @Expose
        private String responseMsg;

        /**
         * Null when data has no list key; an element's getUrl is null when that entry lacks a url
         * key.
         */
        public java.util.List<List> getList() {
            return list;
        }

        public String getResponseMsg() {
            return responseMsg;
        }
    }
}
