/*
 * One closed check in a server report, pairing its amount, tip and combined amount with a payment
 * method name and a last4Digits string.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

public class ClosedChecksItem {
    private double tipAmount;
    private String paymentMethod;
    /**
     * Stored as received; nothing here checks that it equals checkAmount plus tipAmount.
     */
    private double checkAmtwithTip;
    private String last4Digits;
    private double checkAmount;

    public double getCheckAmtwithTip() {
        return checkAmtwithTip;
    }

    public double getCheckAmount() {
        return checkAmount;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

}
