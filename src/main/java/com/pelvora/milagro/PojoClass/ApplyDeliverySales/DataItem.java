/*
 * Holds the results for one check after a delivery-sales charge is applied: bill, net, tax,
 * service charge, discount, loyalty and delivery-sales amounts, plus integer codes and flags for
 * their types and state. Only responseMsg has a setter, so every other field keeps the value it
 * was given when the object was filled, or the Java default of 0, 0.0 or null. The getters hand
 * back those stored values unchanged; nothing here derives one amount from another.
 */
package com.pelvora.milagro.PojoClass.ApplyDeliverySales;

public class DataItem {

    private String responseMsg;

    private int orderStatus;

    /**
     * Money amounts in this class are doubles, so sums can carry binary rounding: 0.1 plus 0.2
     * gives 0.30000000000000004, not 0.3.
     */
    private double discountedPrice;

    /**
     * Kept as an int rather than a boolean, so what counts as applied rests on the numeric value
     * supplied.
     */
    private int fullyPromoCodeApplied;

    private double netAmount;

    private double tax;

    private int discountType;

    private String appliedPromocode;

    private int serviceChargeType;

    private int deliverySalesApplied;

    private double redeemedLoyaltyPrice;

    private double taxAmount;

    private String checkNo;

    private double billAmount;

    private double serviceChargePrice;

    private String deliverySales;

    private double deliverySalesPrice;

    private int id;

    private String appliedSericeCharge;


    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public double getDeliverySalesPrice() {
        return deliverySalesPrice;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public double getTax() {
        return tax;
    }

    public int getServiceChargeType() {
        return serviceChargeType;
    }

    public int getFullyPromoCodeApplied() {
        return fullyPromoCodeApplied;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public String getAppliedSericeCharge() {
        return appliedSericeCharge;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public double getRedeemedLoyaltyPrice() {
        return redeemedLoyaltyPrice;
    }

    public String getDeliverySales() {
        return deliverySales;
    }

    public int getDiscountType() {
        return discountType;
    }

    public int getId() {
        return id;
    }

    public double getServiceChargePrice() {
        return serviceChargePrice;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public String getAppliedPromocode() {
        return appliedPromocode;
    }

    public int getDeliverySalesApplied() {
        return deliverySalesApplied;
    }
}
