/*
 * Status text and numeric code; code reads 0 and status null when nothing has set them.
 */
package com.pelvora.milagro.PojoClass.CreateNewSplit;

public class Info {

    private String status;
    private int code;


    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }
}
