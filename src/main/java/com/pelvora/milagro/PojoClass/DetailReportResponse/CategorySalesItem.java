/*
 * One row of the category breakdown: name, amount held as a String, count as int and percentage as
 * double; only getters, so values arrive reflectively.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

public class CategorySalesItem{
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
