/*
 * One item row: name, amount held as a String, count as int and percentage as double, all
 * read-only.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

public class ItemSalesItem{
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
