/*
 * Wraps a Gson-parsed reply: a list of AddItemAfterPromoItems under "data", with "info" and
 * "error" beside it; all three are read-only and null when their key is missing.
 */
package com.pelvora.milagro.PojoClass.AddItemsAfterTaxExempt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddItemAfterPromoResponse {

    @SerializedName("data")
    private List<AddItemAfterPromoItems> data;

    @SerializedName("info")
    private Info info;

    @SerializedName("error")
    private Error error;

    public List<AddItemAfterPromoItems> getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public Info getInfo() {
        return info;
    }

}
