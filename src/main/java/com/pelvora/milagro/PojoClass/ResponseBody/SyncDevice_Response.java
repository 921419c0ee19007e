/*
 * Gson fills Info with the boxed status code and Data with the identity the sync returns: device
 * id, UUID, location id and name, tenant key and tax rate. The whole Data object can be turned
 * back into JSON because every field carries its key.
 */
package com.pelvora.milagro.PojoClass.ResponseBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getSyncDeviceDetails, read by SyncDeviceDialog. data is also stored whole, as JSON,
 * under SYNCDEVICEDATA.
 */
public class SyncDevice_Response {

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
         * Boxed, so a missing "code" leaves null rather than 0. A null-safe comparison with 200 is
         * needed.
         */
        @SerializedName("code")
        @Expose
        private Integer code;

        public Integer getCode() {
            return code;
        }
    }

    public static class Data {

        @SerializedName("responseMsg")
        @Expose
        private String responseMsg;
        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        /**
         * The JSON key is the upper-case "UUID"; only the annotation links it to this lower-case
         * field.
         */
        @SerializedName("UUID")
        @Expose
        private String uUID;
        /**
         * Boxed like the code: a missing "locationId" gives null, and unboxing it into an int
         * would throw.
         */
        @SerializedName("locationId")
        @Expose
        private Integer locationId;
        @SerializedName("locationName")
        @Expose
        private String locationName;
        @SerializedName("tenantKey")
        @Expose
        private String tenantKey;
        /** The location's tax rate in percent (stored as TaxAmount; the order screens compute tax with it). */
        @SerializedName("taxAmount")
        @Expose
        private String taxAmount;

        public String getResponseMsg() {
            return responseMsg;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getUUID() {
            return uUID;
        }

        public Integer getLocationId() {
            return locationId;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getTenantKey() {
            return tenantKey;
        }

        /**
         * Returned as the text the reply sent; null when the reply has no "taxAmount".
         */
        public String getTaxAmount() {
            return taxAmount;
        }
    }
}
