/*
 * Status block with an integer code and a status string, readable only through getters.
 */
package com.pelvora.milagro.PojoClass.GetPosUsersByLocationId;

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
