/*
 * Holds one transaction record that Gson decodes from JSON through the @SerializedName keys on its
 * fields, including nested lists of item lines, customer details, split details and partial
 * payments. Every method is a plain getter, a plain setter or toString, so no totals, taxes or
 * discounts are computed or checked here. Each value reads back exactly as it was last decoded or
 * set. Several Java names differ from their JSON keys, and a few fields carry no key annotation at
 * all. The class implements Serializable, so an instance can go through Java serialization
 * together with its lists when their element types allow it.
 */
package com.pelvora.milagro.PojoClass.NewItemDetailsTrans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding, removing or retyping members changes the computed
 * one, and instances serialized before such a change then fail to deserialize with
 * InvalidClassException.
 */
public class DataItem implements Serializable {

    /**
     * String and list fields stay null when the JSON lacks their key; Gson does not substitute
     * empty values.
     */
    @SerializedName("mobileNo")
    private String mobileNo;

    /**
     * Primitive int fields such as this one stay 0 when the key is absent, so a decoded 0 cannot
     * be told apart from a missing value.
     */
    @SerializedName("promocodeId")
    private int promocodeId;

    /**
     * Kept as a raw int code; nothing in this class limits it to particular values.
     */
    @SerializedName("orderStatus")
    private int orderStatus;

    @SerializedName("responseMsg")
    private String responseMsg;

    /**
     * This and the other is-prefixed ints are plain ints, not booleans, and nothing here restricts
     * them to 0 or 1.
     */
    @SerializedName("isServiceChargeApplied")
    private int isServiceChargeApplied;

    @SerializedName("isOldSplit")
    private int isOldSplit;

    /**
     * Read and written through getId and setId rather than through accessors named after the
     * field.
     */
    @SerializedName("transactionId")
    private int transactionId;

    /**
     * The JSON key is "coupon", while the Java accessors are getCouponCode and setCouponCode.
     */
    @SerializedName("coupon")
    private String couponCode;

    /**
     * Holds the receipt image as text; toString does not include it.
     */
    @SerializedName("receiptImageUrlBase64")
    private String receiptImageUrlBase64;

    /**
     * Each element is decoded from the nested "itemDetails" array as an ItemDetailsItem; a missing
     * key leaves the list null rather than empty.
     */
    @SerializedName("itemDetails")
    private List<ItemDetailsItem> itemDetails;

    @SerializedName("deliverySales")
    private String deliverySales;

    @SerializedName("serviceType")
    private String serviceType;

    @SerializedName("serverName")
    private String serverName;

    @SerializedName("deliverySalesPrice")
    private double deliverySalesPrice;

    /**
     * Filled from the JSON key "serviceChargePrice"; the accessors use the name serviceChargeFee.
     */
    @SerializedName("serviceChargePrice")
    private double serviceChargeFee;

    @SerializedName("tableNo")
    private String tableNo;

    @SerializedName("couponAmount")
    private double couponAmount;

    /**
     * Decoded separately from suggestedTipType; nothing here ties the lengths or order of the two
     * lists together.
     */
    @SerializedName("suggestedTip")
    private List<String> suggestedTip;

    @SerializedName("checkNo")
    private String checkNo;

    @SerializedName("customerDetails")
    private List<CustomerDetailItem> customerDetails;

    // The JSON keys "netAmount" and "billAmount" map crosswise onto these two fields.
    @SerializedName("netAmount")
    private double billAmount;

    /**
     * Worked example of the crosswise keys: JSON {"netAmount": 12.5, "billAmount": 10.0} leaves
     * billAmount at 12.5 and this field at 10.0, so getNetAmount() returns 10.0.
     */
    @SerializedName("billAmount")
    private double netAmount;

    @SerializedName("promocode")
    private String promocode;

    @SerializedName("discount")
    private double discount;

    @SerializedName("toGoCustomerFirstName")
    private String toGoCustomerFirstName;

    @SerializedName("receiptImageUrl")
    private String receiptImageUrl;

    @SerializedName("tax")
    private double tax;

    @SerializedName("loyaltyRedeemed")
    private String loyaltyRedeemed;

    @SerializedName("redeemedLoyaltyPrice")
    private double redeemedLoyaltyPrice;

    @SerializedName("floormapId")
    private int floormapId;

    @SerializedName("printStatus")
    private String printStatus;

    @SerializedName("splitPaidAmount")
    private double splitPaidAmount;

    @SerializedName("splitRemainingAmount")
    private double splitRemainingAmount;

    @SerializedName("splitDetails")
    private List<SplitDetailsOfListResponse> splitDetails;

    @SerializedName("serverId")
    private int serverId;

    @SerializedName("tableId")
    private String tableId;

    /**
     * Boxed, unlike the other flags, so a missing key leaves it null; unboxing the result of
     * getIsSplitPayment into an int then throws NullPointerException.
     */
    @SerializedName("isSplitPayment")
    private Integer isSplitPayment;

    @Expose
    @SerializedName("isLoyaltyApplied")
    private int isLoyaltyApplied;

    @SerializedName("orderDate")
    private String orderDate;

    @SerializedName("customerName")
    private String customerName;

    /**
     * Separate from customerID below: Gson matches keys case-sensitively, so "customerId" and
     * "customerID" fill different fields.
     */
    @SerializedName("customerId")
    private int customerId;

    @SerializedName("discountedPrice")
    private double discountedPrice;

    @SerializedName("remainingPayment")
    private double remainingPayment;

    /**
     * Filled only from the key "customerID"; it and customerId can hold different values in the
     * same record.
     */
    @SerializedName("customerID")
    private int customerID;


    @SerializedName("itemSplitData")
    private String itemSplitData;

    /**
     * Decoded as a number, so a JSON value that cannot be read as one makes Gson throw during
     * parsing.
     */
    @SerializedName("discountType")
    private double discountType;

    @SerializedName("isTaxExempt")
    private int isTaxExempt;

    /**
     * Mapped from the key "suggestedType", not "suggestedTipType".
     */
    @SerializedName("suggestedType")
    private List<String> suggestedTipType;

    @SerializedName("isDeliverySalesApplied")
    private int isDeliverySalesApplied;

    /**
     * The key "couponcodeId" fills this int, so it holds whatever number the JSON sends there, and
     * getIsCoupanApplied returns that same number.
     */
    @SerializedName("couponcodeId")
    private int isCoupanApplied;

    @SerializedName("isPartialPayment")
    private int isPartialPayment;

    @SerializedName("partialAmount")
    private double partialAmount;

    private List<PartialPaymentDetails> partialPaymentDetails = null;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }


    public List<CustomerDetailItem> getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(List<CustomerDetailItem> customerDetails) {
        this.customerDetails = customerDetails;
    }

    public List<SplitDetailsOfListResponse> getSplitDetails() {
        return splitDetails;
    }

    public void setSplitDetails(List<SplitDetailsOfListResponse> splitDetails) {
        this.splitDetails = splitDetails;
    }

    public int getIsOldSplit() {
        return isOldSplit;
    }

    public void setIsOldSplit(int isOldSplit) {
        this.isOldSplit = isOldSplit;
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

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    /**
     * Declared among the methods; where a field sits in the class has no effect on how Gson maps
     * it.
     */
    @SerializedName("isPromoCodeApplied")
    private int isPromoCodeApplied;

    public int getIsPromoCodeApplied() {
        return isPromoCodeApplied;
    }

    public void setIsPromoCodeApplied(int isPromoCodeApplied) {
        this.isPromoCodeApplied = isPromoCodeApplied;
    }

    public int getIsTaxExempt() {
        return isTaxExempt;
    }

    public void setIsTaxExempt(int isTaxExempt) {
        this.isTaxExempt = isTaxExempt;
    }


    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getIsPartialPayment() {
        return isPartialPayment;
    }

    public void setIsPartialPayment(int isPartialPayment) {
        this.isPartialPayment = isPartialPayment;
    }

    /**
     * Returns the value from the key "partialAmount"; its setter appears further down, after the
     * partial-payment list accessors.
     */
    public double getPartialAmount() {
        return partialAmount;
    }

    public List<PartialPaymentDetails> getPartialPaymentDetails() {
        return partialPaymentDetails;
    }

    public void setPartialPaymentDetails(List<PartialPaymentDetails> partialPaymentDetails) {
        this.partialPaymentDetails = partialPaymentDetails;
    }

    public void setPartialAmount(double partialAmount) {
        this.partialAmount = partialAmount;
    }

    public int getIsServiceChargeApplied() {
        return isServiceChargeApplied;
    }

    public void setIsServiceChargeApplied(int isServiceChargeApplied) {
        this.isServiceChargeApplied = isServiceChargeApplied;
    }

    public double getServiceChargeFee() {
        return serviceChargeFee;
    }

    public void setServiceChargeFee(double serviceChargeFee) {
        this.serviceChargeFee = serviceChargeFee;
    }

    public int getIsCoupanApplied() {
        return isCoupanApplied;
    }

    public void setIsCoupanApplied(int isCoupanApplied) {
        this.isCoupanApplied = isCoupanApplied;
    }

    public double getDiscountedTax() {
        return discountedTax;
    }

    public void setDiscountedTax(double discountedTax) {
        this.discountedTax = discountedTax;
    }

    /**
     * Filled from the key "discountedTax"; toString leaves it out.
     */
    @SerializedName("discountedTax")
    private double discountedTax;

    public String getReceiptImageUrlBase64() {
        return receiptImageUrlBase64;
    }

    public void setReceiptImageUrlBase64(String receiptImageUrlBase64) {
        this.receiptImageUrlBase64 = receiptImageUrlBase64;
    }

    public String getItemSplitData() {
        return itemSplitData;
    }

    public void setItemSplitData(String itemSplitData) {
        this.itemSplitData = itemSplitData;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getLoyaltyRedeemed() {
        return loyaltyRedeemed;
    }

    /**
     * No setter exists for redeemedLoyaltyPrice in this class, so its value comes only from
     * deserialization.
     */
    public double getRedeemedLoyaltyPrice() {
        return redeemedLoyaltyPrice;
    }

    public void setLoyaltyRedeemed(String loyaltyRedeemed) {
        this.loyaltyRedeemed = loyaltyRedeemed;
    }

    public String getReceiptImageUrl() {
        return receiptImageUrl;
    }

    public void setReceiptImageUrl(String receiptImageUrl) {
        this.receiptImageUrl = receiptImageUrl;
    }


    private Integer SplitTransactionId = 0;
    private Integer SplitNo = 0;

    public Integer getSplitTransactionId() {
        return SplitTransactionId;
    }

    public void setSplitTransactionId(Integer splitTransactionId) {
        // Assigns without this. because the field name is capitalized and the parameter is not;
        // renaming either to match would turn this into a self-assignment.
        SplitTransactionId = splitTransactionId;
    }

    public Integer getSplitNo() {
        return SplitNo;
    }

    public void setSplitNo(Integer splitNo) {
        // Same reliance as above on the capitalized field differing from the parameter name.
        SplitNo = splitNo;
    }

    public List<String> getSuggestedTip() {
        return suggestedTip;
    }

    public void setSuggestedTip(List<String> suggestedTip) {
        this.suggestedTip = suggestedTip;
    }

    public List<String> getSuggestedTipType() {
        return suggestedTipType;
    }

    public void setSuggestedTipType(List<String> suggestedTipType) {
        this.suggestedTipType = suggestedTipType;
    }

    public int getIsLoyaltyApplied() {
        return isLoyaltyApplied;
    }

    public void setIsLoyaltyApplied(int isLoyaltyApplied) {
        this.isLoyaltyApplied = isLoyaltyApplied;
    }

    /**
     * May return null, as noted on the field; compare with equals or check for null before
     * unboxing.
     */
    public Integer getIsSplitPayment() {
        return isSplitPayment;
    }

    public void setIsSplitPayment(Integer isSplitPayment) {
        this.isSplitPayment = isSplitPayment;
    }

    public double getSplitPaidAmount() {
        return splitPaidAmount;
    }

    public void setSplitPaidAmount(double splitPaidAmount) {
        this.splitPaidAmount = splitPaidAmount;
    }

    public double getSplitRemainingAmount() {
        return splitRemainingAmount;
    }

    public void setSplitRemainingAmount(double splitRemainingAmount) {
        this.splitRemainingAmount = splitRemainingAmount;
    }

    public double getRemainingPayment() {
        return remainingPayment;
    }

    public void setRemainingPayment(double remainingPayment) {
        this.remainingPayment = remainingPayment;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }


    public int getFloormapId() {
        return floormapId;
    }

    public void setFloormapId(int floormapId) {
        this.floormapId = floormapId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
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

    /**
     * Not annotated, so it stays false unless set here or matched by Gson under its naming-policy
     * key.
     */
    private boolean paymentDone;


    public boolean isPaymentDone() {
        return paymentDone;
    }

    public void setPaymentDone(boolean paymentDone) {
        this.paymentDone = paymentDone;
    }

    /**
     * Writes the field that Gson fills from the key "billAmount".
     */
    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    /**
     * Returns the value decoded from "billAmount", not from "netAmount".
     */
    public double getNetAmount() {
        return netAmount;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscount() {
        return discount;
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

    public void setPromocodeId(int promocodeId) {
        this.promocodeId = promocodeId;
    }

    public int getPromocodeId() {
        return promocodeId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerName() {
        return customerName;
    }

    /**
     * Writes the field that Gson fills from the key "netAmount" and that toString prints under the
     * label billAmount.
     */
    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    /**
     * Returns the value decoded from "netAmount"; see the worked example on the netAmount field.
     */
    public double getBillAmount() {
        return billAmount;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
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

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setDiscountType(double discountType) {
        this.discountType = discountType;
    }

    public double getDiscountType() {
        return discountType;
    }

    /**
     * Stores into transactionId, the field behind the key "transactionId"; the class has no
     * separate id field.
     */
    public void setId(int id) {
        this.transactionId = id;
    }

    public int getId() {
        return transactionId;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    /**
     * Builds a labelled dump of most fields, and itemDetails and customerDetails print through
     * their elements' own toString. It leaves out mobileNo, isOldSplit, serviceType,
     * receiptImageUrlBase64, toGoCustomerFirstName, the loyalty fields, remainingPayment, the
     * partial-payment fields, both suggested-tip lists, discountedTax, SplitTransactionId, SplitNo
     * and paymentDone. The label netAmount shows the field decoded from "billAmount", and
     * billAmount shows the one decoded from "netAmount".
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "netAmount = '" + netAmount + '\'' +
                        "isPromoCodeApplied = '" + isPromoCodeApplied + '\'' +
                        "tableNo = '" + tableNo + '\'' +
                        ",orderStatus = '" + orderStatus + '\'' +
                        ",serverName = '" + serverName + '\'' +
                        ",promocode = '" + promocode + '\'' +
                        ",discount = '" + discount + '\'' +
                        ",itemDetails = '" + itemDetails + '\'' +
                        ",tax = '" + tax + '\'' +
                        ",promocodeId = '" + promocodeId + '\'' +
                        ",serverId = '" + serverId + '\'' +
                        ",customerName = '" + customerName + '\'' +
                        ",billAmount = '" + billAmount + '\'' +
                        ",discountedPrice = '" + discountedPrice + '\'' +
                        ",checkNo = '" + checkNo + '\'' +
                        ",customerID = '" + customerID + '\'' +
                        ",isTaxExempt = '" + isTaxExempt + '\'' +
                        ",tableId = '" + tableId + '\'' +
                        ",discountType = '" + discountType + '\'' +
                        ",transactionId = '" + transactionId + '\'' +
                        ",customerId = '" + customerId + '\'' +
                        ",floormapId = '" + floormapId + '\'' +
                        ",orderDate = '" + orderDate + '\'' +
                        ",printStatus = '" + printStatus + '\'' +
                        ",itemSplitData = '" + itemSplitData + '\'' +
                        ",receiptImageUrl = '" + receiptImageUrl + '\'' +
                        ",responseMsg = '" + responseMsg + '\'' +
                        ",splitRemainingAmount = '" + splitRemainingAmount + '\'' +
                        ",isSplitPayment = '" + isSplitPayment + '\'' +
                        ",splitPaidAmount = '" + splitPaidAmount + '\'' +
                        ",customerDetails = '" + customerDetails + '\'' +
                        ",isServiceChargeApplied = '" + isServiceChargeApplied + '\'' +
                        ",isDeliverySalesApplied = '" + isDeliverySalesApplied + '\'' +
                        ",deliverySales = '" + deliverySales + '\'' +
                        ",deliverySalesPrice = '" + deliverySalesPrice + '\'' +
                        ",serviceChargeFee = '" + serviceChargeFee + '\'' +
                        ",isCoupanApplied = '" + isCoupanApplied + '\'' +
                        ",couponCode = '" + couponCode + '\'' +
                        ",couponAmount = '" + couponAmount + '\'' +

                        "}";
    }
}
