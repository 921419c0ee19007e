/*
 * Status block of the reply; an unfilled code reads 0 and status reads null.
 */
package com.pelvora.milagro.PojoClass.CheckGiftCardBalance;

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
