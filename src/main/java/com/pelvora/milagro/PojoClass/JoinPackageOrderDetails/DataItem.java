/*
 * Gson-mapped record for one order in a package-order response: amounts, status, customer, table,
 * check number, date and a nested list of line items. Each field carries a SerializedName equal to
 * its JSON key, so renaming a Java field leaves the wire format unchanged. Getters return fields
 * as stored, setters overwrite them one at a time, and toString prints every field, nested items
 * included.
 */
package com.pelvora.milagro.PojoClass.JoinPackageOrderDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem {

    /**
     * A double, so fractional totals from the JSON survive parsing, even though the setter below
     * accepts only whole numbers.
     */
    @SerializedName("netAmount")
    private double netAmount;

    @SerializedName("orderStatus")
    private int orderStatus;

    /**
     * Declared as Object, so whatever JSON value arrives is kept as it is. Under Gson a number
     * becomes a Double, text becomes a String and null stays null. The same holds for serverId.
     */
    @SerializedName("serverName")
    private Object serverName;

    /**
     * Holds the nested line items; it stays null when the key is absent, so a loop over it needs a
     * null check first.
     */
    @SerializedName("itemDetails")
    private List<ItemDetailsItem> itemDetails;

    @SerializedName("tax")
    private double tax;

    @SerializedName("serverId")
    private Object serverId;

    @SerializedName("customerName")
    private String customerName;

    @SerializedName("billAmount")
    private double billAmount;

    @SerializedName("checkNo")
    private String checkNo;

    /**
     * The JSON key uses a capital ID, unlike the other keys, and must be matched exactly.
     */
    @SerializedName("customerID")
    private int customerID;

    @SerializedName("tableId")
    private int tableId;

    @SerializedName("id")
    private int id;

    @SerializedName("orderDate")
    private String orderDate;

    /**
     * Takes an int and widens it into the double field, so 12 is stored as 12.0 and a value such
     * as 12.5 cannot be set through this method.
     */
    public void setNetAmount(int netAmount) {
        this.netAmount = netAmount;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setServerName(Object serverName) {
        this.serverName = serverName;
    }

    public Object getServerName() {
        return serverName;
    }

    public void setItemDetails(List<ItemDetailsItem> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public List<ItemDetailsItem> getItemDetails() {
        return itemDetails;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getTax() {
        return tax;
    }

    public void setServerId(Object serverId) {
        this.serverId = serverId;
    }

    public Object getServerId() {
        return serverId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Like setNetAmount, accepts an int and widens it, so only whole bill amounts pass through
     * here.
     */
    public void setBillAmount(int billAmount) {
        this.billAmount = billAmount;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

    public int getCustomerID() {
        return customerID;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Wraps each value in single quotes and prints the nested list through
     * ItemDetailsItem.toString, giving for example itemDetails = '[ItemDetailsItem{...}]'.
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "netAmount = '" + netAmount + '\'' +
                        ",orderStatus = '" + orderStatus + '\'' +
                        ",serverName = '" + serverName + '\'' +
                        ",itemDetails = '" + itemDetails + '\'' +
                        ",tax = '" + tax + '\'' +
                        ",serverId = '" + serverId + '\'' +
                        ",customerName = '" + customerName + '\'' +
                        ",billAmount = '" + billAmount + '\'' +
                        ",checkNo = '" + checkNo + '\'' +
                        ",customerID = '" + customerID + '\'' +
                        ",tableId = '" + tableId + '\'' +
                        ",id = '" + id + '\'' +
                        ",orderDate = '" + orderDate + '\'' +
                        "}";
    }
}
