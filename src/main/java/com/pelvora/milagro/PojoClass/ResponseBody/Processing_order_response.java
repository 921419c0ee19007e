/*
 * Gson maps "info" to the nested Info status code and "data" to the nested Data. Data identifies
 * the saved order by id, check number and table number, and carries the message and a
 * KitchenAndBarResponse for the printers.
 */
package com.pelvora.milagro.PojoClass.ResponseBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;

/**
 * Reply of SaveTransactionDetails and onUpdateTransactionDetails: the saved order and the kitchen
 * and bar tickets of the lines just sent.
 */
public class Processing_order_response {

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
         * A missing code reads as 0.
         */
        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class Data {

        /**
         * An int, so a reply without "orderId" gives 0, and 0 cannot tell a missing id from one
         * sent as 0.
         */
        @SerializedName("orderId")
        @Expose
        private int orderId;
        @SerializedName("checkNo")
        @Expose
        private String checkNo;
        @SerializedName("tableNo")
        @Expose
        private String tableNo;
        @SerializedName("responseMsg")
        @Expose
        private String responseMsg;
        /**
         * Parsed into KitchenAndBarResponse from the KitchenBarPrint package. It is null when the
         * reply has no "printerDetails" key.
         */
        @SerializedName("printerDetails")
        @Expose
        private KitchenAndBarResponse printerDetails;

        public int getOrderId() {
            return orderId;
        }

        public String getCheckNo() {
            return checkNo;
        }

        public String getTableNo() {
            return tableNo;
        }

        public String getResponseMsg() {
            return responseMsg;
        }

        public KitchenAndBarResponse getPrinterDetails() {
            return printerDetails;
        }
    }
}
