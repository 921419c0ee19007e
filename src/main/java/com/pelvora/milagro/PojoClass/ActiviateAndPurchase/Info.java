/*
 * Read-only status pair; code is a primitive int, so an unset code reads as 0.
 */
package com.pelvora.milagro.PojoClass.ActiviateAndPurchase;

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
