/*
 * Holds one item of a remove-delivery-sale result: amounts, ids, status codes and four untyped
 * values. Apart from responseMsg, which also has a setter, every field is read-only, so values
 * come in only through reflection, with the field names as the keys. Unset numbers stay 0 and
 * unset references stay null.
 */
package com.pelvora.milagro.PojoClass.RemoveDeliverySale;

public class DataItem {

    private String responseMsg;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    private int orderStatus;

    private double deliverySalesPrice;

    private String checkNo;

    private double billAmount;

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

    /**
     * Unlike the double amounts beside it, discountedPrice is an int, so a fractional value cannot
     * be held here.
     */
    public int getDiscountedPrice() {
        return discountedPrice;
    }

    /**
     * This getter and the other three that return Object give no fixed type, so callers must check
     * the runtime class before casting.
     */
    public Object getAppliedSericeCharge() {
        return appliedSericeCharge;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public Object getRedeemedLoyaltyPrice() {
        return redeemedLoyaltyPrice;
    }

    public Object getDeliverySales() {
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

    public Object getAppliedPromocode() {
        return appliedPromocode;
    }

    public int getDeliverySalesApplied() {
        return deliverySalesApplied;
    }

    private double netAmount;

    private double tax;

    private int serviceChargeType;

    private int fullyPromoCodeApplied;

    private int discountedPrice;

    private Object appliedSericeCharge;

    private Object redeemedLoyaltyPrice;

    private Object deliverySales;

    private int discountType;

    private int id;

    private double serviceChargePrice;

    private double taxAmount;

    private Object appliedPromocode;

    private int deliverySalesApplied;
}
