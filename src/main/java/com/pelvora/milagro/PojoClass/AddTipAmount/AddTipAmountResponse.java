package com.pelvora.milagro.PojoClass.AddTipAmount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the tip and void calls (getAddTipAMountResponse, PaxAddTip, PaxVoid, MagtekVoid,
 * MagtekAddTip). Success is info.code 200; data.responseMsg is the message shown either way.
 */
public class AddTipAmountResponse {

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

        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class Data {

        @SerializedName("responseMsg")
        @Expose
        private String responseMsg;

        public String getResponseMsg() {
            return responseMsg;
        }
    }

}
