/*
 * Holds category sales: a total kept as a String plus a list of CategorySalesItem rows.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

import java.util.List;

public class CategorySales{
	private String totalAmount;
	private List<CategorySalesItem> categorySales;

	public String getTotalAmount() {
		return totalAmount;
	}

	public List<CategorySalesItem> getCategorySales() {
		return categorySales;
	}
}
