/*
 * Bundles the sections of a server report: closed checks, category and item sales, totals, tips,
 * voids, a paid-out entry, checkout totals, a response message and cash-drawer amounts. Every
 * field but amounts is matched to its JSON key by its own name, since amounts alone carries
 * @SerializedName binding it to "cashDrawer".
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.CashDrawerView.Amounts;

import java.util.List;

public class Data {
    private List<ClosedChecksItem> closedChecks;
    private DailyCategorySalesbyServer dailyCategorySalesbyServer;
    private Total total;
    private ServerTip serverTip;
    private VoidsReport voidsReport;
    private PaidOut paidOut;
    private TotalSales totalSales;
    private ItemSalesByServer itemSalesByServer;
    private CheckoutTotal checkoutTotal;
    private String responseMsg;
    /**
     * The field name differs from its JSON key, so removing this annotation would leave amounts
     * null after parsing.
     */
    @SerializedName("cashDrawer")
    private Amounts amounts;

    public Amounts getAmounts() {
        return amounts;
    }

    /**
     * The only setter in the class, letting callers replace the cash-drawer section after parsing.
     */
    public void setAmounts(Amounts amounts) {
        this.amounts = amounts;
    }

    public List<ClosedChecksItem> getClosedChecks() {
        return closedChecks;
    }

    public DailyCategorySalesbyServer getDailyCategorySalesbyServer() {
        return dailyCategorySalesbyServer;
    }

    public Total getTotal() {
        return total;
    }

    public ServerTip getServerTip() {
        return serverTip;
    }

    public VoidsReport getVoidsReport() {
        return voidsReport;
    }

    public PaidOut getPaidOut() {
        return paidOut;
    }

    public TotalSales getTotalSales() {
        return totalSales;
    }

    public ItemSalesByServer getItemSalesByServer() {
        return itemSalesByServer;
    }

    public CheckoutTotal getCheckoutTotal() {
        return checkoutTotal;
    }

    public String getResponseMsg() {
        return responseMsg;
    }
}
