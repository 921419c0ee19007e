/*
 * Paid-out section: a name, an int count and a double amount, read-only once parsed.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

public class PaidOut {
	private String name;
	private int paidoutCount;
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
