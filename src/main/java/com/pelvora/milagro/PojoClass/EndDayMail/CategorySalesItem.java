/*
 * Gson-mapped category sales row with a name, an amount, a count and a percentage, read through
 * getters only.
 */
package com.pelvora.milagro.PojoClass.EndDayMail;

import com.google.gson.annotations.SerializedName;

public class CategorySalesItem {

	/**
	 * The amount, count and percentage are all held as text. Callers must parse them before doing
	 * arithmetic, and each one is null when its key is absent.
	 */
	@SerializedName("categoryAmount")
	private String categoryAmount;

	@SerializedName("categoryCount")
	private String categoryCount;

	@SerializedName("categoryPercentage")
	private String categoryPercentage;

	@SerializedName("categoryName")
	private String categoryName;

	public String getCategoryAmount() {
		return categoryAmount;
	}

	public String getCategoryCount() {
		return categoryCount;
	}

	public String getCategoryPercentage() {
		return categoryPercentage;
	}

	public String getCategoryName() {
		return categoryName;
	}

}
