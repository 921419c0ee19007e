/*
 * Holds a summed check amount and a total tip amount as doubles, exposed through getters only.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

public class Total {
    private double totalTipAmount;
    private double checkAmount;

    public double getCheckAmount() {
        return checkAmount;
    }

    public double getTotalTipAmount() {
        return totalTipAmount;
    }

}
