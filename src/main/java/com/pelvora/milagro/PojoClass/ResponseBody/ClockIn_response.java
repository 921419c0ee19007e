/*
 * Holds a parsed server reply whose data reports a clock-in flag, as plain Gson-mapped objects
 * with no logic of their own. The top level splits the reply into three objects under the keys
 * "info", "data" and "error". Info carries a status string and a numeric code. Data carries the
 * flag, a message and a nested Resources object. Error has no fields. Nothing is validated after
 * parsing, so a key missing from the JSON leaves its field null and callers must check before use.
 */
package com.pelvora.milagro.PojoClass.ResponseBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ClockIn_response
{

    @SerializedName("info")
    @Expose
    private Info info;
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Maps to the empty Error class below, so any keys inside the reply's error object are
     * dropped. Only whether an error object was present (non-null) survives parsing.
     */
    @SerializedName("error")
    @Expose
    private Error error;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Payload of the reply. isClockIn is kept as the text the server sends rather than a boolean,
     * so callers compare string values and must handle null when the key is missing.
     */
    public class Data {

        @SerializedName("isClockIn")
        @Expose
        private String isClockIn;

        @SerializedName("responseMsg")
        @Expose
        private String responseMsg;

        @Expose
        private Resources resources;

        public Resources getResources() {
            return resources;
        }

        public void setResources(Resources resources) {
            this.resources = resources;
        }

        public String getIsClockIn() {
            return isClockIn;
        }

        public void setIsClockIn(String isClockIn) {
            this.isClockIn = isClockIn;
        }


        public String getResponseMsg() {
            return responseMsg;
        }

        public void setResponseMsg(String responseMsg) {
            this.responseMsg = responseMsg;
        }

    }

    public class Info {

        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("code")
        @Expose
        private Integer code;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

    }



    public class Resources {

        @Expose
        private String roleName;
        @Expose
        private Integer voidCheck;

        @Expose
        private Integer voidItem;

        @Expose
        private Integer taxExempt;

        @Expose
        private Integer serviceCharge;

        @Expose
        private Integer tipAdjustment;

        @Expose
        private Integer tableTransfer;

        @Expose
        private Integer promoCode;

        @Expose
        private Integer cashDrawer;

        @Expose
        private Integer payOut;

        @Expose
        private Integer printBill;

        @Expose
        private Integer deliverySales;

        @Expose
        private Integer breakIn;

        @Expose
        private Integer breakOut;

        @Expose
        private Integer clockIn;

        @Expose
        private Integer clockOut;

        @Expose
        private Integer startDay;

        @Expose
        private Integer endDay;

        @Expose
        private Integer posQuickService;

        @Expose
        private Integer posTableService;

        @Expose
        private Integer posSettings;

        /**
         * Each getter here returns the boxed value exactly as parsed, or null when the reply
         * omitted that key.
         */
        public Integer getDeliverySales() {
            return deliverySales;
        }

        public void setDeliverySales(Integer deliverySales) {
            this.deliverySales = deliverySales;
        }

        public Integer getBreakIn() {
            return breakIn;
        }

        public void setBreakIn(Integer breakIn) {
            this.breakIn = breakIn;
        }

        public Integer getBreakOut() {
            return breakOut;
        }

        public void setBreakOut(Integer breakOut) {
            this.breakOut = breakOut;
        }

        public Integer getCashDrawer() {
            return cashDrawer;
        }

        public void setCashDrawer(Integer cashDrawer) {
            this.cashDrawer = cashDrawer;
        }

        public Integer getClockIn() {
            return clockIn;
        }

        public void setClockIn(Integer clockIn) {
            this.clockIn = clockIn;
        }

        public Integer getClockOut() {
            return clockOut;
        }

        public void setClockOut(Integer clockOut) {
            this.clockOut = clockOut;
        }

        public Integer getEndDay() {
            return endDay;
        }

        public void setEndDay(Integer endDay) {
            this.endDay = endDay;
        }

        public Integer getPayOut() {
            return payOut;
        }

        public void setPayOut(Integer payOut) {
            this.payOut = payOut;
        }

        public Integer getPosQuickService() {
            return posQuickService;
        }

        public void setPosQuickService(Integer posQuickService) {
            this.posQuickService = posQuickService;
        }

        public Integer getPosSettings() {
            return posSettings;
        }

        public void setPosSettings(Integer posSettings) {
            this.posSettings = posSettings;
        }

        public Integer getPosTableService() {
            return posTableService;
        }

        public void setPosTableService(Integer posTableService) {
            this.posTableService = posTableService;
        }

        public Integer getPrintBill() {
            return printBill;
        }

        public void setPrintBill(Integer printBill) {
            this.printBill = printBill;
        }

        public Integer getPromoCode() {
            return promoCode;
        }

        public void setPromoCode(Integer promoCode) {
            this.promoCode = promoCode;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public Integer getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(Integer serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public Integer getStartDay() {
            return startDay;
        }

        public void setStartDay(Integer startDay) {
            this.startDay = startDay;
        }

        public Integer getTableTransfer() {
            return tableTransfer;
        }

        public void setTableTransfer(Integer tableTransfer) {
            this.tableTransfer = tableTransfer;
        }

        public Integer getTaxExempt() {
            return taxExempt;
        }

        public void setTaxExempt(Integer taxExempt) {
            this.taxExempt = taxExempt;
        }

        public Integer getTipAdjustment() {
            return tipAdjustment;
        }

        public void setTipAdjustment(Integer tipAdjustment) {
            this.tipAdjustment = tipAdjustment;
        }

        public Integer getVoidCheck() {
            return voidCheck;
        }

        public void setVoidCheck(Integer voidCheck) {
            this.voidCheck = voidCheck;
        }

        public Integer getVoidItem() {
            return voidItem;
        }

        public void setVoidItem(Integer voidItem) {
            this.voidItem = voidItem;
        }

    }

    /**
     * Has no fields, so Gson discards whatever the error object contains.
     */
    public class Error {

    }

}
