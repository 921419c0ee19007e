/*
 * Gson-mapped payment summary that pairs a text total with one row per payment method, read
 * through getters only.
 */
package com.pelvora.milagro.PojoClass.EndDayMail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentSummary {

    @SerializedName("total")
    private String total;

    @SerializedName("paymentMethods")
    private List<PaymentMethodsItem> paymentMethods;

    public String getTotal() {
        return total;
    }

    public List<PaymentMethodsItem> getPaymentMethods() {
        return paymentMethods;
    }

}
