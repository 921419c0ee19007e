/*
 * Carries the card result and a response message, either of which stays null if never set.
 */
package com.pelvora.milagro.PojoClass.CheckGiftCardBalance;

public class Data {

    private CardDetails cardDetails;
    private String responseMsg;

    public CardDetails getCardDetails() {
        return cardDetails;
    }

    public String getResponseMsg() {
        return responseMsg;
    }
}
