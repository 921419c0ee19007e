/*
 * Holds one service-charge result for a check: bill, net, discount, loyalty, tax and
 * service-charge amounts, plus an id, check number, type codes, an order status and a response
 * message. Every field carries @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation
 * still reads and writes each of them. Most fields pair a plain getter with a plain setter that
 * store and return the value unchanged, with no validation or derived values.
 */
package com.pelvora.milagro.PojoClass.ServiceChargeApply;

import com.google.gson.annotations.Expose;

public class Datum {

    /**
     * Amounts use boxed Double, so a key missing from the JSON leaves null rather than zero, and
     * unboxing such a getter result into a double throws NullPointerException.
     */
    @Expose
    private Double billAmount;
    @Expose
    private String checkNo;
    /**
     * An Integer code whose values this class does not define; null means the key was absent.
     */
    @Expose
    private Integer discountType;
    @Expose
    private Double discountedPrice;
    @Expose
    private Integer fullyPromoCodeApplied;
    @Expose
    private Integer id;
    @Expose
    private Double netAmount;
    /**
     * Declared as Object, so Gson yields whatever JSON shape arrives, such as a map, a list, a
     * String or a Double for numbers.
     */
    @Expose
    private java.lang.Object appliedPromocode;
    /**
     * Held as a Long, unlike the Integer codes beside it.
     */
    @Expose
    private Long orderStatus;
    @Expose
    private Double redeemedLoyaltyPrice;
    @Expose
    private Double ser;
    @Expose
    private Double serviceChargeFee;
    @Expose
    private Double serviceChargePrice;
    @Expose
    private Integer serviceChargeType;
    @Expose
    private Double tax;
    @Expose
    private Double taxAmount;
    @Expose
    private String responseMsg;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    /**
     * Returns the raw parsed value, so callers must check its runtime type before casting.
     */
    public Object getAppliedPromocode() {
        return appliedPromocode;
    }

    public void setAppliedPromocode(Object appliedPromocode) {
        this.appliedPromocode = appliedPromocode;
    }

    public Double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(Double billAmount) {
        this.billAmount = billAmount;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public Integer getDiscountType() {
        return discountType;
    }

    public void setDiscountType(Integer discountType) {
        this.discountType = discountType;
    }

    public Double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(Double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public Integer getFullyPromoCodeApplied() {
        return fullyPromoCodeApplied;
    }

    public void setFullyPromoCodeApplied(Integer fullyPromoCodeApplied) {
        this.fullyPromoCodeApplied = fullyPromoCodeApplied;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public Long getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Long orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Double getRedeemedLoyaltyPrice() {
        return redeemedLoyaltyPrice;
    }

    public void setRedeemedLoyaltyPrice(Double redeemedLoyaltyPrice) {
        this.redeemedLoyaltyPrice = redeemedLoyaltyPrice;
    }

    public Double getServiceChargeFee() {
        return serviceChargeFee;
    }

    public void setServiceChargeFee(Double serviceChargeFee) {
        this.serviceChargeFee = serviceChargeFee;
    }

    public Double getServiceChargePrice() {
        return serviceChargePrice;
    }

    public void setServiceChargePrice(Double serviceChargePrice) {
        this.serviceChargePrice = serviceChargePrice;
    }

    public Integer getServiceChargeType() {
        return serviceChargeType;
    }

    public void setServiceChargeType(Integer serviceChargeType) {
        this.serviceChargeType = serviceChargeType;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

}
