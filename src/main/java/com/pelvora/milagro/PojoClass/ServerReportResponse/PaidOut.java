/*
 * Holds a single named paid-out entry and its amount; Data keeps one of these, not a list.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

public class PaidOut {
    private String name;
    private double payOutAmount;


    public String getName() {
        return name;
    }

    public double getPayOutAmount() {
        return payOutAmount;
    }

}
