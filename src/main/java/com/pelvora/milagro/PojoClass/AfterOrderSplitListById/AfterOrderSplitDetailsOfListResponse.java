/*
 * Top-level result for a split list as Gson reads it: a list of AfterOrderDetailsItem under
 * "details" and an int "splitId". A missing key leaves details null and splitId 0, so callers must
 * null-check the list before iterating. toString prints both, each element through its own
 * toString.
 */
package com.pelvora.milagro.PojoClass.AfterOrderSplitListById;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AfterOrderSplitDetailsOfListResponse {

    @SerializedName("details")
    private List<AfterOrderDetailsItem> details;

    @SerializedName("splitId")
    private int splitId;

    public void setDetails(List<AfterOrderDetailsItem> details) {
        this.details = details;
    }

    public List<AfterOrderDetailsItem> getDetails() {
        return details;
    }

    public void setSplitId(int splitId) {
        this.splitId = splitId;
    }

    public int getSplitId() {
        return splitId;
    }

    @Override
    public String toString() {
        return "SplitDetailsOfListResponse{" +
                "details = '" + details + '\'' +
                ",splitId = '" + splitId + '\'' +
                "}";
    }
}
