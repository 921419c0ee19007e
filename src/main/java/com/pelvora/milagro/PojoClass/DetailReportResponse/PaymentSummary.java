package com.pelvora.milagro.PojoClass.DetailReportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payment summary of a report: the total (a number, passed straight to setMoneyFormat) and one
 * entry per payment method.
 */
public class PaymentSummary {

    @SerializedName("total")
    @Expose
    private double total;
    @SerializedName("paymentMethods")
    @Expose
    private List<PaymentMethodsItem> paymentMethods;

    public double getTotal() {
        return total;
    }

    public List<PaymentMethodsItem> getPaymentMethods() {
        return paymentMethods;
    }

}
