/*
 * Groups a report's category sales lines with their overall total, kept as a String like the
 * per-category amounts.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

import java.util.List;

public class DailyCategorySalesbyServer {
    private String totalAmount;
    private List<CategorySalesItem> categorySales;

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<CategorySalesItem> getCategorySales() {
        return categorySales;
    }

}
