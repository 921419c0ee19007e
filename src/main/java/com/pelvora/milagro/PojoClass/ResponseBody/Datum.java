/*
 * Holds one order record from a server listing as a Gson-mapped bean with no behaviour. It covers
 * order id and date, table and floor-map placement, bill and net amounts, customer, server, item
 * lines and payment methods. The type of each field decides what a missing key leaves behind.
 * Boxed Integer and String fields stay null, while the primitive double and int fields read as 0.
 * Most amounts arrive as text, but the delivery price is a double and the tip carries no Gson
 * annotations at all.
 */
package com.pelvora.milagro.PojoClass.ResponseBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Datum {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("orderDate")
    @Expose
    private String orderDate;
    @SerializedName("tableId")
    @Expose
    private Integer tableId;
    @SerializedName("tableNo")
    @Expose
    private String tableNo;

    /**
     * Bill and net amounts are kept as the server's text. Convert them before arithmetic, and
     * expect null when the keys are missing.
     */
    @SerializedName("billAmount")
    @Expose
    private String billAmount;
    @SerializedName("netAmount")
    @Expose
    private String netAmount;
    private double tipAmount;

    @SerializedName("orderStatus")
    @Expose
    private Integer orderStatus;
    @SerializedName("customerID")
    @Expose
    private Integer customerID;
    @SerializedName("customerName")
    @Expose
    private String customerName;

    @SerializedName("checkNo")
    @Expose
    private String checkNo;

    @SerializedName("serverName")
    @Expose
    private String serverName;

    @SerializedName("serverId")
    @Expose
    private String serverId;

    /**
     * The explicit null initializer matches the field default. An order without an "itemDetails"
     * key yields null, not an empty list, so iterate only after a null check.
     */
    @SerializedName("itemDetails")
    @Expose
    private List<Transaction_Response.ItemDetail> itemDetails = null;

    @SerializedName("capacity")
    @Expose
    private Integer capacity;

    @SerializedName("floormapId")
    @Expose
    private Integer floormapId;

    @SerializedName("filedChairs")
    @Expose
    private Integer filedChairs;

    @SerializedName("moduleType")
    @Expose
    private String moduleType;

    /**
     * Has a getter but no setter. The list is filled only by parsing, and getPaymentMethod hands
     * out that same list instance.
     */
    @SerializedName("paymentMethod")
    @Expose
    private List<String> paymentMethod;

    @SerializedName("deliverySales")
    private String deliverySales;

    @SerializedName("deliverySalesPrice")
    private double deliverySalesPrice;

    @SerializedName("isDeliverySalesApplied")
    private int isDeliverySalesApplied;

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public List<String> getPaymentMethod() {
        return paymentMethod;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public Integer getFloormapId() {
        return floormapId;
    }

    public void setFloormapId(Integer floormapId) {
        this.floormapId = floormapId;
    }

    public Integer getFiledChairs() {
        return filedChairs;
    }

    public void setFiledChairs(Integer filedChairs) {
        this.filedChairs = filedChairs;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(double tipAmount) {
        this.tipAmount = tipAmount;
    }

    public Integer getId() {
        return id;
    }


    public int getIsDeliverySalesApplied() {
        return isDeliverySalesApplied;
    }

    public void setIsDeliverySalesApplied(int isDeliverySalesApplied) {
        this.isDeliverySalesApplied = isDeliverySalesApplied;
    }

    public String getDeliverySales() {
        return deliverySales;
    }

    public void setDeliverySales(String deliverySales) {
        this.deliverySales = deliverySales;
    }

    public double getDeliverySalesPrice() {
        return deliverySalesPrice;
    }

    public void setDeliverySalesPrice(double deliverySalesPrice) {
        this.deliverySalesPrice = deliverySalesPrice;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public Integer getTableId() {
        return tableId;
    }

    public void setTableId(Integer tableId) {
        this.tableId = tableId;
    }


    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public List<Transaction_Response.ItemDetail> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(List<Transaction_Response.ItemDetail> itemDetails) {
        this.itemDetails = itemDetails;
    }

}
