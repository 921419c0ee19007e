/*
 * Flat record of one split-payment row, keyed by JSON names that Gson maps through each
 * @SerializedName. Every field has a plain getter and setter with no checks, and toString prints
 * the annotated fields for logging. Money values are doubles, timestamps stay as raw strings, and
 * several nullable keys are typed Object.
 */
package com.pelvora.milagro.PojoClass.CreateSpliPayment;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * Typed Object so any JSON shape is accepted: Gson stores null as null, a string as String, a
	 * number as Double and an object as a map, so casting surveyId to Integer would throw
	 * ClassCastException.
	 */
	@SerializedName("surveyId")
	private Object surveyId;

	/**
	 * A missing or null key leaves a primitive at its default, so orderStatus reads 0 and cannot
	 * be told apart from a real 0.
	 */
	@SerializedName("orderStatus")
	private int orderStatus;

	@SerializedName("deletedBy")
	private Object deletedBy;

	/**
	 * Kept as the raw string from the payload; no date parsing happens here, so comparing two
	 * values compares text.
	 */
	@SerializedName("createdAt")
	private String createdAt;

	/**
	 * billAmount, netAmount, tax and the initial amounts are binary doubles, so arithmetic on them
	 * can show rounding residue such as 0.30000000000000004.
	 */
	@SerializedName("billAmount")
	private double billAmount;

	/**
	 * An int rather than a boolean, so any number the payload sends is stored as it is.
	 */
	@SerializedName("isDeleted")
	private int isDeleted;

	@SerializedName("splitNo")
	private int splitNo;

	@SerializedName("locationId")
	private int locationId;

	/**
	 * Held as a String, so leading zeros such as those in "007" are kept, which an int field would
	 * drop.
	 */
	@SerializedName("checkNo")
	private String checkNo;

	@SerializedName("customerId")
	private Object customerId;

	/**
	 * redeemedLoyaltyPrice and discountedPrice are stored as sent; no field here is computed from
	 * another, so any totals must be derived by the caller.
	 */
	@SerializedName("redeemedLoyaltyPrice")
	private double redeemedLoyaltyPrice;

	@SerializedName("discountType")
	private Object discountType;

	@SerializedName("id")
	private int id;

	@SerializedName("updatedAt")
	private String updatedAt;

	@SerializedName("updatedBy")
	private int updatedBy;

	@SerializedName("initialNetAmount")
	private double initialNetAmount;

	@SerializedName("netAmount")
	private double netAmount;

	@SerializedName("printStatus")
	private String printStatus;

	@SerializedName("promocode")
	private String promocode;

	/**
	 * promocodeId is Object while promocode is String; a numeric id arrives as Double, so 12 reads
	 * back as 12.0.
	 */
	@SerializedName("promocodeId")
	private Object promocodeId;

	@SerializedName("tax")
	private double tax;

	@SerializedName("transactionId")
	private int transactionId;

	@SerializedName("tenantCompanyKey")
	private String tenantCompanyKey;

	/**
	 * deletedAt is Object and stays null when the key is absent or null.
	 */
	@SerializedName("deletedAt")
	private Object deletedAt;

	@SerializedName("discountedPrice")
	private double discountedPrice;

	/**
	 * payTypeId follows the same Object rule, so test its type before casting.
	 */
	@SerializedName("payTypeId")
	private Object payTypeId;

	@SerializedName("createdBy")
	private int createdBy;

	@SerializedName("initialBillAmount")
	private double initialBillAmount;

	/**
	 * responseMsg is not part of the toString output below, so logged instances do not show it.
	 */
	@SerializedName("responseMsg")
	private String responseMsg;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    /**
     * Setters store the value as given, with no null or range checks, and none of them updates any
     * other field.
     */
    public void setSurveyId(Object surveyId){
		this.surveyId = surveyId;
	}

	public Object getSurveyId(){
		return surveyId;
	}

	public void setOrderStatus(int orderStatus){
		this.orderStatus = orderStatus;
	}

	public int getOrderStatus(){
		return orderStatus;
	}

	public void setDeletedBy(Object deletedBy){
		this.deletedBy = deletedBy;
	}

	public Object getDeletedBy(){
		return deletedBy;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setBillAmount(double billAmount){
		this.billAmount = billAmount;
	}

	public double getBillAmount(){
		return billAmount;
	}

	public void setIsDeleted(int isDeleted){
		this.isDeleted = isDeleted;
	}

	public int getIsDeleted(){
		return isDeleted;
	}

	public void setSplitNo(int splitNo){
		this.splitNo = splitNo;
	}

	public int getSplitNo(){
		return splitNo;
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

	public void setCustomerId(Object customerId){
		this.customerId = customerId;
	}

	public Object getCustomerId(){
		return customerId;
	}

	public void setRedeemedLoyaltyPrice(double redeemedLoyaltyPrice){
		this.redeemedLoyaltyPrice = redeemedLoyaltyPrice;
	}

	public double getRedeemedLoyaltyPrice(){
		return redeemedLoyaltyPrice;
	}

	public void setDiscountType(Object discountType){
		this.discountType = discountType;
	}

	public Object getDiscountType(){
		return discountType;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setUpdatedBy(int updatedBy){
		this.updatedBy = updatedBy;
	}

	public int getUpdatedBy(){
		return updatedBy;
	}

	public void setInitialNetAmount(double initialNetAmount){
		this.initialNetAmount = initialNetAmount;
	}

	public double getInitialNetAmount(){
		return initialNetAmount;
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

	public void setPromocodeId(Object promocodeId){
		this.promocodeId = promocodeId;
	}

	public Object getPromocodeId(){
		return promocodeId;
	}

	public void setTax(double tax){
		this.tax = tax;
	}

	public double getTax(){
		return tax;
	}

	public void setTransactionId(int transactionId){
		this.transactionId = transactionId;
	}

	public int getTransactionId(){
		return transactionId;
	}

	public void setTenantCompanyKey(String tenantCompanyKey){
		this.tenantCompanyKey = tenantCompanyKey;
	}

	public String getTenantCompanyKey(){
		return tenantCompanyKey;
	}

	public void setDeletedAt(Object deletedAt){
		this.deletedAt = deletedAt;
	}

	public Object getDeletedAt(){
		return deletedAt;
	}

	public void setDiscountedPrice(double discountedPrice){
		this.discountedPrice = discountedPrice;
	}

	public double getDiscountedPrice(){
		return discountedPrice;
	}

	public void setPayTypeId(Object payTypeId){
		this.payTypeId = payTypeId;
	}

	public Object getPayTypeId(){
		return payTypeId;
	}

	public void setCreatedBy(int createdBy){
		this.createdBy = createdBy;
	}

	public int getCreatedBy(){
		return createdBy;
	}

	public void setInitialBillAmount(double initialBillAmount){
		this.initialBillAmount = initialBillAmount;
	}

	public double getInitialBillAmount(){
		return initialBillAmount;
	}

	/**
	 * Builds a single line with each value wrapped in single quotes, numbers included; with
	 * billAmount 12.5 and checkNo null it contains billAmount = '12.5' and checkNo = 'null'.
	 */
	@Override
 	public String toString(){
		// Object fields print through their own toString, so a map value shows as {key=value}
		// inside the quotes.
		return 
			"DataItem{" + 
			"surveyId = '" + surveyId + '\'' + 
			",orderStatus = '" + orderStatus + '\'' + 
			",deletedBy = '" + deletedBy + '\'' + 
			",createdAt = '" + createdAt + '\'' + 
			",billAmount = '" + billAmount + '\'' + 
			",isDeleted = '" + isDeleted + '\'' + 
			",splitNo = '" + splitNo + '\'' + 
			",locationId = '" + locationId + '\'' + 
			",checkNo = '" + checkNo + '\'' + 
			",customerId = '" + customerId + '\'' + 
			",redeemedLoyaltyPrice = '" + redeemedLoyaltyPrice + '\'' + 
			",discountType = '" + discountType + '\'' + 
			",id = '" + id + '\'' + 
			",updatedAt = '" + updatedAt + '\'' + 
			",updatedBy = '" + updatedBy + '\'' + 
			",initialNetAmount = '" + initialNetAmount + '\'' + 
			",netAmount = '" + netAmount + '\'' + 
			",printStatus = '" + printStatus + '\'' + 
			",promocode = '" + promocode + '\'' + 
			",promocodeId = '" + promocodeId + '\'' + 
			",tax = '" + tax + '\'' + 
			",transactionId = '" + transactionId + '\'' + 
			",tenantCompanyKey = '" + tenantCompanyKey + '\'' + 
			",deletedAt = '" + deletedAt + '\'' + 
			",discountedPrice = '" + discountedPrice + '\'' + 
			",payTypeId = '" + payTypeId + '\'' + 
			",createdBy = '" + createdBy + '\'' + 
			",initialBillAmount = '" + initialBillAmount + '\'' + 
			"}";
		}
}
