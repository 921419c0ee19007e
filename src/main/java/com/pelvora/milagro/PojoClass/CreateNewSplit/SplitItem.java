/*
 * Serializable record of one split: identifiers, money amounts as doubles, check and date strings,
 * and attached printer details.
 */
package com.pelvora.milagro.PojoClass.CreateNewSplit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing a field makes earlier serialized copies unreadable.
 */
public class SplitItem implements Serializable {

    private int id;
    private int splitNo;
    private int transactionId;
    /**
     * Amounts are binary doubles, so sums can drift; for example 0.1 + 0.2 gives
     * 0.30000000000000004, so round before display or comparison.
     */
    private double discountedTax;
    private double netAmount;
    private double billAmount;
    private String orderDate;
    private String checkNo;
    private double initialNetAmount;
    private double tax;
    private double initialBillAmount;
    private String itemSplitData;

    @Expose
    @SerializedName("printerDetails")
    private KitchenAndBarResponse printerDetails;


    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }


    public KitchenAndBarResponse getPrinterDetails() {
        return printerDetails;
    }

    public void setPrinterDetails(KitchenAndBarResponse printerDetails) {
        this.printerDetails = printerDetails;
    }

    public String getItemSplitData() {
        return itemSplitData;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public double getInitialNetAmount() {
        return initialNetAmount;
    }

    public int getSplitNo() {
        return splitNo;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public double getTax() {
        return tax;
    }

    public double getDiscountedTax() {
        return discountedTax;
    }

    public int getId() {
        return id;
    }

    public double getInitialBillAmount() {
        return initialBillAmount;
    }

    public int getTransactionId() {
        return transactionId;
    }
}
