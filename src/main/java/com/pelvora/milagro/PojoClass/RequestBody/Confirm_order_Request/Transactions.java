/*
 * Holds the order-level totals and context sent with a confirm-order request: menu, payment type,
 * service type, table, customer, server, day, status, promo code and discount. Gson writes each
 * field under the key in its @SerializedName. Every numeric field is a wrapper type, so any field
 * left unset is null, and under Gson's default of dropping nulls its key is left out of the JSON.
 * Amounts are Doubles, while discount and promo values and ids such as customerId, tableId and
 * serverId are Strings.
 */
package com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transactions {

    @SerializedName("menuId")
    @Expose
    private Integer menuId;

    @SerializedName("payTypeId")
    @Expose
    private Integer payTypeId;

    @SerializedName("initialBillAmount")
    @Expose
    private Double initialBillAmount;


    @SerializedName("initialNetAmount")
    @Expose
    private Double initialNetAmount;

    /**
     * The service type is free text, and nothing in this class restricts it to a fixed set of
     * values.
     */
    @SerializedName("serviceType")
    @Expose
    private String serviceType;
    @SerializedName("toGoCustomerFirstName")
    @Expose
    private String toGoCustomerFirstName;

    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("tableId")
    @Expose
    private String tableId;

    /**
     * The JSON key netAmount feeds the field billAmount, so getBillAmount and setBillAmount handle
     * the value that travels as netAmount.
     */
    @SerializedName("netAmount")
    @Expose
    private Double billAmount;
    /**
     * discount, discountedPrice, promocodeId and discountType are Strings, so any numeric meaning
     * has to be parsed by whoever reads them.
     */
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("tax")
    @Expose
    private Double tax;
    /**
     * This mirrors the field above: the key billAmount maps to the field netAmount, so
     * getNetAmount returns what the JSON calls billAmount. Any change to either mapping must keep
     * both keys covered.
     */
    @SerializedName("billAmount")
    @Expose
    private Double netAmount;
    @SerializedName("orderStatus")
    @Expose
    private Integer orderStatus;
    @SerializedName("dayId")
    @Expose
    private Integer dayId;
    @SerializedName("serverId")
    @Expose
    private String serverId;
    /**
     * promocodeId and promocode are separate keys, so the id and the code text can be set together
     * or independently.
     */
    @SerializedName("promocodeId")
    @Expose
    private String promocodeId;

    @SerializedName("promocode")
    @Expose
    private String promocode;

    @SerializedName("discountedPrice")
    @Expose
    private String discountedPrice;

    @SerializedName("discountType")
    @Expose
    private String discountType;


    /**
     * Getters return wrapper objects, so unboxing a null one into an int or a double throws
     * NullPointerException.
     */
    public Integer getMenuId() {
        return menuId;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public Integer getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(Integer payTypeId) {
        this.payTypeId = payTypeId;
    }

    public Double getInitialBillAmount() {
        return initialBillAmount;
    }

    public void setInitialBillAmount(Double initialBillAmount) {
        this.initialBillAmount = initialBillAmount;
    }

    public Double getInitialNetAmount() {
        return initialNetAmount;
    }

    public void setInitialNetAmount(Double initialNetAmount) {
        this.initialNetAmount = initialNetAmount;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getToGoCustomerFirstName() {
        return toGoCustomerFirstName;
    }

    public void setToGoCustomerFirstName(String toGoCustomerFirstName) {
        this.toGoCustomerFirstName = toGoCustomerFirstName;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }


    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(Double billAmount) {
        this.billAmount = billAmount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getDayId() {
        return dayId;
    }

    public void setDayId(Integer dayId) {
        this.dayId = dayId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(String promocodeId) {
        this.promocodeId = promocodeId;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }
}
