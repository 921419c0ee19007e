/*
 * Read-only wrapper for the data, error and info parts; with no setters or constructor, only
 * reflection fills them.
 */
package com.pelvora.milagro.PojoClass.RedeemGiftCard;

public class GiftCardRedeemResponse {

    private Data data;
    private Error error;
    private Info info;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public Info getInfo() {
        return info;
    }
}
