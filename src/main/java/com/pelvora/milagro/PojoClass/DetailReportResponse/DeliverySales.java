/*
 * Delivery sales: a double total, unlike the String totals of CategorySales and ItemSales, plus
 * DeliverySalesItem rows.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

import java.util.List;

public class DeliverySales{
	private double totalAmount;
	private List<DeliverySalesItem> deliverySales;

	public double getTotalAmount() {
		return totalAmount;
	}

	public List<DeliverySalesItem> getDeliverySales() {
		return deliverySales;
	}
}
