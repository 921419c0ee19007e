package com.pelvora.milagro.PojoClass.ServiceChargeList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getServiceChargeList, read by Join_loyalty_programme.
 * Success is info.code 200; the data rows are listed.
 */
public class ServiceChargeList {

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

    public static class Info {
        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }
}
