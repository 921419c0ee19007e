/*
 * Mutable bill snapshot after a coupon attempt, with amounts, tax and service charge as doubles,
 * status and discount codes as ints, and a coupon string and message. Each setter only assigns its
 * own field, so callers may overwrite received values freely.
 */
package com.pelvora.milagro.PojoClass.CoupanCode;

public class DataItem {

    private String appliedCoupon;
    /**
     * Primitive doubles default to 0.0, so an amount that never arrived cannot be told apart from
     * a real zero; for example, an unfilled taxAmount reads 0.0.
     */
    private double appliedSericeCharge;
    private double billAmount;
    private String checkNo;
    /**
     * discountType, fullyCouponCodeApplied and orderStatus are raw ints; no constants here give
     * them meaning, and they default to 0.
     */
    private int discountType;
    /**
     * Money is held as binary floating point, where 0.1 + 0.2 gives 0.30000000000000004, so round
     * before display or equality checks.
     */
    private double discountedPrice;
    private int fullyCouponCodeApplied;
    private int id;
    private double netAmount;
    private int orderStatus;
    private double redeemedLoyaltyPrice;
    private String responseMsg;
    private double serviceChargePrice;
    /**
     * Unlike the int codes, this is a double, so setting it with 1 stores 1.0 and == checks depend
     * on the value being exact.
     */
    private double serviceChargeType;
    private double tax;
    private double taxAmount;
    /**
     * Stored as given; nothing here recomputes it from billAmount, discountedPrice, tax or
     * charges, so changing those through setters leaves this value unchanged.
     */
    private double totalRemainingBillAmount;

    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * Setters do no validation: null strings, negative amounts and NaN all pass through unchanged.
     */
    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getAppliedCoupon() {
        return appliedCoupon;
    }

    public void setAppliedCoupon(String appliedCoupon) {
        this.appliedCoupon = appliedCoupon;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getFullyCouponCodeApplied() {
        return fullyCouponCodeApplied;
    }

    public void setFullyCouponCodeApplied(int fullyCouponCodeApplied) {
        this.fullyCouponCodeApplied = fullyCouponCodeApplied;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getServiceChargeType() {
        return serviceChargeType;
    }

    public void setServiceChargeType(double serviceChargeType) {
        this.serviceChargeType = serviceChargeType;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public double getAppliedSericeCharge() {
        return appliedSericeCharge;
    }

    public void setAppliedSericeCharge(double appliedSericeCharge) {
        this.appliedSericeCharge = appliedSericeCharge;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public double getRedeemedLoyaltyPrice() {
        return redeemedLoyaltyPrice;
    }

    public void setRedeemedLoyaltyPrice(double redeemedLoyaltyPrice) {
        this.redeemedLoyaltyPrice = redeemedLoyaltyPrice;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getServiceChargePrice() {
        return serviceChargePrice;
    }

    public void setServiceChargePrice(double serviceChargePrice) {
        this.serviceChargePrice = serviceChargePrice;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getTotalRemainingBillAmount() {
        return totalRemainingBillAmount;
    }

    public void setTotalRemainingBillAmount(double totalRemainingBillAmount) {
        this.totalRemainingBillAmount = totalRemainingBillAmount;
    }
}
