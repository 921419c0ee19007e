/*
 * Groups one split of an order being paid by item choice. It holds the SplitPayment_By_ItemChoice
 * entries, the order id, split transaction id, split and check numbers, a payment total, two
 * status flags and a list of CreateSpliPayment DataItem objects. The nine-argument constructor
 * fills every field at once, and the setters change them later. The class is Serializable, so Java
 * serialization of an instance also writes both lists.
 */
package com.pelvora.milagro.PojoClass;

import com.pelvora.milagro.PojoClass.CreateSpliPayment.DataItem;

import java.io.Serializable;
import java.util.List;

public class SplitByItemChoiceParentModel implements Serializable {
    private List<SplitPayment_By_ItemChoice> splitPayment_by_itemChoiceList;
    /**
     * These two flags are independent; the class does not keep them exclusive, so both can be true
     * at the same time.
     */
    boolean isPaymentdoneParent;
    boolean isPayingParent;
    double paymentTotal ;
    /**
     * The ids and numbers are kept as Strings and are never parsed here.
     */
    private String strOrderID,splitTransactionId,splitNo,checkNo;

    public List<SplitPayment_By_ItemChoice> getSplitPayment_by_itemChoiceList() {
        return splitPayment_by_itemChoiceList;
    }

    public void setSplitPayment_by_itemChoiceList(List<SplitPayment_By_ItemChoice> splitPayment_by_itemChoiceList) {
        this.splitPayment_by_itemChoiceList = splitPayment_by_itemChoiceList;
    }

    public String getStrOrderID() {
        return strOrderID;
    }

    public void setStrOrderID(String strOrderID) {
        this.strOrderID = strOrderID;
    }

    public String getSplitTransactionId() {
        return splitTransactionId;
    }

    public void setSplitTransactionId(String splitTransactionId) {
        this.splitTransactionId = splitTransactionId;
    }

    public String getSplitNo() {
        return splitNo;
    }

    public void setSplitNo(String splitNo) {
        this.splitNo = splitNo;
    }

    public String getCheckNo()
    {
        return checkNo;
    }

    public void setCheckNo(String checkNo)
    {
        this.checkNo = checkNo;
    }

    /**
     * Accessors for the boolean fields named isX drop one "is": setPaymentdoneParent writes
     * isPaymentdoneParent.
     */
    public boolean isPaymentdoneParent() {
        return isPaymentdoneParent;
    }

    public void setPaymentdoneParent(boolean paymentdoneParent) {
        isPaymentdoneParent = paymentdoneParent;
    }

    public boolean isPayingParent() {
        return isPayingParent;
    }

    public void setPayingParent(boolean payingParent) {
        isPayingParent = payingParent;
    }

    public double getPaymentTotal() {
        return paymentTotal;
    }

    public void setPaymentTotal(double paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    /**
     * Unlike the first list this field is package-private, so classes in the same package can also
     * read or replace it directly without the accessors.
     */
    List<DataItem> dataItemListCreateSplitPay;

    public List<DataItem> getDataItemListCreateSplitPay() {
        return dataItemListCreateSplitPay;
    }

    public void setDataItemListCreateSplitPay(List<DataItem> dataItemListCreateSplitPay) {
        this.dataItemListCreateSplitPay = dataItemListCreateSplitPay;
    }

    /**
     * strOrderID comes before the list, unlike the field order. SplitTransactionId, splitNo and
     * checkNo are adjacent Strings, so the compiler cannot catch a swap among them. Both lists are
     * stored by reference, not copied.
     */
    public SplitByItemChoiceParentModel(String strOrderID, List<SplitPayment_By_ItemChoice> splitPayment_by_itemChoiceList, boolean isPaymentdoneParent, boolean isPayingParent, double paymentTotal, String SplitTransactionId, String splitNo,String checkNo,List<DataItem> dataItemListCreateSplitPays) {
        this.splitPayment_by_itemChoiceList = splitPayment_by_itemChoiceList;
        this.strOrderID = strOrderID;
        this.isPaymentdoneParent = isPaymentdoneParent;
        this.isPayingParent = isPayingParent;
        this.paymentTotal = paymentTotal;
        this.splitTransactionId = SplitTransactionId;
        this.splitNo = splitNo;
        this.checkNo = checkNo;
        this.dataItemListCreateSplitPay = dataItemListCreateSplitPays;
    }
}
