/*
 * Status block holding an integer code and a status string, exposed only through getters.
 */
package com.pelvora.milagro.PojoClass.GiftCardAddBalance;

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
