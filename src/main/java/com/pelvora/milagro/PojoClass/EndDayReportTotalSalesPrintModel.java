/*
 * Holds a fixed set of end-of-day figures as twenty-seven Strings, filled once by the only
 * constructor. There are no getters or setters and the fields are package-private, so only code in
 * this package, or reflection, can read them back. Values arrive already formatted as text;
 * nothing here parses, totals or checks them.
 */
package com.pelvora.milagro.PojoClass;

public class EndDayReportTotalSalesPrintModel {

    String taxable_sales;
    String taxableSalesCount;

    String taxableSales;
    String tax_exempt_sales ;
    String taxExemptCount ;
    String taxExempt;
    String tax ;
    String totalTaxCount ;
    String totalTax ;
    String service_charge ;
    String totalServiceChargeCount ;
    String serviceChargeCount ;
    String serviceCharges;

    String giftCardSalesCount ;
    String giftCardSales ;
    String tip ;
    String collectedTipCount ;
    String collectedTip ;

    /**
     * Names ending in 1, such as loyalty1 and refund1, sit beside a field of the same base name.
     * They are separate values and must not be merged.
     */
    String loyalty ;
    String totalLoyaltyCount ;
    String loyalty1;
    String promo_code ;
    String totalPromoCodeCount ;
    String promoCode ;

    String refund ;
    String totalRefundCount ;
    String refund1;

    /**
     * Every argument is a String, so the compiler cannot catch two swapped values. Pass them in
     * the declared order: mostly three per category, four for the service charge group and two for
     * gift card sales.
     */
    public EndDayReportTotalSalesPrintModel(String taxable_sales, String taxableSalesCount, String taxableSales, String tax_exempt_sales, String taxExemptCount, String taxExempt, String tax, String totalTaxCount, String totalTax, String service_charge, String totalServiceChargeCount, String serviceChargeCount, String serviceCharges, String giftCardSalesCount, String giftCardSales, String tip, String collectedTipCount, String collectedTip, String loyalty, String totalLoyaltyCount, String loyalty1, String promo_code, String totalPromoCodeCount, String promoCode, String refund, String totalRefundCount, String refund1) {
        this.taxable_sales = taxable_sales;
        this.taxableSalesCount = taxableSalesCount;
        this.taxableSales = taxableSales;
        this.tax_exempt_sales = tax_exempt_sales;
        this.taxExemptCount = taxExemptCount;
        this.taxExempt = taxExempt;
        this.tax = tax;
        this.totalTaxCount = totalTaxCount;
        this.totalTax = totalTax;
        this.service_charge = service_charge;
        this.totalServiceChargeCount = totalServiceChargeCount;
        this.serviceChargeCount = serviceChargeCount;
        this.serviceCharges = serviceCharges;
        this.giftCardSalesCount = giftCardSalesCount;
        this.giftCardSales = giftCardSales;
        this.tip = tip;
        this.collectedTipCount = collectedTipCount;
        this.collectedTip = collectedTip;
        this.loyalty = loyalty;
        this.totalLoyaltyCount = totalLoyaltyCount;
        this.loyalty1 = loyalty1;
        this.promo_code = promo_code;
        this.totalPromoCodeCount = totalPromoCodeCount;
        this.promoCode = promoCode;
        this.refund = refund;
        this.totalRefundCount = totalRefundCount;
        this.refund1 = refund1;
    }
}
