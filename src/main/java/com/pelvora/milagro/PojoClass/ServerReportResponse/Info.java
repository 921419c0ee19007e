/*
 * Holds a response's numeric code and status text, read through getters only.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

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
