/*
 * Gson target for the service-type update reply: the int status code under info, and the data
 * list, whose entries are this package's Data class.
 */
package com.pelvora.milagro.PojoClass.UpdateServiceType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateServiceTypeResponse {

    @SerializedName("info")
    @Expose
    private Info info;
    /**
     * This reply carries data as a list; callers read its first entry.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public Info getInfo() {
        return info;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Info {

        /**
         * Left at 0 when the reply omits the code key.
         */
        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }
}
