/*
 * Item sales: a String total and a list of ItemSalesItem rows, null when absent.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

import java.util.List;

public class ItemSales{
	private String totalAmount;
	private List<ItemSalesItem> itemSales;

	public String getTotalAmount() {
		return totalAmount;
	}

	public List<ItemSalesItem> getItemSales() {
		return itemSales;
	}
}
