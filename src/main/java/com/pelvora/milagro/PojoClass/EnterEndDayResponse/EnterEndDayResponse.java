/*
 * Response wrapper in three parts: Data carrying responseMsg, Error, and Info carrying a numeric
 * code and status.
 */
package com.pelvora.milagro.PojoClass.EnterEndDayResponse;

public class EnterEndDayResponse {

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
