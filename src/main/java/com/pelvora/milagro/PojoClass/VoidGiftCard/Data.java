/*
 * Read-only holder of string values returned when a gift card is voided; with no setters or
 * constructor, every field stays null unless filled reflectively, as a JSON mapper does.
 */
package com.pelvora.milagro.PojoClass.VoidGiftCard;

public class Data {

    private String responseMsg;

    private String currentBalance;

    private String authorizationCode;

    private String terminalId;

    private String cardNumber;

    public String getAuthorizationCode(){
        return authorizationCode;
    }

    public String getCurrentBalance(){
        return currentBalance;
    }

    public String getTerminalId(){
        return terminalId;
    }

    public String getCardNumber(){
        return cardNumber;
    }

    public String getResponseMsg() {
        return responseMsg;
    }
}
