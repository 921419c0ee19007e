/*
 * Unlike most replies here, data is a JSON array. The message therefore sits in its first element
 * rather than on a single data object.
 */
package com.pelvora.milagro.PojoClass.DineIn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getchangeServiceTypeResponse, read by Join_loyalty_programme.
 * Success is info.code 200; data[0].responseMsg is shown either way.
 */
public class DineInResponse {

    @SerializedName("info")
    @Expose
    private Info info;

    /**
     * Null if the key is missing and empty for an empty array. Reading data[0] needs at least one
     * element.
     */
    @SerializedName("data")
    @Expose
    private List<DataItem> data;

    public Info getInfo() {
        return info;
    }

    public List<DataItem> getData() {
        return data;
    }

    public static class Info {
        /**
         * 0 when absent, so only an explicit 200 counts as success.
         */
        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class DataItem {
        @SerializedName("responseMsg")
        @Expose
        private String responseMsg;

        public String getResponseMsg() {
            return responseMsg;
        }
    }
}
