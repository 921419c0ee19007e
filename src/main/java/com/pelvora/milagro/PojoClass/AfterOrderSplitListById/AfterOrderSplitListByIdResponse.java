package com.pelvora.milagro.PojoClass.AfterOrderSplitListById;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getListByIdApiResponse. Info and data sit in a wrapper object under "Response", as in
 * ListByIdByQtyResponse; data is a list of orders. Success is Response.info.code 200.
 */
public class AfterOrderSplitListByIdResponse {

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
        private List<DataItem> data;

        public Info getInfo() {
            return info;
        }

        public List<DataItem> getData() {
            return data;
        }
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
