/*
 * Gson-mapped payload of the end-of-day report, holding the cash drawer, the date range, voids,
 * paid out, tip pool, total sales, promo summary, payment summary, category sales, a receipt image
 * string and a response message. It nests the other types in this package and is reached through
 * EndDayReportMailResponse.getData. Only the first four fields have setters; the rest are filled
 * by Gson and exposed read-only.
 */
package com.pelvora.milagro.PojoClass.EndDayMail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("cashDrawer")
    private CashDrawer cashDrawer;
    @SerializedName("receiptImageUrlBase64")
    private String receiptImageUrlBase64;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    /**
     * The JSON key is void, which is a Java keyword, so the field takes another name and this
     * annotation ties the two together.
     */
    @SerializedName("void")
    private List<JsonMemberVoidItem> jsonMemberVoid;
    @SerializedName("paidOut")
    private PaidOut paidOut;
    @SerializedName("tipPool")
    private TipPoolItem tipPool;
    @SerializedName("totalSales")
    private TotalSales totalSales;
    /**
     * Unlike the other sections, promoSummary is a bare list mapped to the nested PromoListItem
     * below, not a wrapper that also carries a total.
     */
    @SerializedName("promoSummary")
    private List<PromoListItem> promoSummary;
    @SerializedName("paymentSummary")
    private PaymentSummary paymentSummary;
    @SerializedName("categorySales")
    private List<CategorySalesItem> categorySales;
    @SerializedName("responseMsg")
    private String responseMsg;

    public CashDrawer getCashDrawer() {
        return cashDrawer;
    }

    public void setCashDrawer(CashDrawer cashDrawer) {
        this.cashDrawer = cashDrawer;
    }

    public String getReceiptImageUrlBase64() {
        return receiptImageUrlBase64;
    }

    public void setReceiptImageUrlBase64(String receiptImageUrlBase64) {
        this.receiptImageUrlBase64 = receiptImageUrlBase64;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<JsonMemberVoidItem> getJsonMemberVoid() {
        return jsonMemberVoid;
    }

    public PaidOut getPaidOut() {
        return paidOut;
    }

    public TipPoolItem getTipPool() {
        return tipPool;
    }

    public TotalSales getTotalSales() {
        return totalSales;
    }

    public List<PromoListItem> getPromoSummary() {
        return promoSummary;
    }

    public PaymentSummary getPaymentSummary() {
        return paymentSummary;
    }

    public List<CategorySalesItem> getCategorySales() {
        return categorySales;
    }

    public String getResponseMsg() {
        return responseMsg;
    }


    /**
     * Static nested, so it can be created without a Data instance. It has no annotations, so its
     * JSON keys are the field names promoCount, promocode and discountAmount.
     */
    public static class PromoListItem {

        private int promoCount;

        private String promocode;

        private double discountAmount;

        public int getPromoCount() {
            return promoCount;
        }

        public String getPromocode() {
            return promocode;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

    }
}
