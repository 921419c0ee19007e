/*
 * Summarises tips against sales as doubles, with a sales percentage and a list of tip-share
 * entries, each holding a name, amount and percent.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

import java.util.List;

public class ServerTip {
    private double totalTips;
    private double totalSales;
    private double salesPercent;
    private List<TipShareItem> tipShare;

    public double getSalesPercent() {
        return salesPercent;
    }

    public List<TipShareItem> getTipShare() {
        return tipShare;
    }

    public double getTotalSales() {
        return totalSales;
    }

    public double getTotalTips() {
        return totalTips;
    }

}
