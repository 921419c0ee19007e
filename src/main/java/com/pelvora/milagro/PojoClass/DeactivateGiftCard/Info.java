/*
 * Holds a status string and an int code; when unset, code reads 0 and status null.
 */
package com.pelvora.milagro.PojoClass.DeactivateGiftCard;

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
