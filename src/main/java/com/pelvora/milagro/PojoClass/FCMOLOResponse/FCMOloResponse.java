/*
 * Groups a response's info, data and error; with no setters, only reflection-based deserialization
 * fills them.
 */
package com.pelvora.milagro.PojoClass.FCMOLOResponse;

public class FCMOloResponse {

    private Info info;

    private Data data;

    private Error error;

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
