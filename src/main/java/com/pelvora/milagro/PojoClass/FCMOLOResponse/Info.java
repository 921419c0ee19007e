/*
 * Holds a response code and status; when unset they read 0 and null.
 */
package com.pelvora.milagro.PojoClass.FCMOLOResponse;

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
