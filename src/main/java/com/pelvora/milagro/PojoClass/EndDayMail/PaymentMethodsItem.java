/*
 * Gson-mapped payment method row with a name, an integer count and an amount held as text, read
 * through getters only.
 */
package com.pelvora.milagro.PojoClass.EndDayMail;

import com.google.gson.annotations.SerializedName;

public class PaymentMethodsItem {

    @SerializedName("amount")
    private String amount;

    @SerializedName("count")
    private int count;

    @SerializedName("name")
    private String name;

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
