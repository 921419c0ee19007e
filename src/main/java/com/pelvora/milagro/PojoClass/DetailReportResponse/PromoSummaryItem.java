/*
 * Holds a promo summary: a total amount and a list of per-code rows, each with a code, its use
 * count and its discount amount. The outer class has setters, but the nested rows have only
 * getters, so their fields stay 0 or null unless something sets them by reflection.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

import java.util.List;

public class PromoSummaryItem {

	private double totalAmount;

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public List<PromoListItem> getPromoCodeList() {
		return promoCodeList;
	}

	public void setPromoCodeList(List<PromoListItem> promoCodeList) {
		this.promoCodeList = promoCodeList;
	}

	private List<PromoListItem> promoCodeList;

	public static class PromoListItem {

		private int promoCount;
		public int getPromoCount() {
			return promoCount;
		}
		public String getPromocode() {
			return promocode;
		}
		public double getDiscountAmount() {
			return discountAmount;
		}
		private String promocode;

		private double discountAmount;
	}
}
