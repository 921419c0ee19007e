/*
 * Holds one receipt transaction as Gson maps it from JSON: order lines in transactionDetails, a
 * payment breakdown in the inner PaymentDetail list, and amounts, location, survey and display
 * settings as flat fields. Data carries one of these next to responseMsg. Gson fills each field by
 * reflection from its @SerializedName key, or from the field name where none is given, so the
 * accessors play no part in parsing. Every setter stores its argument and every getter returns the
 * field, with no checks, defaults or derived values. Missing keys leave int and double fields at
 * 0, and Strings, Lists and the boxed payAmount at null.
 */
package com.pelvora.milagro.PojoClass.NewReceiptResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Transactions {

	/**
	 * One TransactionDetailsItem per order line; null, not empty, when the key is missing.
	 */
	@SerializedName("transactionDetails")
	private List<TransactionDetailsItem> transactionDetails;

	/**
	 * surveyId is a String here, while most other ids in this class are int.
	 */
	@SerializedName("surveyId")
	private String surveyId;

	@SerializedName("city")
	private String city;

	/**
	 * Each int field falls back to 0 when its key is absent, so a 0 can't be told apart from a
	 * missing value.
	 */
	@SerializedName("floormapId")
	private int floormapId;

	@SerializedName("customText")
	private String customText;

	@SerializedName("companyName")
	private String companyName;

	/**
	 * checkNo, splitCheckNo and tableNo are Strings, so they keep leading zeros and non-digit
	 * characters exactly as sent.
	 */
	@SerializedName("splitCheckNo")
	private String splitCheckNo;

	@SerializedName("surveyOffer")
	private String surveyOffer;

	/**
	 * Every amount is a double and carries binary rounding; for example, 0.1 plus 0.2 gives
	 * 0.30000000000000004 if a caller adds them.
	 */
	@SerializedName("discount")
	private double discount;

	@SerializedName("orderStatus")
	private int orderStatus;

	@SerializedName("locationAddress")
	private String locationAddress;

	/**
	 * showSurvey, showLocation, printSurvey and showContactDetails are int flags: Gson accepts
	 * numbers or numeric strings here and throws on JSON true or false.
	 */
	@SerializedName("showSurvey")
	private int showSurvey;

	/**
	 * billAmount, netAmount, tax, discount and discountedTax are separate values from the JSON;
	 * nothing here derives one from another.
	 */
	@SerializedName("billAmount")
	private double billAmount;

	@SerializedName("showLocation")
	private int showLocation;

	@SerializedName("locationId")
	private int locationId;

	/**
	 * The three split amounts are stored independently; the class doesn't check that paid plus
	 * balance matches any total.
	 */
	@SerializedName("splitPaidAmount")
	private double splitPaidAmount;

	@SerializedName("checkNo")
	private String checkNo;

	@SerializedName("cashier")
	private String cashier;

	@SerializedName("printSurvey")
	private int printSurvey;

	@SerializedName("customerId")
	private int customerId;

	@SerializedName("id")
	private int id;

	@SerializedName("serviceType")
	private String serviceType;

	@SerializedName("state")
	private String state;

	/**
	 * Stored as int, so digits sent as the string "0042" read back as 42, and toString prints 42.
	 */
	@SerializedName("creditCardLastDigits")
	private int creditCardLastDigits;

	@SerializedName("tableNo")
	private String tableNo;

	@SerializedName("zip")
	private String zip;

	@SerializedName("showContactDetails")
	private int showContactDetails;

	@SerializedName("splitBalanceAmount")
	private double splitBalanceAmount;

	@SerializedName("locationName")
	private String locationName;

	@SerializedName("netAmount")
	private double netAmount;

	/**
	 * Held as a double, so fractional points are kept.
	 */
	@SerializedName("loyalityPoints")
	private double loyalityPoints;

	@SerializedName("returnPolicy")
	private String returnPolicy;

	@SerializedName("tax")
	private double tax;

	@SerializedName("splitCurrentPayAmount")
	private double splitCurrentPayAmount;

	@SerializedName("customerName")
	private String customerName;

	@SerializedName("dayId")
	private int dayId;

	@SerializedName("tableId")
	private int tableId;

	/**
	 * Kept as the raw string sent; no date parsing happens here.
	 */
	@SerializedName("orderDate")
	private String orderDate;

	/**
	 * Gson fills this from the "receiptImageUrlBase64" key; toString leaves it out, along with
	 * imageURl.
	 */
	@SerializedName("receiptImageUrlBase64")
	private String receiptImageUrlBase64;

	/**
	 * The JSON key is spelled imageURl, with a lowercase l, exactly like the field.
	 */
	@SerializedName("imageURl")
    private String imageURl;

	/**
	 * A list of strings, so Gson turns JSON numbers in this array into their literal text, and a
	 * caller must parse them before doing arithmetic.
	 */
	@SerializedName("suggestedTip")
	private List<String> suggestedTip;

	/**
	 * Reads the list that Gson fills from the "suggestedType" key, not from "suggestedTipType".
	 */
	public List<String> getSuggestedTipType() {
		return suggestedTipType;
	}

	public void setSuggestedTipType(List<String> suggestedTipType) {
		this.suggestedTipType = suggestedTipType;
	}

	/**
	 * Maps the JSON key "suggestedType"; renaming the field keeps the mapping, but changing the
	 * annotation value breaks it.
	 */
	@SerializedName("suggestedType")
	private List<String> suggestedTipType;


	public void setSuggestedTip(List<String> suggestedTip) {
		this.suggestedTip = suggestedTip;
	}

	public List<String> getSuggestedTip() {
		return suggestedTip;
	}

	/**
	 * Read as int, so JSON true or false here makes Gson throw.
	 */
	@SerializedName("isTaxExempt")
	private int isTaxExempt;

	@Expose
	private List<PaymentDetail> paymentDetails;

	public List<PaymentDetail> getPaymentDetails() {
		return paymentDetails;
	}

	public void setPaymentDetails(List<PaymentDetail> paymentDetails) {
		this.paymentDetails = paymentDetails;
	}

	public int getIsTaxExempt() {
		return isTaxExempt;
	}

	public void setIsTaxExempt(int isTaxExempt) {
		this.isTaxExempt = isTaxExempt;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	/**
	 * A String, unlike the double amounts, so a caller must parse it before arithmetic;
	 * Double.parseDouble throws on text such as "5%".
	 */
	@SerializedName("serviceCharge")
	private String serviceCharge;

	/**
	 * toString leaves out serviceCharge, discountedTax, domain and surveyLink.
	 */
	@SerializedName("discountedTax")
	private double discountedTax;

	/**
	 * domain and surveyLink are plain strings, with no URL checks here.
	 */
	@SerializedName("domain")
	private String domain;

	@SerializedName("surveyLink")
	private String surveyLink;

	/**
	 * A non-static inner class, so code that builds one directly needs an enclosing instance, as
	 * in transactions.new PaymentDetail(); its JSON keys are the field names cardType, payAmount
	 * and paymentMethod.
	 */
	public class PaymentDetail {

		@Expose
		private String cardType;
		/**
		 * A boxed Double, so unlike the primitive amounts it is null when the key is absent, and
		 * unboxing it then throws NullPointerException.
		 */
		@Expose
		private Double payAmount;
		@Expose
		private String paymentMethod;

		public String getCardType() {
			return cardType;
		}

		public void setCardType(String cardType) {
			this.cardType = cardType;
		}

		public Double getPayAmount() {
			return payAmount;
		}

		public void setPayAmount(Double payAmount) {
			this.payAmount = payAmount;
		}

		public String getPaymentMethod() {
			return paymentMethod;
		}

		public void setPaymentMethod(String paymentMethod) {
			this.paymentMethod = paymentMethod;
		}

	}


	public String getServiceCharge() {
		return serviceCharge;
	}

	public void setServiceCharge(String serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public double getDiscountedTax() {
		return discountedTax;
	}

	public void setDiscountedTax(double discountedTax) {
		this.discountedTax = discountedTax;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getSurveyLink() {
		return surveyLink;
	}

	public void setSurveyLink(String surveyLink) {
		this.surveyLink = surveyLink;
	}

	/**
	 * Returns the string exactly as received; no Base64 decoding happens here.
	 */
	public String getReceiptImageUrlBase64() {
		return receiptImageUrlBase64;
	}

	public void setReceiptImageUrlBase64(String receiptImageUrlBase64) {
		this.receiptImageUrlBase64 = receiptImageUrlBase64;
	}

	public String getImageURl() {
		return imageURl;
	}

	public void setImageURl(String imageURl) {
		this.imageURl = imageURl;
	}

	/**
	 * Stores the caller's list reference itself, so later changes made through it show up in
	 * getTransactionDetails.
	 */
	public void setTransactionDetails(List<TransactionDetailsItem> transactionDetails){
		this.transactionDetails = transactionDetails;
	}

	/**
	 * Returns the stored list itself, or null if the key was absent.
	 */
	public List<TransactionDetailsItem> getTransactionDetails(){
		return transactionDetails;
	}

	public void setSurveyId(String surveyId){
		this.surveyId = surveyId;
	}

	public String getSurveyId(){
		return surveyId;
	}

	public void setCity(String city){
		this.city = city;
	}

	public String getCity(){
		return city;
	}

	public void setFloormapId(int floormapId){
		this.floormapId = floormapId;
	}

	public int getFloormapId(){
		return floormapId;
	}

	public void setCustomText(String customText){
		this.customText = customText;
	}

	public String getCustomText(){
		return customText;
	}

	public void setCompanyName(String companyName){
		this.companyName = companyName;
	}

	public String getCompanyName(){
		return companyName;
	}

	public void setSplitCheckNo(String splitCheckNo){
		this.splitCheckNo = splitCheckNo;
	}

	public String getSplitCheckNo(){
		return splitCheckNo;
	}

	public void setSurveyOffer(String surveyOffer){
		this.surveyOffer = surveyOffer;
	}

	public String getSurveyOffer(){
		return surveyOffer;
	}

	public void setDiscount(double discount){
		this.discount = discount;
	}

	/**
	 * Returns 0.0 both when the discount is zero and when the key was absent.
	 */
	public double getDiscount(){
		return discount;
	}

	public void setOrderStatus(int orderStatus){
		this.orderStatus = orderStatus;
	}

	public int getOrderStatus(){
		return orderStatus;
	}

	public void setLocationAddress(String locationAddress){
		this.locationAddress = locationAddress;
	}

	public String getLocationAddress(){
		return locationAddress;
	}

	public void setShowSurvey(int showSurvey){
		this.showSurvey = showSurvey;
	}

	public int getShowSurvey(){
		return showSurvey;
	}

	public void setBillAmount(double billAmount){
		this.billAmount = billAmount;
	}

	public double getBillAmount(){
		return billAmount;
	}

	public void setShowLocation(int showLocation){
		this.showLocation = showLocation;
	}

	public int getShowLocation(){
		return showLocation;
	}

	public void setLocationId(int locationId){
		this.locationId = locationId;
	}

	public int getLocationId(){
		return locationId;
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

	public void setCashier(String cashier){
		this.cashier = cashier;
	}

	public String getCashier(){
		return cashier;
	}

	public void setPrintSurvey(int printSurvey){
		this.printSurvey = printSurvey;
	}

	public int getPrintSurvey(){
		return printSurvey;
	}

	public void setCustomerId(int customerId){
		this.customerId = customerId;
	}

	public int getCustomerId(){
		return customerId;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setState(String state){
		this.state = state;
	}

	public String getState(){
		return state;
	}

	/**
	 * Accepts any int, including negatives or more than four digits; nothing limits the range.
	 */
	public void setCreditCardLastDigits(int creditCardLastDigits){
		this.creditCardLastDigits = creditCardLastDigits;
	}

	public int getCreditCardLastDigits(){
		return creditCardLastDigits;
	}

	public void setTableNo(String tableNo){
		this.tableNo = tableNo;
	}

	public String getTableNo(){
		return tableNo;
	}

	public void setZip(String zip){
		this.zip = zip;
	}

	public String getZip(){
		return zip;
	}

	public void setShowContactDetails(int showContactDetails){
		this.showContactDetails = showContactDetails;
	}

	public int getShowContactDetails(){
		return showContactDetails;
	}

	public void setSplitBalanceAmount(double splitBalanceAmount){
		this.splitBalanceAmount = splitBalanceAmount;
	}

	public double getSplitBalanceAmount(){
		return splitBalanceAmount;
	}

	public void setLocationName(String locationName){
		this.locationName = locationName;
	}

	public String getLocationName(){
		return locationName;
	}

	public void setNetAmount(double netAmount){
		this.netAmount = netAmount;
	}

	public double getNetAmount(){
		return netAmount;
	}

	public void setLoyalityPoints(double loyalityPoints){
		this.loyalityPoints = loyalityPoints;
	}

	public double getLoyalityPoints(){
		return loyalityPoints;
	}

	public void setReturnPolicy(String returnPolicy){
		this.returnPolicy = returnPolicy;
	}

	public String getReturnPolicy(){
		return returnPolicy;
	}

	public void setTax(double tax){
		this.tax = tax;
	}

	public double getTax(){
		return tax;
	}

	/**
	 * Stores the value without checking it against splitBalanceAmount or splitPaidAmount.
	 */
	public void setSplitCurrentPayAmount(double splitCurrentPayAmount){
		this.splitCurrentPayAmount = splitCurrentPayAmount;
	}

	public double getSplitCurrentPayAmount(){
		return splitCurrentPayAmount;
	}

	public void setCustomerName(String customerName){
		this.customerName = customerName;
	}

	public String getCustomerName(){
		return customerName;
	}

	public void setDayId(int dayId){
		this.dayId = dayId;
	}

	public int getDayId(){
		return dayId;
	}

	public void setTableId(int tableId){
		this.tableId = tableId;
	}

	public int getTableId(){
		return tableId;
	}

	public void setOrderDate(String orderDate){
		this.orderDate = orderDate;
	}

	/**
	 * Returns the date text as received, so ordering or comparing dates needs parsing first.
	 */
	public String getOrderDate(){
		return orderDate;
	}

	/**
	 * Builds one line from most fields; serviceCharge, discountedTax, domain, surveyLink,
	 * receiptImageUrlBase64 and imageURl are not included, and paymentDetails elements print as
	 * the class name plus a hash, since PaymentDetail has no toString.
	 */
	@Override
 	public String toString(){
		return 
			"Transactions{" + 
			"transactionDetails = '" + transactionDetails + '\'' + 
			",surveyId = '" + surveyId + '\'' + 
			",city = '" + city + '\'' + 
			",floormapId = '" + floormapId + '\'' + 
			",customText = '" + customText + '\'' + 
			",companyName = '" + companyName + '\'' + 
			",splitCheckNo = '" + splitCheckNo + '\'' + 
			",surveyOffer = '" + surveyOffer + '\'' + 
			",discount = '" + discount + '\'' + 
			",orderStatus = '" + orderStatus + '\'' + 
			",locationAddress = '" + locationAddress + '\'' + 
			",showSurvey = '" + showSurvey + '\'' + 
			",billAmount = '" + billAmount + '\'' + 
			",showLocation = '" + showLocation + '\'' + 
			",locationId = '" + locationId + '\'' + 
			",splitPaidAmount = '" + splitPaidAmount + '\'' + 
			",checkNo = '" + checkNo + '\'' + 
			",cashier = '" + cashier + '\'' + 
			",printSurvey = '" + printSurvey + '\'' + 
			",customerId = '" + customerId + '\'' + 
			",id = '" + id + '\'' + 
			",serviceType = '" + serviceType + '\'' +
			",state = '" + state + '\'' + 
			",creditCardLastDigits = '" + creditCardLastDigits + '\'' + 
			",tableNo = '" + tableNo + '\'' + 
			",zip = '" + zip + '\'' + 
			",showContactDetails = '" + showContactDetails + '\'' + 
			",splitBalanceAmount = '" + splitBalanceAmount + '\'' + 
			",locationName = '" + locationName + '\'' + 
			",netAmount = '" + netAmount + '\'' + 
			",loyalityPoints = '" + loyalityPoints + '\'' + 
			",returnPolicy = '" + returnPolicy + '\'' + 
			",tax = '" + tax + '\'' + 
			",splitCurrentPayAmount = '" + splitCurrentPayAmount + '\'' + 
			",customerName = '" + customerName + '\'' + 
			",dayId = '" + dayId + '\'' + 
			",tableId = '" + tableId + '\'' +
			",suggestedTipType = '" + suggestedTipType + '\'' +
			",suggestedTip = '" + suggestedTip + '\'' +
			",isTaxExempt = '" + isTaxExempt + '\'' +
			",paymentDetails = '" + paymentDetails + '\'' +
			",orderDate = '" + orderDate + '\'' + 
			"}";
		}
}
