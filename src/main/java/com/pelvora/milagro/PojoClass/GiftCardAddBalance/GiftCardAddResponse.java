/*
 * Wraps a data payload, an empty error object and a code-and-status info block, each behind a
 * getter.
 */
package com.pelvora.milagro.PojoClass.GiftCardAddBalance;

public class GiftCardAddResponse {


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
