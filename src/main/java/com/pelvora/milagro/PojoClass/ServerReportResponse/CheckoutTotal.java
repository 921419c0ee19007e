/*
 * Checkout totals for a server report: sales tax, tips and grand total as Strings, plus a
 * breakdown held in PaymentMethodsItem entries.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

import java.util.List;

public class CheckoutTotal {
    private String totSlsTax;
    private String tipsToSeerver;
    private String total;
    /**
     * Null when the source has no such list.
     */
    private List<PaymentMethodsItem> paymentMethods;

    public String getTotal() {
        return total;
    }

    public String getTipsToSeerver() {
        return tipsToSeerver;
    }

    public List<PaymentMethodsItem> getPaymentMethods() {
        return paymentMethods;
    }

    public String getTotSlsTax() {
        return totSlsTax;
    }


}
