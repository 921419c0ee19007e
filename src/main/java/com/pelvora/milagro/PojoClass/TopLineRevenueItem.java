/*
 * Gson-mapped item with three of the tip share keys; Gson skips any other keys in the JSON, such
 * as categoryTip or percent.
 */
package com.pelvora.milagro.PojoClass;

import com.google.gson.annotations.SerializedName;

public class TopLineRevenueItem {
    @SerializedName("tipShareAmount")
    private String tipShareAmount;

    @SerializedName("tipShareId")
    private int tipShareId;

    @SerializedName("tipShareName")
    private String tipShareName;

    public String getTipShareAmount() {
        return tipShareAmount;
    }

    public int getTipShareId() {
        return tipShareId;
    }

    public String getTipShareName() {
        return tipShareName;
    }
}
