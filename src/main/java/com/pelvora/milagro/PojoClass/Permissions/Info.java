/*
 * Read-only code and status pair; if unfilled, code is 0 and status is null.
 */
package com.pelvora.milagro.PojoClass.Permissions;

public class Info {
    private int code;
    private String status;

    public int getCode(){
        return code;
    }

    public String getStatus(){
        return status;
    }
}
