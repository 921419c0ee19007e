/*
 * Groups the output section of the response: a prefix, additional output data, a card identifier
 * and a replay flag, each bound by Gson from its named JSON key.
 */
package com.pelvora.milagro.MagtekPayment.mai;

import com.google.gson.annotations.SerializedName;

public class EMVSREDOutput {

    @SerializedName("__prefix")
    private String _Prefix;
    @SerializedName("AdditionalOutputData")
    private AdditionalOutputData additionalOutputData;
    @SerializedName("CardID")
    private CardID cardID;
    /**
     * The replay flag is kept as an IsReplay wrapper whose text is a string, not a boolean, so
     * callers compare that text themselves.
     */
    @SerializedName("IsReplay")
    private IsReplay isReplay;

    public String get_Prefix() {
        return _Prefix;
    }

    public void set_Prefix(String _Prefix) {
        this._Prefix = _Prefix;
    }

    public AdditionalOutputData getAdditionalOutputData() {
        return additionalOutputData;
    }

    public void setAdditionalOutputData(AdditionalOutputData additionalOutputData) {
        this.additionalOutputData = additionalOutputData;
    }

    public CardID getCardID() {
        return cardID;
    }

    public void setCardID(CardID cardID) {
        this.cardID = cardID;
    }

    public IsReplay getIsReplay() {
        return isReplay;
    }

    public void setIsReplay(IsReplay isReplay) {
        this.isReplay = isReplay;
    }

}
