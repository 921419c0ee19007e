/*
 * One delivery row: a double amount, an int count and a String under the deliverySales key.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

public class DeliverySalesItem{
	private double amount;
	private int count;
	private String deliverySales;

	public double getAmount() {
		return amount;
	}

	public int getCount() {
		return count;
	}

	public String getDeliverySales() {
		return deliverySales;
	}
}
