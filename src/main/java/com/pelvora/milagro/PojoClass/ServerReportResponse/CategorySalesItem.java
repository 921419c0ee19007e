/*
 * One category's line in a server report: its name, count and percentage as numbers, with the
 * amount held as a String, read through getters only.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

public class CategorySalesItem {
    /**
     * Held as text, so callers must parse it before doing arithmetic.
     */
    private String categoryAmount;
    private int categoryCount;
    private double categoryPercentage;
    private String categoryName;

    public String getCategoryAmount() {
        return categoryAmount;
    }

    public int getCategoryCount() {
        return categoryCount;
    }

    public double getCategoryPercentage() {
        return categoryPercentage;
    }

    public String getCategoryName() {
        return categoryName;
    }



}
