/*
 * One key/value entry read from "b:key" and "b:value". Both are plain strings, and either is null
 * if its key is absent from the JSON object.
 */
package com.pelvora.milagro.MagtekPayment.NewChipResponsePojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class BKeyValuePairOfstringstring {

    @SerializedName("b:key")
    private String bKey;
    @SerializedName("b:value")
    private String bValue;

    public String getBKey() {
        return bKey;
    }

    public void setBKey(String bKey) {
        this.bKey = bKey;
    }

    public String getBValue() {
        return bValue;
    }

    public void setBValue(String bValue) {
        this.bValue = bValue;
    }

}
