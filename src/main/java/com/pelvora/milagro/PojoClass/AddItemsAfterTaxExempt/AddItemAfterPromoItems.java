/*
 * Holds one entry of a Gson-parsed result: a check number, order date and table number that have
 * getters only, so they hold what Gson read or stay null, plus printer details that callers can
 * also replace.
 */
package com.pelvora.milagro.PojoClass.AddItemsAfterTaxExempt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;

public class AddItemAfterPromoItems {

    @SerializedName("checkNo")
    private String checkNo;
    @SerializedName("orderDate")
    private String orderDate;
    @SerializedName("tableNo")
    private String tableNo;
    @Expose
    @SerializedName("printerDetails")

    private KitchenAndBarResponse kitchenAndBarResponse;

    public KitchenAndBarResponse getKitchenAndBarResponse() {
        return kitchenAndBarResponse;
    }

    public void setKitchenAndBarResponse(KitchenAndBarResponse kitchenAndBarResponse) {
        this.kitchenAndBarResponse = kitchenAndBarResponse;
    }


    public String getCheckNo() {
        return checkNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getTableNo() {
        return tableNo;
    }
}
