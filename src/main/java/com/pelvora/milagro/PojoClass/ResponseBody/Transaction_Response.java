package com.pelvora.milagro.PojoClass.ResponseBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Transaction_Response {

    /**
     * The list reply wraps info and data in one more object; its key is "Response", as in
     * ListByIdByQtyResponse.
     */
    @SerializedName("Response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        @SerializedName("info")
        @Expose
        private Info info;
        @SerializedName("data")
        @Expose
        private List<Datum> data;

        public Info getInfo() {
            return info;
        }

        public List<Datum> getData() {
            return data;
        }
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

    /**
     * Element type of Datum.itemDetails; no caller reads its fields.
     */
    public static class ItemDetail {
    }
}
