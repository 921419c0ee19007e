/*
 * Holds an int code and a String status, readable only through getters.
 */
package com.pelvora.milagro.PojoClass.RedeemGiftCard;

public class Info {

    private int code;
    private String status;

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

}
