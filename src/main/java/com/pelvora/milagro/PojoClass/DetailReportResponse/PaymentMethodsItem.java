/*
 * One payment method row: name, int count and an amount held as a String, so callers parse it for
 * arithmetic.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

public class PaymentMethodsItem {
    private String amount;
    private String name;
    private int count;

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
