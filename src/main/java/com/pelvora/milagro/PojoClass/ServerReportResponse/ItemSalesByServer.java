/*
 * Pairs a report's per-item sales lines with their total amount, the total kept as a String rather
 * than a number.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

import java.util.List;

public class ItemSalesByServer {
    private String totalAmount;
    private List<ItemSalesItem> itemSales;

    public String getTotalAmount() {
        return totalAmount;
    }

    public List<ItemSalesItem> getItemSales() {
        return itemSales;
    }


}
