/*
 * One payment method's line in a checkout total, giving its name, a count and a numeric amount.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

public class PaymentMethodsItem {
    private double amount;
    private String name;
    private int count;

    public double getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
