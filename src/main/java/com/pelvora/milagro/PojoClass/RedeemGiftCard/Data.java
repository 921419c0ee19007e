/*
 * Read-only holder of a gift-card redemption result. With no @SerializedName, Gson matches JSON
 * keys to these field names by default.
 */
package com.pelvora.milagro.PojoClass.RedeemGiftCard;

public class Data {

    private String cardNumber;
    private String authorizationCode;
    private String responseMsg;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }
}
