package com.pelvora.milagro.PojoClass.PromocodeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getPromocodeList, read by Join_loyalty_programme.
 * Success is info.code 200; the data rows are listed.
 */
public class PromocodeResponse {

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

    public static class Info {
        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }
}
