/*
 * Gson parses the coupon-search reply into nested objects: the outer info and data, then data's
 * own "data" list of CouponSearchDataItem entries. Because of this nesting, the coupon list is
 * reached as getData().getData().
 */
package com.pelvora.milagro.PojoClass.CouponCodeSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of CouponCodeListSearch: the location's coupons in data.data, stored in Room as
 * CouponSearchDataItem rows. Success is info.code 200; otherwise info.status is shown.
 */
public class CouponSearchResponse {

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
         * 0 when the key is absent, which is never the 200 success value.
         */
        @SerializedName("code")
        @Expose
        private int code;
        @SerializedName("status")
        @Expose
        private String status;

        public int getCode() {
            return code;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class Data {

        /**
         * The inner "data" key sits one level below the outer one. It is null if absent and an
         * empty list for an empty JSON array.
         */
        @SerializedName("data")
        @Expose
        private List<CouponSearchDataItem> data;
        @SerializedName("responseMsg")
        @Expose
        private String responseMsg;

        public List<CouponSearchDataItem> getData() {
            return data;
        }

        public String getResponseMsg() {
            return responseMsg;
        }
    }

    /**
     * One coupon; also the row of the Room table CouponSearchDataItem (columns isValidate,
     * couponCode).
     */
    public static class CouponSearchDataItem {

        /**
         * Unlike the response fields, each item field also has a setter, so an item can be filled
         * in without Gson as well as by it.
         */
        @SerializedName("couponCode")
        @Expose
        private String couponCode;
        /**
         * Mapped from a JSON number to an int; an absent key leaves it at 0.
         */
        @SerializedName("isValidate")
        @Expose
        private int isValidate;

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public int getIsValidate() {
            return isValidate;
        }

        public void setIsValidate(int isValidate) {
            this.isValidate = isValidate;
        }
    }

}
