/*
 * Gson target for the void-reasons reply: info holds the int status code, and data wraps a list
 * whose elements each carry an int id and a name.
 */
package com.pelvora.milagro.PojoClass.VoidReasonResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoidReasonsResponse {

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

    /**
     * The nested classes are static, so Gson can create them without an outer VoidReasonsResponse.
     */
    public static class Info {

        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class Data {

        /**
         * Elements are the nested List class below, hence the qualified java.util.List.
         */
        @SerializedName("list")
        @Expose
        private java.util.List<List> list;

        public java.util.List<List> getList() {
            return list;
        }
    }

    public static class List {

        /**
         * Reads as 0 when the key is missing, so an id of 0 cannot be told apart from an absent
         * id.
         */
        @SerializedName("voidReasonId")
        @Expose
        private int voidReasonId;
        @SerializedName("name")
        @Expose
        private String name;

        public int getVoidReasonId() {
            return voidReasonId;
        }

        public String getName() {
            return name;
        }
    }
}
