/*
 * Models a response whose "error", "info" and "data" keys map through @SerializedName onto an
 * empty Error, an Info and a list of order-detail items reused from the OnHoldResponse Data type.
 */
package com.pelvora.milagro.PojoClass.SendingAllItemsToKitchen;

import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.OnHoldResponse.Data;

import java.util.List;

public class SendingAgainItemsToKitchenResponse {
    @SerializedName("error")
    private Error error;
    @SerializedName("info")
    private Info info;
    @SerializedName("data")
    private List<Data.OrderDetailsItem> orderDetailsItemList;

    public List<Data.OrderDetailsItem> getData() {
        return orderDetailsItemList;
    }

    public Error getError() {
        return error;
    }

    public Info getInfo() {
        return info;
    }
}
