/*
 * Models one order record from a split-order listing, bound by Gson. It holds totals, tax,
 * discount, promo, loyalty, service charge, delivery sales, split and partial payment figures,
 * table and server details, and nested lists of line items, customers and split entries. Data
 * moves only between fields and their getters or setters, and nothing is computed or validated.
 * Several Java names differ from their JSON keys, and the two amount fields are crossed over, so
 * pick an accessor by the key you want, not by its name. Most is-flags are ints that read 0 when
 * absent, while the boxed Integer fields can be null.
 */
package com.pelvora.milagro.PojoClass.AfterOrderSplitListById;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DataItem implements Serializable {

	/**
	 * The list is null when the key is absent, and the getter returns this same list object.
	 */
	@SerializedName("customerDetails")
	private List<MainCustomerDetailItem> customerDetails;

	/**
	 * The JSON key netAmount fills the field billAmount, so getBillAmount returns the server's
	 * netAmount; the opposite mapping sits at the billAmount key below.
	 */
	@SerializedName("netAmount")
	private double billAmount;

    /**
     * Order status is a bare int code that reads 0 when the key is missing.
     */
    @SerializedName("orderStatus")
    private int orderStatus;

	@SerializedName("serverName")
	private String serverName;

    @SerializedName("promocode")
    private String promocode;

	/**
	 * discount and discountedPrice are separate keys, and nothing here derives one from the other.
	 */
	@SerializedName("discount")
	private double discount;

	@SerializedName("itemDetails")
	private List<AfterOrderSplitItemDetailsItem> itemDetails;

    @SerializedName("tax")
    private double tax;

    @SerializedName("promocodeId")
    private int promocodeId;

    @SerializedName("serverId")
    private int serverId;

    @SerializedName("customerName")
    private String customerName;

    /**
     * The JSON key billAmount fills netAmount. For a payload with billAmount 20.0 and netAmount
     * 18.0, getNetAmount gives 20.0 and getBillAmount gives 18.0.
     */
    @SerializedName("billAmount")
    private double netAmount;

    @SerializedName("discountedPrice")
    private double discountedPrice;

    @SerializedName("checkNo")
    private String checkNo;
    
    /**
     * Two separate ids exist: customerID here and customerId below, each bound to its own exactly
     * cased key. Gson matches keys case by case, so a payload that sends only one leaves the other
     * at 0.
     */
    @SerializedName("customerID")
    private int customerID;

    @SerializedName("tableId")
    private String tableId;

    /**
     * Held as a double, so a whole-number code sent as 1 reads back as 1.0.
     */
    @SerializedName("discountType")
    private double discountType;

	/**
	 * This field has no getter or setter with its own name; getId and setId read and write it.
	 */
	@SerializedName("transactionId")
	private int transactionId;

	@SerializedName("customerId")
	private int customerId;

	@SerializedName("floormapId")
	private int floormapId;

	@SerializedName("orderDate")
	private String orderDate;

	@SerializedName("printStatus")
	private String printStatus;

	/**
	 * Split data is kept as one raw String, and nothing in this class parses it.
	 */
	@SerializedName("itemSplitData")
	private String itemSplitData;

    @SerializedName("receiptImageUrl")
    private String receiptImageUrl;

	@SerializedName("receiptImageUrlBase64")
	private String receiptImageUrlBase64;

    /**
     * SplitTransactionId and SplitNo are boxed but start at 0 rather than null. They have no
     * annotation, so any Gson mapping uses these capitalized names as keys.
     */
    private Integer SplitTransactionId = 0;

    private Integer SplitNo = 0;

    @SerializedName("suggestedTip")
    private List<String> suggestedTip;

    /**
     * The JSON key is suggestedType while the Java name is suggestedTipType, so renaming the field
     * leaves the key it reads unchanged.
     */
    @SerializedName("suggestedType")
    private List<String> suggestedTipType;

    @Expose
    @SerializedName("isLoyaltyApplied")
    private int isLoyaltyApplied;

    @SerializedName("loyaltyRedeemed")
    private String loyaltyRedeemed;

    /**
     * Boxed, so it is null when the key is absent, and unboxing that null, for example in an int
     * comparison, throws NullPointerException.
     */
    @SerializedName("isSplitPayment")
    private Integer isSplitPayment;

    /**
     * The split paid and remaining amounts and remainingPayment are stored exactly as received,
     * and nothing checks that they add up to either total.
     */
    @SerializedName("splitPaidAmount")
    private double splitPaidAmount;

    @SerializedName("splitRemainingAmount")
    private double splitRemainingAmount;

    @SerializedName("remainingPayment")
    private double remainingPayment;

    /**
     * Bound to the key serviceChargePrice even though the field is named serviceChargeFee.
     */
    @SerializedName("serviceChargePrice")
    private double serviceChargeFee;

    @SerializedName("isServiceChargeApplied")
    private int isServiceChargeApplied;

    @SerializedName("partialAmount")
    private double partialAmount;

    @SerializedName("isPartialPayment")
    private int isPartialPayment;

    @SerializedName("isTaxExempt")
    private int isTaxExempt;

    @SerializedName("isPromoCodeApplied")
    private int isPromoCodeApplied;

    @SerializedName("responseMsg")
    private String responseMsg;

	/**
	 * tableNo and tableId are both Strings from separate keys, so a numeric table value keeps its
	 * text form.
	 */
	@SerializedName("tableNo")
	private String tableNo;

    @SerializedName("toGoCustomerFirstName")
    private String toGoCustomerFirstName;

    @SerializedName("serviceType")
    private String serviceType;

    /**
     * An int flag with no meaning given in this class; it reads 0 when the key is missing.
     */
    @SerializedName("isOldSplit")
    private int isOldSplit;

    /**
     * The list is null when the key is absent.
     */
    @SerializedName("splitDetails")
    private List<AfterOrderSplitDetailsOfListResponse> splitDetails;

    @SerializedName("isDeliverySalesApplied")
    private int isDeliverySalesApplied;

    @SerializedName("deliverySales")
    private String deliverySales;

    @SerializedName("deliverySalesPrice")
    private double deliverySalesPrice;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

	public List<MainCustomerDetailItem> getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(List<MainCustomerDetailItem> customerDetails) {
        this.customerDetails = customerDetails;
    }

    /**
     * Returns the same list that Gson or setSplitDetails stored, so changes made through it change
     * this object.
     */
    public List<AfterOrderSplitDetailsOfListResponse> getSplitDetails() {
        return splitDetails;
    }

    public void setSplitDetails(List<AfterOrderSplitDetailsOfListResponse> splitDetails) {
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

    public int getIsPartialPayment() {
        return isPartialPayment;
    }

    public void setIsPartialPayment(int isPartialPayment) {
        this.isPartialPayment = isPartialPayment;
    }

    public double getPartialAmount() {
        return partialAmount;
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

    public String getLoyaltyRedeemed() {
        return loyaltyRedeemed;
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

    public Integer getSplitTransactionId() {
        return SplitTransactionId;
    }

    public void setSplitTransactionId(Integer splitTransactionId) {
        SplitTransactionId = splitTransactionId;
    }

    public Integer getSplitNo() {
        return SplitNo;
    }

    public void setSplitNo(Integer splitNo) {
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
	 * This flag sits apart from the other fields and has no annotation, so any JSON mapping uses
	 * the key paymentDone; it defaults to false.
	 */
	private boolean paymentDone;

    public boolean isPaymentDone() {
        return paymentDone;
    }

    public void setPaymentDone(boolean paymentDone) {
        this.paymentDone = paymentDone;
    }

    public void setNetAmount(double netAmount){
		this.netAmount = netAmount;
	}

	public double getNetAmount(){
		return netAmount;
	}

    public void setOrderStatus(int orderStatus){
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus(){
        return orderStatus;
    }

    public void setServerName(String serverName){
		this.serverName = serverName;
	}

	public String getServerName(){
		return serverName;
	}

	public void setPromocode(String promocode){
		this.promocode = promocode;
	}

    public String getPromocode(){
        return promocode;
    }

    public void setDiscount(double discount){
		this.discount = discount;
	}

	public double getDiscount(){
		return discount;
	}

	public void setItemDetails(List<AfterOrderSplitItemDetailsItem> itemDetails){
		this.itemDetails = itemDetails;
	}

	public List<AfterOrderSplitItemDetailsItem> getItemDetails(){
		return itemDetails;
	}

    public void setTax(double tax){
        this.tax = tax;
    }

    public double getTax(){
        return tax;
    }

    public void setPromocodeId(int promocodeId){
        this.promocodeId = promocodeId;
    }

    public int getPromocodeId(){
        return promocodeId;
    }

    public void setServerId(int serverId){
        this.serverId = serverId;
    }

    public int getServerId(){
        return serverId;
    }

    public void setCustomerName(String customerName){
        this.customerName = customerName;
    }

    public String getCustomerName(){
        return customerName;
    }

    public void setBillAmount(double billAmount){
        this.billAmount = billAmount;
    }

    public double getBillAmount(){
        return billAmount;
    }

    public void setDiscountedPrice(double discountedPrice){
        this.discountedPrice = discountedPrice;
    }

    public double getDiscountedPrice(){
        return discountedPrice;
    }

    public void setCheckNo(String checkNo){
        this.checkNo = checkNo;
    }

    public String getCheckNo(){
        return checkNo;
    }

    public void setCustomerID(int customerID){
        this.customerID = customerID;
    }

    public int getCustomerID(){
        return customerID;
    }

    public void setTableId(String tableId){
        this.tableId = tableId;
    }

    public String getTableId(){
        return tableId;
    }

    public void setDiscountType(double discountType){
        this.discountType = discountType;
    }

    public double getDiscountType(){
        return discountType;
    }

    /**
     * A payload with transactionId 42 makes getId return 42.
     */
    public void setId(int id){
		this.transactionId = id;
	}

	public int getId(){
		return transactionId;
	}

	public void setOrderDate(String orderDate){
		this.orderDate = orderDate;
	}

	public String getOrderDate(){
		return orderDate;
	}

    @Override
	public String toString() {
		return "DataItem{" +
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
				"}";
		}
}
