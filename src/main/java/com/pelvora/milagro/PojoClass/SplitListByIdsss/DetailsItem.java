/*
 * Holds one element of the details list in SplitDetailsOfListResponse as a Gson-bound bean. Each
 * annotated field is read from, and written to, the JSON key in its @SerializedName, and the
 * getters and setters only store or return a field, with no checks or computation. Gson fills the
 * nested CustomerDetailsItem and ItemDetailsItem lists in the same parse, so one call yields a
 * split together with its customers and items. The amount fields are independent doubles: nothing
 * here derives netAmount, splitRemainingAmount or remainingPayment from the others, so setting one
 * leaves the rest unchanged. Flags such as isSplitPayment, isPartialPayment and taxExempt are
 * plain ints, not booleans.
 */
package com.pelvora.milagro.PojoClass.SplitListByIdsss;

import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;

import java.util.List;

public class DetailsItem {

	/**
	 * Declared as Object, so Gson stores whatever JSON type arrives. A string becomes a String, a
	 * number becomes a Double (1234 reads back as 1234.0), and a nested object becomes a map.
	 * Callers must check the runtime type before casting.
	 */
	@SerializedName("creditCardNo")
	private Object creditCardNo;

	/**
	 * Primitive fields like this one stay 0 when the key is missing or null in the JSON, so a real
	 * 0 can't be told apart from an absent value.
	 */
	@SerializedName("orderStatus")
	private int orderStatus;

	@SerializedName("serverName")
	private String serverName;

	@SerializedName("loyaltyRedeemed")
	private String loyaltyRedeemed;

	@SerializedName("serverId")
	private int serverId;

	/**
	 * All amounts are doubles, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
	 * Round or format before displaying or comparing.
	 */
	@SerializedName("billAmount")
	private double billAmount;

	@SerializedName("splitNo")
	private int splitNo;

	@SerializedName("splitPaidAmount")
	private double splitPaidAmount;

	@SerializedName("checkNo")
	private String checkNo;

	/**
	 * Typed Object like creditCardNo, so a numeric id parses as a Double: 42 becomes 42.0, and
	 * equals against Integer 42 returns false.
	 */
	@SerializedName("customerId")
	private Object customerId;

	@SerializedName("discountType")
	private Object discountType;

	/**
	 * Gson builds one CustomerDetailsItem per array element. A missing key leaves the list null
	 * rather than empty, so callers that iterate it need a null check.
	 */
	@SerializedName("customerDetails")
	private List<CustomerDetailsItem> customerDetails;

	@SerializedName("floorMapId")
	private int floorMapId;

	@SerializedName("netAmount")
	private double netAmount;

	@SerializedName("printStatus")
	private String printStatus;

	@SerializedName("promocode")
	private String promocode;

	/**
	 * The Java name differs from the JSON key isServiceChargeApplied, and renaming the field
	 * leaves parsing unchanged only while the annotation keeps that key. The fields
	 * serviceChargeFee, suggestedTipType, isCoupanApplied, couponCode and taxAmount below are
	 * likewise bound to keys unlike their names.
	 */
	@SerializedName("isServiceChargeApplied")
	private int isServiceCharge;

	@SerializedName("serviceChargePrice")
	private double serviceChargeFee;

	/**
	 * This one field is shared by two accessor pairs, getIsTaxExempt/setIsTaxExempt and
	 * getTaxExempt/setTaxExempt, so a write through either pair is seen by both getters.
	 */
	@SerializedName("taxExempt")
	private int taxExempt;

	@SerializedName("isLoyaltyApplied")
	private int isLoyaltyApplied;

	@SerializedName("itemDetails")
	private List<ItemDetailsItem> itemDetails;

	@SerializedName("promocodeId")
	private int promocodeId;

	@SerializedName("mobileNo")
	private Object mobileNo;

	@SerializedName("splitRemainingAmount")
	private double splitRemainingAmount;

	@SerializedName("transactionId")
	private int transactionId;

	@SerializedName("customerName")
	private String customerName;

	@SerializedName("isSplitPayment")
	private int isSplitPayment;

	@SerializedName("discountedPrice")
	private double discountedPrice;

	@SerializedName("tableId")
	private String tableId;

	@SerializedName("orderDate")
	private String orderDate;

	/**
	 * Kept as a raw String. Nothing in this class parses it, so any structure inside must be
	 * decoded by the caller.
	 */
	@SerializedName("itemSplitData")
	private String itemSplitData;

	@SerializedName("isPartialPayment")
	private int isPartialPayment;

	@SerializedName("partialAmount")
	private double partialAmount;

	@SerializedName("remainingPayment")
	private double remainingPayment;

	/**
	 * Unlike the other amounts this is a String, so arithmetic needs a parse first, and a missing
	 * key gives null, not 0.
	 */
	@SerializedName("tipAmount")
	private String tipAmount;

	/**
	 * suggestedTip and suggestedTipType come from two separate JSON arrays. Nothing here checks
	 * that they have equal length or pairs their elements.
	 */
	@SerializedName("suggestedTip")
	private List<String> suggestedTip;

	@SerializedName("suggestedType")
	private List<String> suggestedTipType;

	/**
	 * Bound to the key couponcodeId, so this int holds whatever number arrives under that key; it
	 * is not limited to 0 or 1.
	 */
	@SerializedName("couponcodeId")
	private int isCoupanApplied;

	@SerializedName("couponAmount")
	private double couponAmount;

	@SerializedName("coupon")
	private String couponCode;

	@SerializedName("isOldSplit")
	private int isOldSplit;

	@SerializedName("paymentMethod")
	private String paymentMethod;

	@SerializedName("giftCardTransactionId")
	private String giftCardTransactionId;

	@SerializedName("giftCardNumber")
	private String giftCardNumber;

	@SerializedName("tax")
	private double taxAmount;

	@SerializedName("discountedTax")
	private double discountedTax;

	private List<PartialPaymentDetails> partialPaymentDetails = null;

	/**
	 * Returns the stored list itself, not a copy, so changes made by the caller alter this
	 * object's list.
	 */
	public List<PartialPaymentDetails> getPartialPaymentDetails() {
		return partialPaymentDetails;
	}

	public void setPartialPaymentDetails(List<PartialPaymentDetails> partialPaymentDetails) {
		this.partialPaymentDetails = partialPaymentDetails;
	}

	public String getItemSplitData() {
		return itemSplitData;
	}

	public void setItemSplitData(String itemSplitData) {
		this.itemSplitData = itemSplitData;
	}

	public double getDiscountedTax() {
		return discountedTax;
	}

	public void setDiscountedTax(double discountedTax) {
		this.discountedTax = discountedTax;
	}

	public double getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}

	public int getIsOldSplit() {
		return isOldSplit;
	}

	public void setIsOldSplit(int isOldSplit) {
		this.isOldSplit = isOldSplit;
	}

	public String getGiftCardNumber() {
		return giftCardNumber;
	}

	public void setGiftCardNumber(String giftCardNumber) {
		this.giftCardNumber = giftCardNumber;
	}

	public String getGiftCardTransactionId() {
		return giftCardTransactionId;
	}

	public void setGiftCardTransactionId(String giftCardTransactionId) {
		this.giftCardTransactionId = giftCardTransactionId;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public int getIsCoupanApplied() {
		return isCoupanApplied;
	}

	public void setIsCoupanApplied(int isCoupanApplied) {
		this.isCoupanApplied = isCoupanApplied;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public String getTipAmount() {
		return tipAmount;
	}

	public void setTipAmount(String tipAmount) {
		this.tipAmount = tipAmount;
	}

	public double getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(double couponAmount) {
		this.couponAmount = couponAmount;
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

	public int getIsServiceCharge() {
		return isServiceCharge;
	}

	public void setIsServiceCharge(int isServiceCharge) {
		this.isServiceCharge = isServiceCharge;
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

	public double getRemainingPayment() {
		return remainingPayment;
	}

	public void setRemainingPayment(double remainingPayment) {
		this.remainingPayment = remainingPayment;
	}

	public double getServiceChargeFee() {
		return serviceChargeFee;
	}

	public void setServiceChargeFee(double serviceChargeFee) {
		this.serviceChargeFee = serviceChargeFee;
	}

	public int getIsTaxExempt() {
		return taxExempt;
	}

	public void setIsTaxExempt(int isTaxExempt) {
		this.taxExempt = isTaxExempt;
	}

	public void setCreditCardNo(Object creditCardNo){
		this.creditCardNo = creditCardNo;
	}

	public void setRedeemedLoyaltyPrice(double redeemedLoyaltyPrice) {
		this.redeemedLoyaltyPrice = redeemedLoyaltyPrice;
	}

	public double getRedeemedLoyaltyPrice() {
		return redeemedLoyaltyPrice;
	}

	/**
	 * Unannotated, so it matches a key spelled redeemedLoyaltyPrice. It is separate from the
	 * String loyaltyRedeemed field, and nothing here keeps the two consistent.
	 */
	private double redeemedLoyaltyPrice;
	public void setTaxExempt(int taxExempt){
		this.taxExempt = taxExempt;
	}

	public int getTaxExempt(){
		return taxExempt;
	}

	public Object getCreditCardNo(){
		return creditCardNo;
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

	public void setLoyaltyRedeemed(String loyaltyRedeemed){
		this.loyaltyRedeemed = loyaltyRedeemed;
	}

	public String getLoyaltyRedeemed(){
		return loyaltyRedeemed;
	}

	public void setServerId(int serverId){
		this.serverId = serverId;
	}

	public int getServerId(){
		return serverId;
	}

	public void setBillAmount(double billAmount){
		this.billAmount = billAmount;
	}

	public double getBillAmount(){
		return billAmount;
	}

	public void setSplitNo(int splitNo){
		this.splitNo = splitNo;
	}

	public int getSplitNo(){
		return splitNo;
	}

	public void setSplitPaidAmount(double splitPaidAmount){
		this.splitPaidAmount = splitPaidAmount;
	}

	public double getSplitPaidAmount(){
		return splitPaidAmount;
	}

	public void setCheckNo(String checkNo){
		this.checkNo = checkNo;
	}

	public String getCheckNo(){
		return checkNo;
	}

	public void setCustomerId(Object customerId){
		this.customerId = customerId;
	}

	public Object getCustomerId(){
		return customerId;
	}

	public void setDiscountType(Object discountType){
		this.discountType = discountType;
	}

	public Object getDiscountType(){
		return discountType;
	}

	public void setCustomerDetails(List<CustomerDetailsItem> customerDetails){
		this.customerDetails = customerDetails;
	}

	public List<CustomerDetailsItem> getCustomerDetails(){
		return customerDetails;
	}

	public void setFloorMapId(int floorMapId){
		this.floorMapId = floorMapId;
	}

	public int getFloorMapId(){
		return floorMapId;
	}

	public void setNetAmount(double netAmount){
		this.netAmount = netAmount;
	}

	public double getNetAmount(){
		return netAmount;
	}

	public void setPrintStatus(String printStatus){
		this.printStatus = printStatus;
	}

	public String getPrintStatus(){
		return printStatus;
	}

	public void setPromocode(String promocode){
		this.promocode = promocode;
	}

	public String getPromocode(){
		return promocode;
	}

	public void setIsLoyaltyApplied(int isLoyaltyApplied){
		this.isLoyaltyApplied = isLoyaltyApplied;
	}

	public int getIsLoyaltyApplied(){
		return isLoyaltyApplied;
	}

	public void setItemDetails(List<ItemDetailsItem> itemDetails){
		this.itemDetails = itemDetails;
	}

	public List<ItemDetailsItem> getItemDetails(){
		return itemDetails;
	}

	public void setPromocodeId(int promocodeId){
		this.promocodeId = promocodeId;
	}

	public int getPromocodeId(){
		return promocodeId;
	}

	public void setMobileNo(Object mobileNo){
		this.mobileNo = mobileNo;
	}

	public Object getMobileNo(){
		return mobileNo;
	}

	public void setSplitRemainingAmount(double splitRemainingAmount){
		this.splitRemainingAmount = splitRemainingAmount;
	}

	public double getSplitRemainingAmount(){
		return splitRemainingAmount;
	}

	public void setTransactionId(int transactionId){
		this.transactionId = transactionId;
	}

	public int getTransactionId(){
		return transactionId;
	}

	public void setCustomerName(String customerName){
		this.customerName = customerName;
	}

	public String getCustomerName(){
		return customerName;
	}

	public void setIsSplitPayment(int isSplitPayment){
		this.isSplitPayment = isSplitPayment;
	}

	public int getIsSplitPayment(){
		return isSplitPayment;
	}

	public void setDiscountedPrice(double discountedPrice){
		this.discountedPrice = discountedPrice;
	}

	public double getDiscountedPrice(){
		return discountedPrice;
	}

	public void setTableId(String tableId){
		this.tableId = tableId;
	}

	public String getTableId(){
		return tableId;
	}

	/**
	 * Kept as the raw String from the JSON; no date parsing happens here.
	 */
	public void setOrderDate(String orderDate){
		this.orderDate = orderDate;
	}

	public String getOrderDate(){
		return orderDate;
	}

	/**
	 * Builds a one-line dump by concatenation, quoting each value; null references print as null,
	 * and nested lists print through their elements' own toString. Only the listed fields appear,
	 * so coupon, tip, tax, gift card, redeemedLoyaltyPrice, remainingPayment and
	 * partialPaymentDetails values never show in the output.
	 */
	@Override
 	public String toString(){
		return 
			"DetailsItem{" + 
			"creditCardNo = '" + creditCardNo + '\'' + 
			",orderStatus = '" + orderStatus + '\'' + 
			",serverName = '" + serverName + '\'' + 
			",loyaltyRedeemed = '" + loyaltyRedeemed + '\'' + 
			",serverId = '" + serverId + '\'' + 
			",billAmount = '" + billAmount + '\'' + 
			",splitNo = '" + splitNo + '\'' + 
			",splitPaidAmount = '" + splitPaidAmount + '\'' + 
			",checkNo = '" + checkNo + '\'' + 
			",customerId = '" + customerId + '\'' + 
			",discountType = '" + discountType + '\'' + 
			",customerDetails = '" + customerDetails + '\'' + 
			",floorMapId = '" + floorMapId + '\'' + 
			",netAmount = '" + netAmount + '\'' + 
			",printStatus = '" + printStatus + '\'' + 
			",promocode = '" + promocode + '\'' + 
			",isServiceCharge = '" + isServiceCharge + '\'' + 
			",serviceChargeFee = '" + serviceChargeFee + '\'' + 
			",taxExempt = '" + taxExempt + '\'' + 
			",isLoyaltyApplied = '" + isLoyaltyApplied + '\'' + 
			",itemDetails = '" + itemDetails + '\'' + 
			",promocodeId = '" + promocodeId + '\'' + 
			",mobileNo = '" + mobileNo + '\'' + 
			",splitRemainingAmount = '" + splitRemainingAmount + '\'' + 
			",transactionId = '" + transactionId + '\'' + 
			",customerName = '" + customerName + '\'' + 
			",isSplitPayment = '" + isSplitPayment + '\'' + 
			",discountedPrice = '" + discountedPrice + '\'' + 
			",tableId = '" + tableId + '\'' +
			",itemSplitData = '" + itemSplitData + '\'' +
			",partialAmount = '" + partialAmount + '\'' +
			",isPartialPayment = '" + isPartialPayment + '\'' +
			",orderDate = '" + orderDate + '\'' + 
			"}";
		}
}
