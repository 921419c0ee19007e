/*
 * Models one record returned by a remove-loyalty-point call, mapped from JSON by Gson through
 * @SerializedName annotations whose keys equal the field names, so renaming a field without its
 * annotation keeps the JSON key. Every field has a plain getter and setter that store values as
 * given, with no checks or conversions. Ints and doubles default to 0 when their key is absent,
 * and Strings and Objects to null, so a zero can mean either a real zero or no data. toString
 * gathers most fields into one line.
 */
package com.pelvora.milagro.PojoClass.RemoveLoyalPoint;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    /**
     * taxAmount is kept apart from the tax field further down; both come from separate JSON keys
     * and neither is derived from the other here.
     */
    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * promocodeId holds a numeric id, while promocode further down holds a String, so the two can
     * disagree if only one is set.
     */
    @SerializedName("promocodeId")
    private int promocodeId;

    @SerializedName("taxAmount")
    private double taxAmount;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    /**
     * responseMsg is filled like the other fields but is the one field that toString leaves out.
     */
    @SerializedName("responseMsg")
    private String responseMsg;

    /**
     * Typed as Object, so its runtime class depends on the JSON value; with Gson's default
     * settings a number becomes Double, an object a Map and null stays null, so check the type
     * before casting.
     */
    @SerializedName("surveyId")
    private Object surveyId;

    /**
     * Timestamps stay as raw Strings; no parsing or time zone handling happens in this class.
     */
    @SerializedName("updatedAt")
    private String updatedAt;

    @SerializedName("dayId")
    private int dayId;

    @SerializedName("deletedBy")
    private Object deletedBy;

    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("deletedAt")
    private Object deletedAt;

    /**
     * createdBy is an int while deletedBy above is an Object, so the two cannot be compared
     * without a cast.
     */
    @SerializedName("createdBy")
    private int createdBy;

    @SerializedName("tableId")
    private int tableId;

    /**
     * printStatus is kept as a String, unlike the int status fields such as orderStatus.
     */
    @SerializedName("printStatus")
    private String printStatus;

    @SerializedName("tenantCompanyKey")
    private String tenantCompanyKey;

    public void setSurveyId(Object surveyId) {
        this.surveyId = surveyId;
    }

    public Object getSurveyId() {
        return surveyId;
    }

    /**
     * Setters replace the stored value outright; passing null to an Object setter such as this one
     * is accepted and later shows as null in toString.
     */
    public void setGratuity(Object gratuity) {
        this.gratuity = gratuity;
    }

    public Object getGratuity() {
        return gratuity;
    }

    /**
     * discount is an int while discountedPrice is a double, so the two are kept in different
     * number types.
     */
    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDiscount() {
        return discount;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setDeletedBy(Object deletedBy) {
        this.deletedBy = deletedBy;
    }

    public Object getDeletedBy() {
        return deletedBy;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public double getBillAmount() {
        return billAmount;
    }

    /**
     * isDeleted is stored as an int flag, not a boolean, and any int value is accepted.
     */
    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getLocationId() {
        return locationId;
    }

    /**
     * checkNo is a String, so leading zeros or letters survive as sent.
     */
    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCustomerId() {
        return customerId;
    }

    /**
     * redeemedLoyaltyPrice is a double here, whereas the RemoveDeliverySale DataItem types a field
     * of that name as Object.
     */
    public void setRedeemedLoyaltyPrice(double redeemedLoyaltyPrice) {
        this.redeemedLoyaltyPrice = redeemedLoyaltyPrice;
    }

    public double getRedeemedLoyaltyPrice() {
        return redeemedLoyaltyPrice;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setPromocodeId(int promocodeId) {
        this.promocodeId = promocodeId;
    }

    public int getPromocodeId() {
        return promocodeId;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getTax() {
        return tax;
    }

    public void setTenantCompanyKey(String tenantCompanyKey) {
        this.tenantCompanyKey = tenantCompanyKey;
    }

    public String getTenantCompanyKey() {
        return tenantCompanyKey;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    /**
     * discountedPrice is a double in this class but an int in the RemoveDeliverySale DataItem, so
     * values are not interchangeable without conversion.
     */
    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public int getDayId() {
        return dayId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

    /**
     * orderDate, like createdAt and updatedAt, is stored as an unparsed String.
     */
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    /**
     * gratuity is an Object like surveyId, deletedBy and deletedAt, and needs a type check before
     * use.
     */
    @SerializedName("gratuity")
    private Object gratuity;

    /**
     * A JSON value with a non-zero fraction, such as 2.5, in an int field like this one makes Gson
     * reject the input, while 2.0 reads as 2; the double fields accept both.
     */
    @SerializedName("discount")
    private int discount;

    @SerializedName("orderStatus")
    private int orderStatus;

    @SerializedName("serverId")
    private int serverId;

    @SerializedName("billAmount")
    private double billAmount;

    @SerializedName("isDeleted")
    private int isDeleted;

    @SerializedName("locationId")
    private int locationId;

    @SerializedName("checkNo")
    private String checkNo;

    @SerializedName("customerId")
    private int customerId;

    @SerializedName("redeemedLoyaltyPrice")
    private double redeemedLoyaltyPrice;

    @SerializedName("discountType")
    private int discountType;

    @SerializedName("id")
    private int id;

    @SerializedName("updatedBy")
    private int updatedBy;

    /**
     * netAmount, billAmount, tax and the other amounts are doubles, so sums built from them can
     * carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("netAmount")
    private double netAmount;

    @SerializedName("promocode")
    private String promocode;

    @SerializedName("tax")
    private double tax;

    @SerializedName("discountedPrice")
    private double discountedPrice;

    @SerializedName("payTypeId")
    private int payTypeId;

    @SerializedName("orderDate")
    private String orderDate;

    /**
     * Lists 31 of the 32 fields as name = 'value' joined by commas, in an order different from
     * declaration; responseMsg is the field not shown, and null references print as the word null.
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "surveyId = '" + surveyId + '\'' +
                        ",gratuity = '" + gratuity + '\'' +
                        ",discount = '" + discount + '\'' +
                        ",orderStatus = '" + orderStatus + '\'' +
                        ",serverId = '" + serverId + '\'' +
                        ",deletedBy = '" + deletedBy + '\'' +
                        ",createdAt = '" + createdAt + '\'' +
                        ",billAmount = '" + billAmount + '\'' +
                        ",isDeleted = '" + isDeleted + '\'' +
                        ",locationId = '" + locationId + '\'' +
                        ",checkNo = '" + checkNo + '\'' +
                        ",customerId = '" + customerId + '\'' +
                        ",redeemedLoyaltyPrice = '" + redeemedLoyaltyPrice + '\'' +
                        ",discountType = '" + discountType + '\'' +
                        ",id = '" + id + '\'' +
                        ",updatedAt = '" + updatedAt + '\'' +
                        ",updatedBy = '" + updatedBy + '\'' +
                        ",netAmount = '" + netAmount + '\'' +
                        ",printStatus = '" + printStatus + '\'' +
                        ",promocode = '" + promocode + '\'' +
                        ",promocodeId = '" + promocodeId + '\'' +
                        ",tax = '" + tax + '\'' +
                        ",taxAmount = '" + taxAmount + '\'' +
                        ",tenantCompanyKey = '" + tenantCompanyKey + '\'' +
                        ",deletedAt = '" + deletedAt + '\'' +
                        ",discountedPrice = '" + discountedPrice + '\'' +
                        ",payTypeId = '" + payTypeId + '\'' +
                        ",createdBy = '" + createdBy + '\'' +
                        ",dayId = '" + dayId + '\'' +
                        ",tableId = '" + tableId + '\'' +
                        ",orderDate = '" + orderDate + '\'' +
                        "}";
    }
}
