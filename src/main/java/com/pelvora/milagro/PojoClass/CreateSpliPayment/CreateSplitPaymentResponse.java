package com.pelvora.milagro.PojoClass.CreateSpliPayment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getCreateSplitPaymentResponse and getCreateSplitPaymentByQtyResponse. "data" is a
 * list, one entry per split. Success is info.code 200.
 */
public class CreateSplitPaymentResponse {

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
