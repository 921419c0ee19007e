/*
 * Models an order record with its promo-code state as Gson maps it from JSON: amounts, discount
 * fields, ids, audit fields, timestamps and a list of per-item prices under "itemDetail". Each
 * field is filled from the key in its @SerializedName and exposed through plain getters and
 * setters, which store and return values without checks or conversion. Several fields are typed
 * Object, so their runtime class depends on the JSON value. The nested DataItemPromo holds one
 * item's id and new price.
 */
package com.pelvora.milagro.PojoClass.PromocodeRemove;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem{

	/**
	 * Returns the stored list itself, which is null when "itemDetail" is absent.
	 */
	public List<DataItemPromo> getDataItemPromos() {
		return dataItemPromos;
	}

	public void setDataItemPromos(List<DataItemPromo> dataItemPromos) {
		this.dataItemPromos = dataItemPromos;
	}

	/**
	 * Each element of the "itemDetail" array becomes one DataItemPromo, and an empty array gives
	 * an empty list rather than null.
	 */
	@SerializedName("itemDetail")
	private List<DataItemPromo> dataItemPromos;

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	/**
	 * Stays null when the JSON has no "responseMsg" key.
	 */
	@SerializedName("responseMsg")
	private String responseMsg;


	@SerializedName("surveyId")
	private String surveyId;

	/**
	 * Declared int, so a fractional JSON value such as 2.5 makes Gson fail rather than round.
	 */
	@SerializedName("gratuity")
	private int gratuity;

	@SerializedName("discount")
	private double discount;

	@SerializedName("orderStatus")
	private int orderStatus;

	/**
	 * Typed Object: with Gson's default handling a JSON string stays a String, a number becomes a
	 * Double (7 arrives as 7.0), an object becomes a map and null stays null, so callers must
	 * check the class before casting.
	 */
	@SerializedName("serverId")
	private Object serverId;

	/**
	 * The same Object rules as serverId apply; cast only after checking the runtime class.
	 */
	@SerializedName("deletedBy")
	private Object deletedBy;

	/**
	 * This timestamp is kept as the raw JSON string, and no date parsing happens here.
	 */
	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("billAmount")
	private double billAmount;

	/**
	 * It is an int, not a boolean, so a JSON true here makes Gson fail; a missing key leaves 0.
	 */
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

	/**
	 * Read from "discountType", unlike the "duscountType" key in the PromocodeApply DataItem, so a
	 * payload shaped for one class does not fill this field in the other.
	 */
	@SerializedName("discountType")
	private int discountType;

	@SerializedName("id")
	private int id;

	@SerializedName("updatedAt")
	private String updatedAt;

	@SerializedName("updatedBy")
	private int updatedBy;

	@SerializedName("netAmount")
	private double netAmount;

	/**
	 * promocode is an Object, while promocodeId is an int from a separate key; this class does not
	 * keep the two in step.
	 */
	@SerializedName("promocode")
	private Object promocode;

	@SerializedName("promocodeId")
	private int promocodeId;

	@SerializedName("tax")
	private double tax;

	@SerializedName("tenantCompanyKey")
	private String tenantCompanyKey;

	/**
	 * The same Object rules as serverId apply here.
	 */
	@SerializedName("deletedAt")
	private Object deletedAt;

	@SerializedName("discountedPrice")
	private double discountedPrice;

	@SerializedName("payTypeId")
	private int payTypeId;

	@SerializedName("createdBy")
	private int createdBy;

	@SerializedName("dayId")
	private int dayId;

	@SerializedName("tableId")
	private int tableId;

	/**
	 * It is the string as sent and is kept apart from createdAt and updatedAt.
	 */
	@SerializedName("orderDate")
	private String orderDate;

	public void setSurveyId(String surveyId){
		this.surveyId = surveyId;
	}

	public String getSurveyId(){
		return surveyId;
	}

	public void setGratuity(int gratuity){
		this.gratuity = gratuity;
	}

	public int getGratuity(){
		return gratuity;
	}

	public void setDiscount(double discount){
		this.discount = discount;
	}

	public double getDiscount(){
		return discount;
	}

	public void setOrderStatus(int orderStatus){
		this.orderStatus = orderStatus;
	}

	public int getOrderStatus(){
		return orderStatus;
	}

	public void setServerId(Object serverId){
		this.serverId = serverId;
	}

	public Object getServerId(){
		return serverId;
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

	public void setCustomerId(int customerId){
		this.customerId = customerId;
	}

	public int getCustomerId(){
		return customerId;
	}

	public void setRedeemedLoyaltyPrice(double redeemedLoyaltyPrice){
		this.redeemedLoyaltyPrice = redeemedLoyaltyPrice;
	}

	public double getRedeemedLoyaltyPrice(){
		return redeemedLoyaltyPrice;
	}

	public void setDiscountType(int discountType){
		this.discountType = discountType;
	}

	public int getDiscountType(){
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

	public void setNetAmount(double netAmount){
		this.netAmount = netAmount;
	}

	public double getNetAmount(){
		return netAmount;
	}

	public void setPromocode(Object promocode){
		this.promocode = promocode;
	}

	public Object getPromocode(){
		return promocode;
	}

	public void setPromocodeId(int promocodeId){
		this.promocodeId = promocodeId;
	}

	public int getPromocodeId(){
		return promocodeId;
	}

	public void setTax(double tax){
		this.tax = tax;
	}

	public double getTax(){
		return tax;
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

	public void setPayTypeId(int payTypeId){
		this.payTypeId = payTypeId;
	}

	public int getPayTypeId(){
		return payTypeId;
	}

	public void setCreatedBy(int createdBy){
		this.createdBy = createdBy;
	}

	public int getCreatedBy(){
		return createdBy;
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

	public String getOrderDate(){
		return orderDate;
	}

	/**
	 * Object fields print through their own toString, so a numeric serverId of 7 shows as '7.0'
	 * and a null one as 'null'.
	 */
	@Override
 	public String toString(){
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
			",promocode = '" + promocode + '\'' + 
			",promocodeId = '" + promocodeId + '\'' + 
			",tax = '" + tax + '\'' + 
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

	public static class DataItemPromo{

		private int itemId;
		private double itemNewPrice;
		public int getItemId() {
			return itemId;
		}

		public void setItemId(int itemId) {
			this.itemId = itemId;
		}

		public double getItemNewPrice() {
			return itemNewPrice;
		}


		public void setItemNewPrice(double itemNewPrice) {
			this.itemNewPrice = itemNewPrice;
		}


	}
}
