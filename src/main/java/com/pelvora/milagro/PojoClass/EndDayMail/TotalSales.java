/*
 * Gson-mapped totals block of the end-of-day report, covering sales, tax, taxable and tax-exempt
 * sales, refunds, tips, gift cards, loyalty, promo codes, service charges and checks paid, with
 * most values paired with a count. It is read-only and filled by Gson from keys equal to the field
 * names.
 */
package com.pelvora.milagro.PojoClass.EndDayMail;

import com.google.gson.annotations.SerializedName;

public class TotalSales {

	/**
	 * Only totalSales, refund and totalTax are doubles. Every other value, counts included, is
	 * text, so a missing key yields null for those but 0.0 for these three.
	 */
	@SerializedName("totalSales")
	private double totalSales;

	@SerializedName("loyalty")
	private String loyalty;

	/**
	 * refundedTip and collectedTip, with their counts, also appear with different types in this
	 * package's TipPoolItem. The two copies are mapped independently, and nothing here keeps them
	 * in step.
	 */
	@SerializedName("refundedTip")
	private String refundedTip;

	@SerializedName("refundedTipCount")
	private String refundedTipCount;

	@SerializedName("collectedTipCount")
	private String collectedTipCount;

	@SerializedName("totalServiceChargeCount")
	private String totalServiceChargeCount;

	@SerializedName("taxExemptCount")
	private String taxExemptCount;

	/**
	 * numberOfCheckPaid has no matching amount field; it stands alone as a count.
	 */
	@SerializedName("numberOfCheckPaid")
	private String numberOfCheckPaid;

	@SerializedName("totalLoyaltyCount")
	private String totalLoyaltyCount;

	@SerializedName("taxableSalesCount")
	private String taxableSalesCount;

	@SerializedName("taxExempt")
	private String taxExempt;

	@SerializedName("totalTaxCount")
	private String totalTaxCount;

	@SerializedName("refund")
	private double refund;

	@SerializedName("collectedTip")
	private String collectedTip;

	@SerializedName("totalTax")
	private double totalTax;

	@SerializedName("giftCardSalesCount")
	private String giftCardSalesCount;

	@SerializedName("taxableSales")
	private String taxableSales;

	@SerializedName("totalPromoCodeCount")
	private String totalPromoCodeCount;

	@SerializedName("giftCardSales")
	private String giftCardSales;

	@SerializedName("totalRefundCount")
	private String totalRefundCount;

	/**
	 * promoCode and serviceCharge are text values paired by name with totalPromoCodeCount and
	 * totalServiceChargeCount.
	 */
	@SerializedName("promoCode")
	private String promoCode;

	@SerializedName("serviceCharge")
	private String serviceCharge;

	public String getTaxableSalesCount() {
		return taxableSalesCount;
	}

	public String getTotalLoyaltyCount() {
		return totalLoyaltyCount;
	}

	public String getTotalRefundCount() {
		return totalRefundCount;
	}

	public String getTaxExempt() {
		return taxExempt;
	}

	public String getNumberOfCheckPaid() {
		return numberOfCheckPaid;
	}

	public String getLoyalty() {
		return loyalty;
	}

	public String getTaxableSales() {
		return taxableSales;
	}

	public double getTotalSales() {
		return totalSales;
	}

	public String getTotalTaxCount() {
		return totalTaxCount;
	}

	public String getRefundedTip() {
		return refundedTip;
	}

	public String getGiftCardSales() {
		return giftCardSales;
	}

	public String getTaxExemptCount() {
		return taxExemptCount;
	}

	public double getTotalTax() {
		return totalTax;
	}

	public String getRefundedTipCount() {
		return refundedTipCount;
	}

	public String getServiceCharge() {
		return serviceCharge;
	}

	public String getTotalPromoCodeCount() {
		return totalPromoCodeCount;
	}

	public String getTotalServiceChargeCount() {
		return totalServiceChargeCount;
	}

	public String getCollectedTip() {
		return collectedTip;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public String getGiftCardSalesCount() {
		return giftCardSalesCount;
	}

	public String getCollectedTipCount() {
		return collectedTipCount;
	}

	public double getRefund() {
		return refund;
	}
}
