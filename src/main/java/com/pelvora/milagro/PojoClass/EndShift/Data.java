/*
 * Models the shift-end summary that Gson reads from JSON: top-line revenue and tip-share lists,
 * four payment blocks (cash, credit card, delivery sales, gift card), clock-in and clock-out
 * times, a location name, a current date-time string, a shiftEnd integer and a response message.
 * Each payment block is a nested class that pairs a list of per-check rows under the JSON key data
 * with totals for tax, net amount and tip amount, plus a bill total kept as a string. Callers read
 * the top-level getters and then drill into a block's list. Any block or list absent from the JSON
 * stays null, so callers need null checks.
 */
package com.pelvora.milagro.PojoClass.EndShift;

import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.TipShareAMountItem;
import com.pelvora.milagro.PojoClass.TopLineRevenueItem;

import java.util.List;

public class Data {
    /**
     * The public no-arg constructor lets Gson create the instance before it fills fields by
     * reflection.
     */
    public Data() {
    }

    /**
     * The gift-card block's rows use the GiftCardItem class from this package.
     */
    public static class GiftCard {

        /**
         * The JSON key data holds the rows; the field name differs, so the annotation is what
         * binds them.
         */
        @SerializedName("data")
        private List<GiftCardItem> giftCardItemList;

        /**
         * With no annotation, Gson matches the key totalBillAmount by field name. It is a string,
         * unlike the double totals, so any arithmetic needs parsing first.
         */
        private String totalBillAmount;

        @SerializedName("totalTax")
        private double totalTax;

        @SerializedName("totalNetAmount")
        private double totalNetAmount;

        @SerializedName("totalTipAmount")
        private double totalTipAmount;

        public String getTotalBillAmount() {
            return totalBillAmount;
        }

        public void setTotalBillAmount(String totalBillAmount) {
            this.totalBillAmount = totalBillAmount;
        }

        public double getTotalTax() {
            return totalTax;
        }

        public void setTotalTax(double totalTax) {
            this.totalTax = totalTax;
        }

        public double getTotalNetAmount() {
            return totalNetAmount;
        }

        public void setTotalNetAmount(double totalNetAmount) {
            this.totalNetAmount = totalNetAmount;
        }

        /**
         * This block has no setter for the tip total, so it can only be read.
         */
        public double getTotalTipAmount() {
            return totalTipAmount;
        }

        /**
         * Returns the same gift-card list as getGiftCardItemList, not credit-card rows.
         */
        public List<GiftCardItem> getCreditCard() {
            return giftCardItemList;
        }

        public List<GiftCardItem> getGiftCardItemList() {
            return giftCardItemList;
        }
    }

    /**
     * The delivery-sales block has the same shape as the other payment blocks: a row list under
     * data plus totals.
     */
    public static class DeliverySales {

        @SerializedName("data")
        private List<DeliverySalesItem> deliverySalesItems;

        private String totalBillAmount;

        @SerializedName("totalTax")
        private double totalTax;

        @SerializedName("totalNetAmount")
        private double totalNetAmount;

        @SerializedName("totalTipAmount")
        private double totalTipAmount;

        public String getTotalBillAmount() {
            return totalBillAmount;
        }

        public void setTotalBillAmount(String totalBillAmount) {
            this.totalBillAmount = totalBillAmount;
        }

        public double getTotalTax() {
            return totalTax;
        }

        public void setTotalTax(double totalTax) {
            this.totalTax = totalTax;
        }

        public double getTotalNetAmount() {
            return totalNetAmount;
        }

        public void setTotalNetAmount(double totalNetAmount) {
            this.totalNetAmount = totalNetAmount;
        }

        public double getTotalTipAmount() {
            return totalTipAmount;
        }

        public void setTotalTipAmount(double totalTipAmount) {
            this.totalTipAmount = totalTipAmount;
        }

        public List<DeliverySalesItem> getDeliverySalesItems() {
            return deliverySalesItems;
        }
    }

    /**
     * This class shares its simple name with the top-level CreditCardItem, so inside Data that
     * name resolves to this nested block. The list below therefore spells out the package to reach
     * the per-check row class.
     */
    public static class CreditCardItem {

        @SerializedName("data")
        private List<com.pelvora.milagro.PojoClass.EndShift.CreditCardItem> creditCardItemList;

        private String totalBillAmount;

        @SerializedName("totalTax")
        private double totalTax;

        @SerializedName("totalNetAmount")
        private double totalNetAmount;

        @SerializedName("totalTipAmount")
        private double totalTipAmount;

        public String getTotalBillAmount() {
            return totalBillAmount;
        }

        public void setTotalBillAmount(String totalBillAmount) {
            this.totalBillAmount = totalBillAmount;
        }

        public double getTotalTax() {
            return totalTax;
        }

        public void setTotalTax(double totalTax) {
            this.totalTax = totalTax;
        }

        public double getTotalNetAmount() {
            return totalNetAmount;
        }

        public void setTotalNetAmount(double totalNetAmount) {
            this.totalNetAmount = totalNetAmount;
        }

        public double getTotalTipAmount() {
            return totalTipAmount;
        }

        public void setTotalTipAmount(double totalTipAmount) {
            this.totalTipAmount = totalTipAmount;
        }

        public List<com.pelvora.milagro.PojoClass.EndShift.CreditCardItem> getCreditCardItemList() {
            return creditCardItemList;
        }
    }

    /**
     * The same shadowing applies here: the simple name CashItem means this block, hence the fully
     * qualified row type in the list.
     */
    public static class CashItem {

        @SerializedName("data")
        private List<com.pelvora.milagro.PojoClass.EndShift.CashItem> cashItemList;

        private String totalBillAmount;

        @SerializedName("totalTax")
        private double totalTax;

        @SerializedName("totalNetAmount")
        private double totalNetAmount;

        @SerializedName("totalTipAmount")
        private double totalTipAmount;

        public String getTotalBillAmount() {
            return totalBillAmount;
        }

        public void setTotalBillAmount(String totalBillAmount) {
            this.totalBillAmount = totalBillAmount;
        }

        public double getTotalTax() {
            return totalTax;
        }

        public void setTotalTax(double totalTax) {
            this.totalTax = totalTax;
        }

        public double getTotalNetAmount() {
            return totalNetAmount;
        }

        public void setTotalNetAmount(double totalNetAmount) {
            this.totalNetAmount = totalNetAmount;
        }

        public double getTotalTipAmount() {
            return totalTipAmount;
        }

        public void setTotalTipAmount(double totalTipAmount) {
            this.totalTipAmount = totalTipAmount;
        }

        public List<com.pelvora.milagro.PojoClass.EndShift.CashItem> getCashItemList() {
            return cashItemList;
        }
    }

    /**
     * The element types of both lists live in the parent PojoClass package.
     */
    @SerializedName("topLineRevenue")
    private List<TopLineRevenueItem> topLineRevenue;

    /**
     * Gson matches keys case-sensitively, so the JSON key must be tipShareAMount with the capital
     * M, or the list stays null.
     */
    @SerializedName("tipShareAMount")
    private List<TipShareAMountItem> tipShareAMount;

    /**
     * The cash block arrives under the JSON key cash but is stored in a field named data, so
     * getData returns the cash totals and rows.
     */
    @SerializedName("cash")
    private CashItem data;

    @SerializedName("creditCard")
    private CreditCardItem creditCard;

    @SerializedName("deliverySales")
    private DeliverySales deliverySales;

    @SerializedName("giftCard")
    private GiftCard giftCard;

    @SerializedName("clockInTime")
    private String clockInTime;

    @SerializedName("clockOutTime")
    private String clockOutTime;

    /**
     * The key is spelled localtionName and must match the JSON letter for letter, or the field
     * stays null.
     */
    @SerializedName("localtionName")
    private String localtionName;

    @SerializedName("currentDateTime")
    private String currentDateTime;

    /**
     * It defaults to 0 when the key is absent, which callers cannot tell apart from an explicit 0.
     */
    @SerializedName("shiftEnd")
    private int shiftEnd;

    @SerializedName("responseMsg")
    private String responseMsg;

    public List<TopLineRevenueItem> getTopLineRevenue() {
        return topLineRevenue;
    }

    public List<TipShareAMountItem> getTipShareAMount() {
        return tipShareAMount;
    }

    /**
     * Returns the cash block, not a generic payload.
     */
    public CashItem getData() {
        return data;
    }

    public CreditCardItem getCreditCard() {
        return creditCard;
    }

    public DeliverySales getDeliverySales() {
        return deliverySales;
    }

    public GiftCard getGiftCard() {
        return giftCard;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    /**
     * Setters exist only for the scalar top-level fields; the lists and payment blocks can only be
     * read.
     */
    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }

    public String getClockOutTime() {
        return clockOutTime;
    }

    public void setClockOutTime(String clockOutTime) {
        this.clockOutTime = clockOutTime;
    }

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

    public void setShiftEnd(int shiftEnd) {
        this.shiftEnd = shiftEnd;
    }

    public int getShiftEnd() {
        return shiftEnd;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * Prints only shiftEnd and responseMsg, for example Data{shiftEnd = '1',responseMsg = 'ok'};
     * lists, blocks and times are left out.
     */
    @Override
    public String toString() {
        return
                "Data{" +
                        "shiftEnd = '" + shiftEnd + '\'' +
                        ",responseMsg = '" + responseMsg + '\'' +
                        "}";
    }

    /**
     * This lowercase nested class is a tip-share row bound from the keys tipShareAmount,
     * tipShareId and tipShareName.
     */
    public static class topLineIssue {

        @SerializedName("tipShareAmount")
        private double tipShareAmount;

        /**
         * The id is read as a double, so a JSON integer like 3 comes back as 3.0.
         */
        @SerializedName("tipShareId")
        private double tipShareId;

        @SerializedName("tipShareName")
        private String tipShareName;

        public double getTipShareAmount() {
            return tipShareAmount;
        }

        public double getTipShareId() {
            return tipShareId;
        }

        public String getTipShareName() {
            return tipShareName;
        }
    }
}
