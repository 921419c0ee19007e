/*
 * Gson fills info from the reply. There is no data field, so Gson drops any "data" key the JSON
 * carries.
 */
package com.pelvora.milagro.PojoClass.ItemOutOfStock;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of setItemOutOfStock; only its code is read.
 */
public class ItemOutOfStock {

    @SerializedName("info")
    @Expose
    private Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {

        /**
         * A missing key reads as 0.
         */
        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }
}
