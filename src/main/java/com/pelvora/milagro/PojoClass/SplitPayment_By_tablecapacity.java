/*
 * Serializable record of one split of a table's bill. It carries seat and order identifiers,
 * payment flags, the split's amount and tax, and discount and charge adjustments. One constructor
 * sets every field, and each field has a getter and setter. No method computes anything, so
 * callers work out totals and adjustments and store them as given.
 */
package com.pelvora.milagro.PojoClass;

import java.io.Serializable;

public class SplitPayment_By_tablecapacity implements Serializable {

    /**
     * The first eight fields are private; the rest are package-private, so code in this package
     * can read or write them directly.
     */
    private int tableSeatNo;
    /**
     * Despite its name this holds a double, so fractional values survive; casting it to int
     * truncates, e.g. 2.9 becomes 2.
     */
    private double intTotalRow;
    private int qty;
    /**
     * Payment-done and check-to-pay are separate flags, and setting one does not change the other.
     */
    private boolean isPaymentDone;
    private boolean isCheckToPay;
    /**
     * The order, table and floor map identifiers are strings and are not checked for null or
     * format.
     */
    private String orderId;
    private String tableID;
    private String floormapId;

    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getTableID() { return tableID; }
    public void setTableID(String tableID) { this.tableID = tableID; }
    public String getFloormapId() { return floormapId; }
    public void setFloormapId(String floormapId) { this.floormapId = floormapId; }

    public int getTableSeatNo() { return tableSeatNo; }
    public void setTableSeatNo(int tableSeatNo) { this.tableSeatNo = tableSeatNo; }
    public double getIntTotalRow() { return intTotalRow; }
    public void setIntTotalRow(double intTotalRow) { this.intTotalRow = intTotalRow; }
    public int getQty() { return qty; }
    public void setQty(int qty) { this.qty = qty; }
    public boolean isPaymentDone() { return isPaymentDone; }
    public void setPaymentDone(boolean paymentDone) { isPaymentDone = paymentDone; }
    public boolean isCheckToPay() { return isCheckToPay; }
    public void setCheckToPay(boolean checkToPay) { isCheckToPay = checkToPay; }
    public String getSplitTransactnId() { return splitTransactnId; }
    public void setSplitTransactnId(String splitTransactnId) { this.splitTransactnId = splitTransactnId; }
    public String getSplitNo() { return SplitNo; }
    /**
     * The field is SplitNo with a capital S; the parameter splitNo differs in case, so the bare
     * assignment still writes the field.
     */
    public void setSplitNo(String splitNo) { SplitNo = splitNo; }
    public String getCheckNo() { return checkNo; }
    public void setCheckNo(String checkNo) { this.checkNo = checkNo; }

    public double getTax() { return tax; }
    public void setTax(double tax) { this.tax = tax; }
    /**
     * Tax is kept apart from billAmount; whether the amount already includes it is up to the code
     * that sets both.
     */
    double tax;

    public double getBillAmount() { return billAmount; }
    public void setBillAmount(double billAmount) { this.billAmount = billAmount; }
    public int getPromocodeId() { return promocodeId; }
    public void setPromocodeId(int promocodeId) { this.promocodeId = promocodeId; }
    public int getIsLoyaltyApplied() { return isLoyaltyApplied; }
    public void setIsLoyaltyApplied(int isLoyaltyApplied) { this.isLoyaltyApplied = isLoyaltyApplied; }
    public int getIsTaxExempt() { return isTaxExempt; }
    public void setIsTaxExempt(int isTaxExempt) { this.isTaxExempt = isTaxExempt; }
    public int getIsPartialPayment() { return isPartialPayment; }
    public void setIsPartialPayment(int isPartialPayment) { this.isPartialPayment = isPartialPayment; }
    public double getPartialAmount() { return partialAmount; }
    public void setPartialAmount(double partialAmount) { this.partialAmount = partialAmount; }
    public int getIsServiceCharges() { return isServiceCharges; }
    public void setIsServiceCharges(int isServiceCharges) { this.isServiceCharges = isServiceCharges; }
    public double getServiceChargeFee() { return serviceChargeFee; }
    public void setServiceChargeFee(double serviceChargeFee) { this.serviceChargeFee = serviceChargeFee; }
    public String getLoyaltyPrice() { return loyaltyPrice; }
    public void setLoyaltyPrice(String loyaltyPrice) { this.loyaltyPrice = loyaltyPrice; }
    public double getPromocodePrice() { return promocodePrice; }
    public void setPromocodePrice(double promocodePrice) { this.promocodePrice = promocodePrice; }
    double billAmount;
    int promocodeId;
    int isLoyaltyApplied;
    int isTaxExempt;
    int isPartialPayment;
    double partialAmount;
    int isServiceCharges;
    /**
     * Filled from the constructor parameter serviceChargeFees; the extra s appears only in the
     * parameter name.
     */
    double serviceChargeFee;
    /**
     * The loyalty price is text while promocodePrice is a double, so the two discounts need
     * different handling before they can be combined.
     */
    String loyaltyPrice;
    double promocodePrice;
    String splitTransactnId;
    String SplitNo;
    String checkNo;

    /**
     * Each assignment uses this. because every parameter except serviceChargeFees shares its
     * field's name, SplitNo included; without this. the parameter would be assigned to itself and
     * the field would keep its default.
     */
    public SplitPayment_By_tablecapacity(int tableSeatNo, double intTotalRow, int qty, boolean isPaymentDone,
                                         boolean isCheckToPay, String orderId, String tableID, String floormapId,
                                         String splitTransactnId, String SplitNo, String checkNo, double billAmount, int promocodeId,
                                         int isLoyaltyApplied, int isTaxExempt, int isPartialPayment, double partialAmount,
                                         int isServiceCharges, double serviceChargeFees, String loyaltyPrice, double promocodePrice, double tax) {
        this.tableSeatNo = tableSeatNo;
        this.intTotalRow = intTotalRow;
        this.qty = qty;
        this.isPaymentDone = isPaymentDone;
        this.isCheckToPay = isCheckToPay;
        this.orderId = orderId;
        this.tableID = tableID;
        this.floormapId = floormapId;
        this.splitTransactnId = splitTransactnId;
        this.SplitNo = SplitNo;
        this.checkNo = checkNo;
        this.billAmount = billAmount;
        this.promocodeId = promocodeId;
        this.isLoyaltyApplied = isLoyaltyApplied;
        this.isTaxExempt = isTaxExempt;
        this.isPartialPayment = isPartialPayment;
        this.partialAmount = partialAmount;
        this.isServiceCharges = isServiceCharges;
        this.serviceChargeFee = serviceChargeFees;
        this.loyaltyPrice = loyaltyPrice;
        this.promocodePrice = promocodePrice;
        this.tax = tax;
    }
}
