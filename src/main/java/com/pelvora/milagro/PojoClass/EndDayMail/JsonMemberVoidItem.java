/*
 * Gson-mapped void summary row with counts and amounts for item cancels and group cancels.
 */
package com.pelvora.milagro.PojoClass.EndDayMail;

import com.google.gson.annotations.SerializedName;

public class JsonMemberVoidItem {

    @SerializedName("itemCancelCount")
    private String itemCancelCount;
    /**
     * groupCancel is the only numeric field here. itemCancel and both counts are text, so they
     * need parsing and are null when their keys are missing.
     */
    @SerializedName("groupCancel")
    private double groupCancel;
    @SerializedName("itemCancel")
    private String itemCancel;
    @SerializedName("groupCancelCount")
    private String groupCancelCount;

    public String getItemCancelCount() {
        return itemCancelCount;
    }

    public String getItemCancel() {
        return itemCancel;
    }

    public String getGroupCancelCount() {
        return groupCancelCount;
    }

    public double getGroupCancel() {
        return groupCancel;
    }

}
