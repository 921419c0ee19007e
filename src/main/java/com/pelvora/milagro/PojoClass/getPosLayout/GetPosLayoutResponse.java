/*
 * Gson target for the POS layout reply: info carries the int status code and data carries the list
 * of FloorTableDataItem entries.
 */
package com.pelvora.milagro.PojoClass.getPosLayout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPosLayoutResponse {

    @SerializedName("info")
    @Expose
    private Info info;
    /**
     * One entry per floor; errors come back as data[0].responseMsg.
     */
    @SerializedName("data")
    @Expose
    private List<FloorTableDataItem> data;

    public Info getInfo() {
        return info;
    }

    public List<FloorTableDataItem> getData() {
        return data;
    }

    public static class Info {

        /**
         * An absent code key leaves the value at 0.
         */
        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }
}
