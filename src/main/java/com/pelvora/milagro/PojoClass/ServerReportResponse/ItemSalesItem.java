/*
 * One item's sales line: name, count and amount, with the amount held as a String and its share as
 * a double percentage.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

public class ItemSalesItem {
    private double itemPercentage;
    private String itemName;
    private String itemAmount;
    private int itemCount;

    public double getItemPercentage() {
        return itemPercentage;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemAmount() {
        return itemAmount;
    }

    public int getItemCount() {
        return itemCount;
    }

}
