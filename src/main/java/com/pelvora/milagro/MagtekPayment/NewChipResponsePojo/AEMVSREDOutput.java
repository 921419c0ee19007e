/*
 * Binds the object under "a:EMVSREDOutput": a nested AAdditionalOutputData pair list plus two
 * scalar strings, each of which Gson leaves null when its key is missing.
 */
package com.pelvora.milagro.MagtekPayment.NewChipResponsePojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AEMVSREDOutput {

    @SerializedName("a:AdditionalOutputData")
    private AAdditionalOutputData aAdditionalOutputData;
    @SerializedName("a:CardID")
    private String aCardID;
    /**
     * Kept as a String rather than a boolean, so the text that arrives is returned unchanged and
     * callers must interpret it themselves.
     */
    @SerializedName("a:IsReplay")
    private String aIsReplay;

    public AAdditionalOutputData getAAdditionalOutputData() {
        return aAdditionalOutputData;
    }

    public void setAAdditionalOutputData(AAdditionalOutputData aAdditionalOutputData) {
        this.aAdditionalOutputData = aAdditionalOutputData;
    }

    public String getACardID() {
        return aCardID;
    }

    public void setACardID(String aCardID) {
        this.aCardID = aCardID;
    }

    public String getAIsReplay() {
        return aIsReplay;
    }

    public void setAIsReplay(String aIsReplay) {
        this.aIsReplay = aIsReplay;
    }

}
