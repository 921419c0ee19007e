/*
 * Mutable carrier of what a print job needs: the job kind from IPEnum, order, split and
 * transaction item lists, per-printer kitchen, cold, bar and misc item lists, partial payment
 * details and text for totals, check, table, dates and server. Values go in through setters and
 * come out through getters; no method here validates, copies or computes anything. Each getter
 * returns the stored reference itself, so a list changed through a getter is changed for every
 * holder of this object. Strings start empty except strorderDate, while itemDetails,
 * splitDetailsOfListResponseArrayList and the non-list object fields start null.
 */
package com.pelvora.milagro.PrinterEssentials;

import android.content.Context;

import com.pelvora.milagro.Common.PrintingKitchenAndBarShortcuts;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.DataItem;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactioDataByOrderId;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;

import java.util.ArrayList;
import java.util.List;

public class CreateDataInputs {

    /**
     * Null until setIpEnum is called, so a switch on getIpEnum before then throws
     * NullPointerException.
     */
    IPEnum ipEnum;
    /**
     * Holds one SplitDetailsOfListResponse, not a list; null until set.
     */
    SplitDetailsOfListResponse itemDetailsItem;
    /**
     * Starts null, while itemSplitDetailsItemList below starts as an empty list; readers must
     * handle the two starting states differently.
     */
    List<ItemDetailsItem> itemDetails;
    List<SplitDetailsOfListResponse> splitDetailsOfListResponseArrayList;
    /**
     * Starts as an empty ArrayList, so reading it before setTransactionListByID gives an empty
     * list, not null.
     */
    List<TransactioDataByOrderId.Datum> transactionListByID = new ArrayList<>();
    /**
     * Public as well as exposed by getter and setter; direct writes and setDataItemList replace
     * the same reference, so both routes see one list.
     */
    public List<DataItem> dataItemList = new ArrayList<>();
    PartialPaymentDetails paymentDetails;



    /**
     * These six strings start as empty strings at declaration, so their getters return "" rather
     * than null before any setter runs.
     */
    private String strSaveTransactiontableNo = "";
    private String strSaveCheckNo = "";
    /**
     * Stored as text rather than a boolean, so checks on it must compare against the exact string
     * the caller set.
     */
    private String isToGo = "";
    /**
     * Capitalised name; setCustomerName writes it without this., which works only because its
     * parameter is spelled customerName.
     */
    private String CustomerName = "";
    private String strSaveTransactionDate = "";
    private String strTimeOnly = "";


    /**
     * The four printer item lists start empty; each setter swaps in the caller's list, and a null
     * argument makes the matching getter return null.
     */
    private List<KitchenAndBarResponse.KitchenHotPrinter> kitchenHotPrinterArrayList = new ArrayList<>();
    List<KitchenAndBarResponse.KitchenColdPrinter> kitchenColdPrinterArrayList = new ArrayList<>();
    private List<KitchenAndBarResponse.MiscItemNewItem> miscPrinterArrayList = new ArrayList<>();
    List<KitchenAndBarResponse.BarItemNewItem> barItemNewItemArrayList = new ArrayList<>();
    List<ItemDetailsItem> itemSplitDetailsItemList = new ArrayList<>();


    /**
     * order_amount, tax_tv, total_amount_tv, strToGoFirstName and strPrintStatus get their
     * empty-string start in the constructor, not here; strorderDate has neither and stays null
     * until set.
     */
    String order_amount;
    String tax_tv;
    String total_amount_tv;
    String strToGoFirstName;
    String strorderDate;
    String strPrintStatus;
    /**
     * strCheckNo, checkNo and strSaveCheckNo are three separate fields with their own accessors;
     * setting one never changes the others.
     */
    String strCheckNo = "";
    String checkNo = "";

    /**
     * Amounts are kept as ready-made text; nothing here parses or adds them, so they come back
     * exactly as the caller formatted them.
     */
    String txtOrderPaYDollar = "";
    String txtTaxPaYDollar = "";
    String txtTotalLoyalPointsUsed = "";
    String txtPromocodePaYDollar = "";
    String txtCouponPaidDollar = "";
    String txtServiceChargePaYDollar = "";
    String txtTotalNetPayable = "";
    String strRefundOrBill = "";
    String serverNameToPrint = "";



    private PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts;
    /**
     * Android Context, null until setContext is called; anything needing resources or system
     * services from it must set it first.
     */
    private Context context;

    /**
     * Sets five strings to empty so their getters return "" instead of null; every other field
     * keeps its declaration default.
     */
    public CreateDataInputs() {

        order_amount = "";
        tax_tv = "";
        strToGoFirstName = "";
        strPrintStatus = "";
        total_amount_tv = "";
    }

    public String getServerNameToPrint() {
        return serverNameToPrint;
    }

    public void setServerNameToPrint(String serverNameToPrint) {
        this.serverNameToPrint = serverNameToPrint;
    }

    public String getStrRefundOrBill() {
        return strRefundOrBill;
    }

    public void setStrRefundOrBill(String strRefundOrBill) {
        this.strRefundOrBill = strRefundOrBill;
    }

    public String getTxtTotalNetPayable() {
        return txtTotalNetPayable;
    }

    public void setTxtTotalNetPayable(String txtTotalNetPayable) {
        this.txtTotalNetPayable = txtTotalNetPayable;
    }

    public String getTxtOrderPaYDollar() {
        return txtOrderPaYDollar;
    }

    public void setTxtOrderPaYDollar(String txtOrderPaYDollar) {
        this.txtOrderPaYDollar = txtOrderPaYDollar;
    }

    public String getTxtTaxPaYDollar() {
        return txtTaxPaYDollar;
    }

    public void setTxtTaxPaYDollar(String txtTaxPaYDollar) {
        this.txtTaxPaYDollar = txtTaxPaYDollar;
    }

    public String getTxtTotalLoyalPointsUsed() {
        return txtTotalLoyalPointsUsed;
    }

    public void setTxtTotalLoyalPointsUsed(String txtTotalLoyalPointsUsed) {
        this.txtTotalLoyalPointsUsed = txtTotalLoyalPointsUsed;
    }

    public String getTxtPromocodePaYDollar() {
        return txtPromocodePaYDollar;
    }

    public void setTxtPromocodePaYDollar(String txtPromocodePaYDollar) {
        this.txtPromocodePaYDollar = txtPromocodePaYDollar;
    }

    public String getTxtCouponPaidDollar() {
        return txtCouponPaidDollar;
    }

    public void setTxtCouponPaidDollar(String txtCouponPaidDollar) {
        this.txtCouponPaidDollar = txtCouponPaidDollar;
    }

    public String getTxtServiceChargePaYDollar() {
        return txtServiceChargePaYDollar;
    }

    public void setTxtServiceChargePaYDollar(String txtServiceChargePaYDollar) {
        this.txtServiceChargePaYDollar = txtServiceChargePaYDollar;
    }

    public List<ItemDetailsItem> getItemSplitDetailsItemList() {
        return itemSplitDetailsItemList;
    }

    /**
     * Stores the caller's list itself; later changes the caller makes to that list show up through
     * the getter.
     */
    public void setItemSplitDetailsItemList(List<ItemDetailsItem> itemSplitDetailsItemList) {
        this.itemSplitDetailsItemList = itemSplitDetailsItemList;
    }

    public PartialPaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public void setPaymentDetails(PartialPaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getStrCheckNo() {
        return strCheckNo;
    }

    public void setStrCheckNo(String strCheckNo) {
        this.strCheckNo = strCheckNo;
    }

    public List<DataItem> getDataItemList() {
        return dataItemList;
    }

    /**
     * Assigns the public field, so code still holding the old list no longer sees this object's
     * current list.
     */
    public void setDataItemList(List<DataItem> dataItemList) {
        this.dataItemList = dataItemList;
    }

    public String getStrorderDate() {
        return strorderDate;
    }

    public void setStrorderDate(String strorderDate) {
        this.strorderDate = strorderDate;
    }

    public IPEnum getIpEnum() {
        return ipEnum;
    }

    public void setIpEnum(IPEnum ipEnum) {
        this.ipEnum = ipEnum;
    }

    public List<KitchenAndBarResponse.BarItemNewItem> getBarItemNewItemArrayList() {
        return barItemNewItemArrayList;
    }

    public void setBarItemNewItemArrayList(List<KitchenAndBarResponse.BarItemNewItem> barItemNewItemArrayList) {
        this.barItemNewItemArrayList = barItemNewItemArrayList;
    }

    public List<TransactioDataByOrderId.Datum> getTransactionListByID() {
        return transactionListByID;
    }

    public void setTransactionListByID(List<TransactioDataByOrderId.Datum> transactionListByID) {
        this.transactionListByID = transactionListByID;
    }

    public List<SplitDetailsOfListResponse> getSplitDetailsOfListResponseArrayList() {
        return splitDetailsOfListResponseArrayList;
    }

    public void setSplitDetailsOfListResponseArrayList(List<SplitDetailsOfListResponse> splitDetailsOfListResponseArrayList) {
        this.splitDetailsOfListResponseArrayList = splitDetailsOfListResponseArrayList;
    }

    public SplitDetailsOfListResponse getItemDetailsItem() {
        return itemDetailsItem;
    }

    public void setItemDetailsItem(SplitDetailsOfListResponse itemDetailsItem) {
        this.itemDetailsItem = itemDetailsItem;
    }

    public List<ItemDetailsItem> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(List<ItemDetailsItem> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getTax_tv() {
        return tax_tv;
    }

    public void setTax_tv(String tax_tv) {
        this.tax_tv = tax_tv;
    }

    public String getStrToGoFirstName() {
        return strToGoFirstName;
    }

    public void setStrToGoFirstName(String strToGoFirstName) {
        this.strToGoFirstName = strToGoFirstName;
    }

    public String getStrPrintStatus() {
        return strPrintStatus;
    }

    public void setStrPrintStatus(String strPrintStatus) {
        this.strPrintStatus = strPrintStatus;
    }

    public String getTotal_amount_tv() {
        return total_amount_tv;
    }

    public void setTotal_amount_tv(String total_amount_tv) {
        this.total_amount_tv = total_amount_tv;
    }

    public List<KitchenAndBarResponse.MiscItemNewItem> getMiscPrinterArrayList() {
        return miscPrinterArrayList;
    }

    public void setMiscPrinterArrayList(List<KitchenAndBarResponse.MiscItemNewItem> miscPrinterArrayList) {
        this.miscPrinterArrayList = miscPrinterArrayList;
    }

    public List<KitchenAndBarResponse.KitchenColdPrinter> getKitchenColdPrinterArrayList() {
        return kitchenColdPrinterArrayList;
    }

    public void setKitchenColdPrinterArrayList(List<KitchenAndBarResponse.KitchenColdPrinter> kitchenColdPrinterArrayList) {
        this.kitchenColdPrinterArrayList = kitchenColdPrinterArrayList;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getStrSaveTransactionDate() {
        return strSaveTransactionDate;
    }

    public void setStrSaveTransactionDate(String strSaveTransactionDate) {
        this.strSaveTransactionDate = strSaveTransactionDate;
    }

    public String getStrTimeOnly() {
        return strTimeOnly;
    }

    public void setStrTimeOnly(String strTimeOnly) {
        this.strTimeOnly = strTimeOnly;
    }

    public PrintingKitchenAndBarShortcuts getPrintingKitchenAndBarShortcuts() {
        return printingKitchenAndBarShortcuts;
    }

    public void setPrintingKitchenAndBarShortcuts(PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts) {
        this.printingKitchenAndBarShortcuts = printingKitchenAndBarShortcuts;
    }

    public String getStrSaveTransactiontableNo() {
        return strSaveTransactiontableNo;
    }

    public void setStrSaveTransactiontableNo(String strSaveTransactiontableNo) {
        this.strSaveTransactiontableNo = strSaveTransactiontableNo;
    }

    public String getStrSaveCheckNo() {
        return strSaveCheckNo;
    }

    public void setStrSaveCheckNo(String strSaveCheckNo) {
        this.strSaveCheckNo = strSaveCheckNo;
    }

    public List<KitchenAndBarResponse.KitchenHotPrinter> getKitchenHotPrinterArrayList() {
        return kitchenHotPrinterArrayList;
    }

    public void setKitchenHotPrinterArrayList(List<KitchenAndBarResponse.KitchenHotPrinter> kitchenHotPrinterArrayList) {
        this.kitchenHotPrinterArrayList = kitchenHotPrinterArrayList;
    }

    public String getIsToGo() {
        return isToGo;
    }

    public void setIsToGo(String isToGo) {
        this.isToGo = isToGo;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    /**
     * Assigns CustomerName; a null argument replaces the empty-string default with null.
     */
    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }
}
