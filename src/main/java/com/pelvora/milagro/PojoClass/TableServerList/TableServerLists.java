package com.pelvora.milagro.PojoClass.TableServerList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TableServerLists {

    /**
     * The server list reply wraps info and data in one more object; its key is "Response", as in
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

        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }
}
