/*
 * Top-level balance-check reply with the card result under data and status under info. Error
 * resolves to this package's own class, which shadows java.lang.Error.
 */
package com.pelvora.milagro.PojoClass.CheckGiftCardBalance;

public class CheckGiftCardBalanceResponse {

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
