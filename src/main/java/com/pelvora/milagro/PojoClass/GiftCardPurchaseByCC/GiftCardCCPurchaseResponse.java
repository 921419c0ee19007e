/*
 * Groups a purchase result (Data), an empty error object and a code-and-status info block, each
 * returned as stored by its getter.
 */
package com.pelvora.milagro.PojoClass.GiftCardPurchaseByCC;

public class GiftCardCCPurchaseResponse {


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
