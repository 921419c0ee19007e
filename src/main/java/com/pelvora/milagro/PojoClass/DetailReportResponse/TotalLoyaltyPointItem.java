/*
 * Read-only pair of a loyalty count and a point value; nothing in this class assigns either one.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

public class TotalLoyaltyPointItem {

	private int totalCount;

	private double  loyaltyPoint;

	public int getTotalCount() {
		return totalCount;
	}

	public double getLoyaltyPoint() {
		return loyaltyPoint;
	}
}
