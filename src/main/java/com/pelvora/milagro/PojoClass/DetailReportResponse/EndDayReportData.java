/*
 * Gson model of the data object in an end-of-day report, reached through
 * EndDayDetailReportResponse.getData(). It keeps only four keys: cashDrawer into the nested
 * CashDrawer, plus responseMsg, totalSales and paymentSummary; any other keys in the JSON are
 * skipped. TotalSales and PaymentSummary are the same section types Data uses, so both reports
 * read those sections alike. Absent keys leave null sections and 0 or 0.0 numbers.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

import com.google.gson.annotations.SerializedName;

public class EndDayReportData {

    /**
     * Maps the JSON key cashDrawer to this field; the annotation value, not the field name,
     * decides the mapping.
     */
    @SerializedName("cashDrawer")
    private CashDrawer amounts;
    private String responseMsg;
    private TotalSales totalSales;
    private PaymentSummary paymentSummary;

    /**
     * Null when cashDrawer was absent or setAmounts(null) was called; it is the only section here
     * with a setter.
     */
    public CashDrawer getAmounts() {
        return amounts;
    }

    public void setAmounts(CashDrawer amounts) {
        this.amounts = amounts;
    }

    public TotalSales getTotalSales() {
        return totalSales;
    }

    public PaymentSummary getPaymentSummary() {
        return paymentSummary;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * Holds the same keys, types and overloaded setters as Data.Amounts but is a separate class,
     * so one cannot be assigned to the other; it has no toString, so printing it gives the Object
     * default of class name and hash code.
     */
    public static class CashDrawer {

        @SerializedName("localtionName")
        private String localtionName;
        @SerializedName("totalCardSaleAmounts")
        private double totalCardSaleAmounts;
        @SerializedName("totalSaleAmounts")
        private double totalSaleAmounts;
        @SerializedName("startDayAmounts")
        private double startDayAmounts;
        @SerializedName("totalCashAmounts")
        private double totalCashAmounts;
        @SerializedName("totalCashSaleAmounts")
        private double totalCashSaleAmounts;
        @SerializedName("cashTipAmount")
        private double cashTipAmount;
        @SerializedName("tipAmount")
        private double tipAmount;
        /**
         * This flag, like isCashTipAdjusted and isEnterCash, is an int rather than a boolean, so
         * callers compare it with numbers.
         */
        @SerializedName("shiftEnd")
        private int shiftEnd;
        @SerializedName("currentDateTime")
        private String currentDateTime;
        @SerializedName("isCashTipAdjusted")
        private int isCashTipAdjusted;
        @SerializedName("isEnterCash")
        private int isEnterCash;
        @SerializedName("clockInTime")
        private String clockInTime;
        @SerializedName("totalCashTipAmount")
        private double totalCashTipAmount;
        @SerializedName("dayTipAmount")
        private double dayTipAmount;
        @SerializedName("payoutAmount")
        private double payoutAmount;
        @SerializedName("totalRemainingCashTipAmount")
        private double totalRemainingCashTipAmount;
        @SerializedName("totalDayCashTipAmount")
        private double totalDayCashTipAmount;
        @SerializedName("taxAmount")
        private double taxAmount;
        @SerializedName("receiptImageUrlBase64")
        private String receiptImageUrlBase64;

        /**
         * Payout, tax and tip fields each have a plain double getter and setter; none of them
         * checks sign or range.
         */
        public double getPayoutAmount() {
            return payoutAmount;
        }

        public void setPayoutAmount(double payoutAmount) {
            this.payoutAmount = payoutAmount;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        public double getTotalRemainingCashTipAmount() {
            return totalRemainingCashTipAmount;
        }

        public void setTotalRemainingCashTipAmount(double totalRemainingCashTipAmount) {
            this.totalRemainingCashTipAmount = totalRemainingCashTipAmount;
        }

        public double getTotalDayCashTipAmount() {
            return totalDayCashTipAmount;
        }

        public void setTotalDayCashTipAmount(double totalDayCashTipAmount) {
            this.totalDayCashTipAmount = totalDayCashTipAmount;
        }

        public double getDayTipAmount() {
            return dayTipAmount;
        }

        public void setDayTipAmount(double dayTipAmount) {
            this.dayTipAmount = dayTipAmount;
        }

        public double getTotalCashTipAmount() {
            return totalCashTipAmount;
        }

        public void setTotalCashTipAmount(double totalCashTipAmount) {
            this.totalCashTipAmount = totalCashTipAmount;
        }

        /**
         * A second block of fields; Gson maps by name, not declaration order, so placement in the
         * class has no effect.
         */
        @SerializedName("clockOutTime")
        private String clockOutTime;
        @SerializedName("closingCash")
        private double closingCash;
        @SerializedName("cashInHand")
        private double cashInHand;
        @SerializedName("cashStatus")
        private double cashStatus;
        /**
         * Key and field name differ here and on the next field: totalDeliverySales fills
         * deliverySale and totalGiftCardSales fills giftCardSale, so a rename must leave the
         * annotation values alone.
         */
        @SerializedName("totalDeliverySales")
        private double deliverySale;
        @SerializedName("totalGiftCardSales")
        private double giftCardSale;
        @SerializedName("startDate")
        private String startDate;


        /**
         * closingCash, cashInHand and cashStatus are stored as given; nothing here derives one
         * from another, e.g. cashInHand is not computed from closingCash.
         */
        public double getClosingCash() {
            return closingCash;
        }

        public void setClosingCash(double closingCash) {
            this.closingCash = closingCash;
        }

        public double getCashInHand() {
            return cashInHand;
        }

        public void setCashInHand(double cashInHand) {
            this.cashInHand = cashInHand;
        }

        public double getCashStatus() {
            return cashStatus;
        }

        public void setCashStatus(double cashStatus) {
            this.cashStatus = cashStatus;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public double getDeliverySale() {
            return deliverySale;
        }

        public void setDeliverySale(double deliverySale) {
            this.deliverySale = deliverySale;
        }

        public double getGiftCardSale() {
            return giftCardSale;
        }

        public void setGiftCardSale(double giftCardSale) {
            this.giftCardSale = giftCardSale;
        }

        /**
         * Double overload; the int overload further down is chosen for int arguments, so
         * setTotalCardSaleAmounts(5) calls that one and setTotalCardSaleAmounts(5.5) this one.
         * Both store a double.
         */
        public void setTotalCardSaleAmounts(double totalCardSaleAmounts) {
            this.totalCardSaleAmounts = totalCardSaleAmounts;
        }

        public String getReceiptImageUrlBase64() {
            return receiptImageUrlBase64;
        }

        public void setReceiptImageUrlBase64(String receiptImageUrlBase64) {
            this.receiptImageUrlBase64 = receiptImageUrlBase64;
        }

        public String getClockInTime() {
            return clockInTime;
        }

        public void setClockInTime(String clockInTime) {
            this.clockInTime = clockInTime;
        }

        public String getClockOutTime() {
            return clockOutTime;
        }

        public void setClockOutTime(String clockOutTime) {
            this.clockOutTime = clockOutTime;
        }

        /**
         * Returns the value of the localtionName key as sent, or null if it was absent.
         */
        public String getLocaltionName() {
            return localtionName;
        }

        public void setLocaltionName(String localtionName) {
            this.localtionName = localtionName;
        }

        public String getCurrentDateTime() {
            return currentDateTime;
        }

        public void setCurrentDateTime(String currentDateTime) {
            this.currentDateTime = currentDateTime;
        }

        public int getIsCashTipAdjusted() {
            return isCashTipAdjusted;
        }

        public void setIsCashTipAdjusted(int isCashTipAdjusted) {
            this.isCashTipAdjusted = isCashTipAdjusted;
        }

        public int getIsEnterCash() {
            return isEnterCash;
        }

        public void setIsEnterCash(int isEnterCash) {
            this.isEnterCash = isEnterCash;
        }

        public double getTipAmount() {
            return tipAmount;
        }

        public void setTipAmount(double tipAmount) {
            this.tipAmount = tipAmount;
        }

        public double getCashTipAmount() {
            return cashTipAmount;
        }

        public void setCashTipAmount(double cashTipAmount) {
            this.cashTipAmount = cashTipAmount;
        }

        public int getShiftEnd() {
            return shiftEnd;
        }

        public void setShiftEnd(int shiftEnd) {
            this.shiftEnd = shiftEnd;
        }

        /**
         * The int overload widens on store, so 5 is kept as 5.0.
         */
        public void setTotalCardSaleAmounts(int totalCardSaleAmounts) {
            this.totalCardSaleAmounts = totalCardSaleAmounts;
        }

        public double getTotalCardSaleAmounts() {
            return totalCardSaleAmounts;
        }

        /**
         * This and the setters after it take an int although the field is a double, so a
         * fractional amount needs a cast that drops the fraction: (int) 12.75 stores 12.0.
         */
        public void setTotalCashAmounts(int totalCashAmounts) {
            this.totalCashAmounts = totalCashAmounts;
        }

        public double getTotalCashAmounts() {
            return totalCashAmounts;
        }

        public void setTotalCashSaleAmounts(int totalCashSaleAmounts) {
            this.totalCashSaleAmounts = totalCashSaleAmounts;
        }

        public double getTotalCashSaleAmounts() {
            return totalCashSaleAmounts;
        }

        public void setTotalSaleAmounts(int totalSaleAmounts) {
            this.totalSaleAmounts = totalSaleAmounts;
        }

        public double getTotalSaleAmounts() {
            return totalSaleAmounts;
        }

        public void setStartDayAmounts(int startDayAmounts) {
            this.startDayAmounts = startDayAmounts;
        }

        /**
         * Returns 0.0 when the JSON omits startDayAmounts, which cannot be told apart from a real
         * zero.
         */
        public double getStartDayAmounts() {
            return startDayAmounts;
        }
    }
}
