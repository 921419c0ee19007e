/*
 * Reports voided items and voided groups separately, each as a count of cancellations plus a
 * double total, read through getters only.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

public class VoidsReport {
    private int groupCancelCount;
    private int itemCancelCount;
    private double itemCancel;
    private double groupCancel;

    public int getItemCancelCount() {
        return itemCancelCount;
    }

    public double getItemCancel() {
        return itemCancel;
    }

    public int getGroupCancelCount() {
        return groupCancelCount;
    }

    public double getGroupCancel() {
        return groupCancel;
    }


}
