/*
 * Gson-mapped paid-out summary with a name, an integer count and a double amount. The JSON keys
 * differ in case: payOutAmount has a capital O, while paidoutCount does not.
 */
package com.pelvora.milagro.PojoClass.EndDayMail;

import com.google.gson.annotations.SerializedName;

public class PaidOut {

	@SerializedName("name")
	private String name;

	@SerializedName("paidoutCount")
	private int paidoutCount;

	@SerializedName("payOutAmount")
	private double payOutAmount;
	public int getPaidoutCount() {
		return paidoutCount;
	}

	public String getName() {
		return name;
	}

	public double getPayOutAmount() {
		return payOutAmount;
	}
}
