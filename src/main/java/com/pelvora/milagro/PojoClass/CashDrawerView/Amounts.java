/*
 * Holds a shift or day summary of sales, cash, tip, payout and tax amounts, plus clock times, a
 * location, a receipt image string and nested card, cash, delivery and gift-card breakdowns, all
 * filled from the JSON keys named in the SerializedName annotations. Data in this package wraps
 * one instance under its amounts key. Getters return the stored values directly and setters
 * overwrite one field at a time with no cross-checks, so the totals agree with each other only as
 * far as the supplied values do.
 */
package com.pelvora.milagro.PojoClass.CashDrawerView;

import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.EndShift.Data.CashItem;
import com.pelvora.milagro.PojoClass.EndShift.Data.CreditCardItem;
import com.pelvora.milagro.PojoClass.EndShift.Data.DeliverySales;
import com.pelvora.milagro.PojoClass.EndShift.Data.GiftCard;
import com.pelvora.milagro.PojoClass.TipShareAMountItem;
import com.pelvora.milagro.PojoClass.TopLineRevenueItem;

import java.util.List;

public class Amounts {

    /**
     * Amounts are doubles, so a JSON whole number such as 250 is read as 250.0.
     */
    @SerializedName("totalCardSaleAmounts")
    private double totalCardSaleAmounts;

    @SerializedName("totalCashAmounts")
    private double totalCashAmounts;

    @SerializedName("totalCashSaleAmounts")
    private double totalCashSaleAmounts;

    @SerializedName("totalSaleAmounts")
    private double totalSaleAmounts;

    @SerializedName("cashTipAmount")
    private double cashTipAmount;

    /**
     * Flags such as shiftEnd, isCashTipAdjusted and isEnterCash are ints, not booleans; Gson
     * rejects a fractional JSON value such as 1.5 for them but accepts 1.0.
     */
    @SerializedName("shiftEnd")
    private int shiftEnd;

    @SerializedName("tipAmount")
    private double tipAmount;

    @SerializedName("isCashTipAdjusted")
    private int isCashTipAdjusted;

    @SerializedName("isEnterCash")
    private int isEnterCash;

    @SerializedName("totalCashTipAmount")
    private double totalCashTipAmount;

    @SerializedName("dayTipAmount")
    private double dayTipAmount;

    @SerializedName("totalRemainingCashTipAmount")
    private double totalRemainingCashTipAmount;

    @SerializedName("totalDayCashTipAmount")
    private double totalDayCashTipAmount;

    @SerializedName("payoutAmount")
    private double payoutAmount;

    @SerializedName("startDayAmounts")
    private double startDayAmounts;

    @SerializedName("cashInHand")
    private double cashInHand;

    @SerializedName("taxAmount")
    private double taxAmount;

    @SerializedName("closingCash")
    private double closingCash;

    @SerializedName("cashStatus")
    private double cashStatus;

    /**
     * Dates and times here stay as the raw strings received; nothing in this class parses or
     * checks their format.
     */
    @SerializedName("startDate")
    private String startDate;

    /**
     * The Java name differs from the key: totalDeliverySales fills this single total, while the
     * deliverySales key further down fills a separate nested object, so getDeliverySale and
     * getDeliverySales return different things.
     */
    @SerializedName("totalDeliverySales")
    private double deliverySale;

    /**
     * Likewise, totalGiftCardSales fills this total, which is separate from the giftCard object.
     */
    @SerializedName("totalGiftCardSales")
    private double giftCardSale;

    /**
     * Kept as one string; any decoding of its content happens outside this class.
     */
    @SerializedName("receiptImageUrlBase64")
    private String receiptImageUrlBase64;

    @SerializedName("clockInTime")
    private String clockInTime;

    @SerializedName("clockOutTime")
    private String clockOutTime;

    /**
     * The key string must match the JSON exactly, spelling included; the Java field name can
     * change without affecting parsing because the annotation fixes the key.
     */
    @SerializedName("localtionName")
    private String localtionName;

    @SerializedName("currentDateTime")
    private String currentDateTime;

    /**
     * These nested types come from the EndShift package, so changing their fields also changes
     * what this class parses.
     */
    @SerializedName("creditCard")
    private CreditCardItem creditCard;

    @SerializedName("deliverySales")
    private DeliverySales deliverySales;

    /**
     * The cash key fills a field named data, which is read back through getData.
     */
    @SerializedName("cash")
    private CashItem data;

    @SerializedName("giftCard")
    private GiftCard giftCard;


    /**
     * Both lists stay null, not empty, when their keys are missing from the JSON.
     */
    @SerializedName("topLineRevenue")
    private List<TopLineRevenueItem> topLineRevenue;

    @SerializedName("tipShareAMount")
    private List<TipShareAMountItem> tipShareAMount;

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object's
     * contents.
     */
    public List<TopLineRevenueItem> getTopLineRevenue() {
        return topLineRevenue;
    }

    public List<TipShareAMountItem> getTipShareAMount() {
        return tipShareAMount;
    }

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

    public double getPayoutAmount() {
        return payoutAmount;
    }

    /**
     * Setters from here on replace one value and recompute nothing, so changing a part such as
     * tipAmount leaves totals such as totalCashTipAmount as they were.
     */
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
     * Two setTotalCardSaleAmounts overloads exist; a double argument such as 80.25 picks this one
     * and keeps the fraction.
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
     * An int argument picks this overload, which widens to double, so 80 is stored as 80.0.
     */
    public void setTotalCardSaleAmounts(int totalCardSaleAmounts) {
        this.totalCardSaleAmounts = totalCardSaleAmounts;
    }

    public double getTotalCardSaleAmounts() {
        return totalCardSaleAmounts;
    }

    /**
     * Only an int setter exists for this total and the three below it, so a fractional amount must
     * be cast first: (int) 12.75 passes 12 and drops the 0.75.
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

    public double getStartDayAmounts() {
        return startDayAmounts;
    }

    /**
     * Lists only the sale totals, tip fields, payout, shift flag and start-of-day amount; cash in
     * hand, closing cash, tax, cash status, isEnterCash, dates, location, receipt and the nested
     * objects do not appear in the output.
     */
    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a shiftEnd of 1 appears as shiftEnd = '1' and
        // doubles show a decimal point, such as '250.0'.
        return
                "Amounts{" +
                        "totalCardSaleAmounts = '" + totalCardSaleAmounts + '\'' +
                        ",totalCashAmounts = '" + totalCashAmounts + '\'' +
                        ",totalCashSaleAmounts = '" + totalCashSaleAmounts + '\'' +
                        ",totalSaleAmounts = '" + totalSaleAmounts + '\'' +
                        ",cashTipAmount = '" + cashTipAmount + '\'' +
                        ",shiftEnd = '" + shiftEnd + '\'' +
                        ",tipAmount = '" + tipAmount + '\'' +
                        ",isCashTipAdjusted = '" + isCashTipAdjusted + '\'' +
                        ",totalCashTipAmount = '" + totalCashTipAmount + '\'' +
                        ",dayTipAmount = '" + dayTipAmount + '\'' +
                        ",totalRemainingCashTipAmount = '" + totalRemainingCashTipAmount + '\'' +
                        ",totalDayCashTipAmount = '" + totalDayCashTipAmount + '\'' +
                        ",payoutAmount = '" + payoutAmount + '\'' +
                        ",startDayAmounts = '" + startDayAmounts + '\'' +
                        "}";
    }
}
