/*
 * Body of the list reply. Its data rows use AfterOrderSplitItemDetailsItem from another package,
 * while error and info use this package's types; any missing key leaves its field null.
 */
package com.pelvora.milagro.PojoClass.ListByIdByQty;

import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;

import java.util.List;

public class Response {

    @SerializedName("data")
    private List<AfterOrderSplitItemDetailsItem> data;

    @SerializedName("error")
    private Error error;

    @SerializedName("info")
    private Info info;

    public List<AfterOrderSplitItemDetailsItem> getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public Info getInfo() {
        return info;
    }
}
