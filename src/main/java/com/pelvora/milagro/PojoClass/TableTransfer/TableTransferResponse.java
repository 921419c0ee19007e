/*
 * Gson target for the table-transfer reply: a status code in info and a single Data object, not a
 * list, under the data key.
 */
package com.pelvora.milagro.PojoClass.TableTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TableTransferResponse {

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

        /**
         * Reads as 0 when the key is absent.
         */
        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }
}
