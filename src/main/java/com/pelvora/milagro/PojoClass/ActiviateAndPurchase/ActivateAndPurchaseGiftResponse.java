/*
 * Read-only holder of a response's data, error and info parts; no code assigns these fields, so
 * they start null.
 */
package com.pelvora.milagro.PojoClass.ActiviateAndPurchase;

public class ActivateAndPurchaseGiftResponse {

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
