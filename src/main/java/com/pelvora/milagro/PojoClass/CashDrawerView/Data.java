/*
 * Wraps an Amounts object and a response message read from the JSON keys amounts and responseMsg;
 * callers reach every total through getAmounts, which returns null when the amounts key is
 * missing.
 */
package com.pelvora.milagro.PojoClass.CashDrawerView;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("amounts")
    private Amounts amounts;

    @SerializedName("responseMsg")
    private String responseMsg;

    public void setAmounts(Amounts amounts) {
        this.amounts = amounts;
    }

    public Amounts getAmounts() {
        return amounts;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * Embeds the full Amounts.toString text inside quotes, or the word null when amounts is
     * absent.
     */
    @Override
    public String toString() {
        return
                "Data{" +
                        "amounts = '" + amounts + '\'' +
                        ",responseMsg = '" + responseMsg + '\'' +
                        "}";
    }
}
