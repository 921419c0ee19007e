/*
 * Maps the nested transactions JSON object into one flat holder: a list of TransactionDetailsItem
 * lines, location and address text, amounts as doubles, several int fields, and text for the
 * survey, policy and custom messages. Gson sets each field by reflection from its SerializedName
 * key, so absent keys leave the strings and the list null and the numbers 0. Setters and getters
 * store and return values unchanged, and toString walks every field, printing the detail list
 * through each item's own toString.
 */
package com.pelvora.milagro.PojoClass.ReceiptPrint;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Transactions{

	/**
	 * Null rather than empty when the key is missing, so callers iterating it must check for null
	 * first.
	 */
	@SerializedName("transactionDetails")
	private List<TransactionDetailsItem> transactionDetails;

	@SerializedName("city")
	private String city;

	@SerializedName("customText")
	private String customText;

	@SerializedName("surveyOffer")
	private String surveyOffer;

	/**
	 * Unlike the amounts below, this is an int, so a fractional JSON discount such as 2.5 makes
	 * parsing fail, while 2 parses.
	 */
	@SerializedName("discount")
	private int discount;

	/**
	 * Any int is accepted, and no range or set of values is checked here.
	 */
	@SerializedName("orderStatus")
	private int orderStatus;

	@SerializedName("locationAddress")
	private String locationAddress;

	/**
	 * Held as int while printSurvey is a String; Gson also accepts a quoted number such as "1"
	 * here.
	 */
	@SerializedName("showSurvey")
	private int showSurvey;

	/**
	 * Kept as double, so billAmount, netAmount and tax can hold fractions; this class derives none
	 * of them from the others or from the detail lines.
	 */
	@SerializedName("billAmount")
	private double billAmount;

	@SerializedName("showLocation")
	private int showLocation;

	@SerializedName("locationId")
	private int locationId;

	/**
	 * Stored as text, so a value like "007" keeps its leading zeros.
	 */
	@SerializedName("checkNo")
	private String checkNo;

	@SerializedName("cashier")
	private String cashier;

	@SerializedName("printSurvey")
	private String printSurvey;

	@SerializedName("id")
	private int id;

	@SerializedName("state")
	private String state;

	/**
	 * Parsed as int, so a JSON string "0042" becomes 42 and prints without the leading zeros.
	 */
	@SerializedName("creditCardLastDigits")
	private int creditCardLastDigits;

	/**
	 * Text like checkNo, so a value such as "A12" parses, which an int field would reject.
	 */
	@SerializedName("tableNo")
	private String tableNo;

	/**
	 * A String, so any leading zeros in the value survive.
	 */
	@SerializedName("zip")
	private String zip;

	@SerializedName("showContactDetails")
	private int showContactDetails;

	@SerializedName("locationName")
	private String locationName;

	@SerializedName("netAmount")
	private double netAmount;

	/**
	 * A key absent from the JSON leaves 0, which reads the same as a real zero.
	 */
	@SerializedName("loyalityPoints")
	private int loyalityPoints;

	@SerializedName("returnPolicy")
	private String returnPolicy;

	@SerializedName("tax")
	private double tax;

	@SerializedName("customerName")
	private String customerName;

	@SerializedName("dayId")
	private int dayId;

	/**
	 * Kept as the raw JSON text; nothing here parses or checks the date format.
	 */
	@SerializedName("orderDate")
	private String orderDate;

	/**
	 * Stores the caller's list itself, so later changes to that list show through
	 * getTransactionDetails.
	 */
	public void setTransactionDetails(List<TransactionDetailsItem> transactionDetails){
		this.transactionDetails = transactionDetails;
	}

	public List<TransactionDetailsItem> getTransactionDetails(){
		return transactionDetails;
	}

	public void setCity(String city){
		this.city = city;
	}

	public String getCity(){
		return city;
	}

	public void setCustomText(String customText){
		this.customText = customText;
	}

	public String getCustomText(){
		return customText;
	}

	public void setSurveyOffer(String surveyOffer){
		this.surveyOffer = surveyOffer;
	}

	public String getSurveyOffer(){
		return surveyOffer;
	}

	public void setDiscount(int discount){
		this.discount = discount;
	}

	public int getDiscount(){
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

	public void setPrintSurvey(String printSurvey){
		this.printSurvey = printSurvey;
	}

	public String getPrintSurvey(){
		return printSurvey;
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

	public void setLoyalityPoints(int loyalityPoints){
		this.loyalityPoints = loyalityPoints;
	}

	public int getLoyalityPoints(){
		return loyalityPoints;
	}

	public void setReturnPolicy(String returnPolicy){
		this.returnPolicy = returnPolicy;
	}

	/**
	 * Returns the stored String typed as Object, so callers need a cast to use String methods on
	 * it.
	 */
	public Object getReturnPolicy(){
		return returnPolicy;
	}

	public void setTax(double tax){
		this.tax = tax;
	}

	public double getTax(){
		return tax;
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

	public void setOrderDate(String orderDate){
		this.orderDate = orderDate;
	}

	public String getOrderDate(){
		return orderDate;
	}

	/**
	 * Lists every field in declaration order and quotes each value; a double such as 12345678.0
	 * prints as 1.2345678E7, and the detail list prints through TransactionDetailsItem.toString.
	 */
	@Override
 	public String toString(){
		return 
			"Transactions{" + 
			"transactionDetails = '" + transactionDetails + '\'' + 
			",city = '" + city + '\'' + 
			",customText = '" + customText + '\'' + 
			",surveyOffer = '" + surveyOffer + '\'' + 
			",discount = '" + discount + '\'' + 
			",orderStatus = '" + orderStatus + '\'' + 
			",locationAddress = '" + locationAddress + '\'' + 
			",showSurvey = '" + showSurvey + '\'' + 
			",billAmount = '" + billAmount + '\'' + 
			",showLocation = '" + showLocation + '\'' + 
			",locationId = '" + locationId + '\'' + 
			",checkNo = '" + checkNo + '\'' + 
			",cashier = '" + cashier + '\'' + 
			",printSurvey = '" + printSurvey + '\'' + 
			",id = '" + id + '\'' + 
			",state = '" + state + '\'' + 
			",creditCardLastDigits = '" + creditCardLastDigits + '\'' + 
			",tableNo = '" + tableNo + '\'' + 
			",zip = '" + zip + '\'' + 
			",showContactDetails = '" + showContactDetails + '\'' + 
			",locationName = '" + locationName + '\'' + 
			",netAmount = '" + netAmount + '\'' + 
			",loyalityPoints = '" + loyalityPoints + '\'' + 
			",returnPolicy = '" + returnPolicy + '\'' + 
			",tax = '" + tax + '\'' + 
			",customerName = '" + customerName + '\'' + 
			",dayId = '" + dayId + '\'' + 
			",orderDate = '" + orderDate + '\'' + 
			"}";
		}
}
