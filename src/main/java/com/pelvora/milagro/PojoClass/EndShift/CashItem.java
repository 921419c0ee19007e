/*
 * Row type for each entry in the cash block's data list of the shift summary: bill, net, tip and
 * tax amounts, check number, payment method and an integer id.
 */
package com.pelvora.milagro.PojoClass.EndShift;

public class CashItem {

    /**
     * There are no setters or constructor, so fields come only from reflective deserialization and
     * absent keys stay 0 or null.
     */
    private double billAmount;

    private double netAmount;

    private double tipAmount;

    private String checkNo;

    private String paymentMethod;

    private double tax;

    private int id;

    public double getBillAmount() {
        return billAmount;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public double getTax() {
        return tax;
    }

    public int getId() {
        return id;
    }
}
