/*
 * Status part of a response: an integer code and a status string.
 */
package com.pelvora.milagro.PojoClass.EnterEndDayResponse;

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
