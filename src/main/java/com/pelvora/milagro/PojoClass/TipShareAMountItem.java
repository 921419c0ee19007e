/*
 * Gson-mapped tip share entry holding a category, name, id, percent and an amount kept as a
 * string.
 */
package com.pelvora.milagro.PojoClass;

import com.google.gson.annotations.SerializedName;

public class TipShareAMountItem {
    @SerializedName("categoryTip")
    private String categoryTip;

    @SerializedName("tipShareAmount")
    private String tipShareAmount;

    @SerializedName("tipShareId")
    private int tipShareId;

    /**
     * Gson reads percent as an int, so a fractional JSON number here fails parsing; absent keys
     * leave 0 or null.
     */
    @SerializedName("percent")
    private int percent;

    @SerializedName("tipShareName")
    private String tipShareName;

    public String getCategoryTip() {
        return categoryTip;
    }

    public String getTipShareAmount() {
        return tipShareAmount;
    }

    public int getTipShareId() {
        return tipShareId;
    }

    public int getPercent() {
        return percent;
    }

    public String getTipShareName() {
        return tipShareName;
    }
}
