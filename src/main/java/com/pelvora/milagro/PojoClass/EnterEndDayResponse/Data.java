/*
 * Holds a single response message string, with a getter and no setter.
 */
package com.pelvora.milagro.PojoClass.EnterEndDayResponse;

public class Data {


    private String responseMsg;

    public String getResponseMsg() {
        return responseMsg;
    }
}
