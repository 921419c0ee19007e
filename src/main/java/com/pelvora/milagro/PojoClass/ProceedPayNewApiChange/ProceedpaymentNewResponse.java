/*
 * Gson fills the status info and the list of DataItem rows from the payment reply. The code
 * decides success before data is read.
 */
package com.pelvora.milagro.PojoClass.ProceedPayNewApiChange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProceedpaymentNewResponse {

    @SerializedName("info")
    @Expose
    private Info info;
    /**
     * The payment reply carries data as a list; callers read its first entry.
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
         * Primitive, so a reply lacking "code" yields 0, not null.
         */
        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }
}
