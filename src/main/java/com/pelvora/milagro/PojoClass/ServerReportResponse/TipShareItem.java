/*
 * One tip-share entry, giving a name with the amount and percent assigned to it, exposed through
 * getters only.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

public class TipShareItem {
    private double amount;
    private double percent;
    private String name;

    public double getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public double getPercent() {
        return percent;
    }

}
