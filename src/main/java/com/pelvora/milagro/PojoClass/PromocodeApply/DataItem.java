/*
 * Carries a promo-code bill as Gson reads it: bill, discounted, tax and net amounts, order status,
 * the applied code, and a list of per-item new prices under the "itemDetail" key. The getters and
 * setters only store and return values and do no arithmetic between amounts, so no relation
 * between bill, discount and net is enforced here. The nested ItemDetailApplyPromo holds one
 * item's id and new price.
 */
package com.pelvora.milagro.PojoClass.PromocodeApply;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem{

	@SerializedName("appliedPromocode")
	private String appliedPromocode;


	/**
	 * Returns the stored list itself, which stays null when the JSON has no "itemDetail" key.
	 */
	public List<ItemDetailApplyPromo> getItemDetailApplyPromos() {
		return itemDetailApplyPromos;
	}

	public void setItemDetailApplyPromos(List<ItemDetailApplyPromo> itemDetailApplyPromos) {
		this.itemDetailApplyPromos = itemDetailApplyPromos;
	}

	@SerializedName("billAmount")
	private double billAmount;

	@SerializedName("checkNo")
	private String checkNo;

	@SerializedName("discountedPrice")
	private double discountedPrice;

	public double getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}

	/**
	 * taxAmount and tax come from separate keys and are stored independently, so setting one does
	 * not change the other.
	 */
	@SerializedName("taxAmount")
	private double taxAmount;

	/**
	 * The key is spelled "duscountType", so the JSON must use exactly that spelling for the value
	 * to arrive; any other spelling leaves 0.
	 */
	@SerializedName("duscountType")
	private int duscountType;

	@SerializedName("id")
	private int id;

	@SerializedName("netAmount")
	private double netAmount;

	@SerializedName("orderStatus")
	private int orderStatus;

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	@SerializedName("responseMsg")
	private String responseMsg;

	/**
	 * Each element of the "itemDetail" JSON array becomes one ItemDetailApplyPromo.
	 */
	@SerializedName("itemDetail")
	private List<ItemDetailApplyPromo> itemDetailApplyPromos;

	@SerializedName("redeemedLoyaltyPrice")
	private double redeemedLoyaltyPrice;

	@SerializedName("tax")
	private double tax;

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

	public void setNetAmount(double netAmount){
		this.netAmount = netAmount;
	}

	public double getNetAmount(){
		return netAmount;
	}

	public void setCheckNo(String checkNo){
		this.checkNo = checkNo;
	}

	public String getCheckNo(){
		return checkNo;
	}

	public void setRedeemedLoyaltyPrice(double redeemedLoyaltyPrice){
		this.redeemedLoyaltyPrice = redeemedLoyaltyPrice;
	}

	public double getRedeemedLoyaltyPrice(){
		return redeemedLoyaltyPrice;
	}

	public void setOrderStatus(int orderStatus){
		this.orderStatus = orderStatus;
	}

	public int getOrderStatus(){
		return orderStatus;
	}

	public void setTax(double tax){
		this.tax = tax;
	}

	public double getTax(){
		return tax;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setDuscountType(int duscountType){
		this.duscountType = duscountType;
	}

	public int getDuscountType(){
		return duscountType;
	}

	public void setAppliedPromocode(String appliedPromocode){
		this.appliedPromocode = appliedPromocode;
	}

	public String getAppliedPromocode(){
		return appliedPromocode;
	}

	/**
	 * Amounts print in Java's default double form, so 12.5 prints as '12.5' and 20 as '20.0'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"billAmount = '" + billAmount + '\'' + 
			",discountedPrice = '" + discountedPrice + '\'' + 
			",netAmount = '" + netAmount + '\'' +
			",checkNo = '" + checkNo + '\'' +
			",redeemedLoyaltyPrice = '" + redeemedLoyaltyPrice + '\'' + 
			",orderStatus = '" + orderStatus + '\'' +
			",tax = '" + tax + '\'' + 
			",id = '" + id + '\'' + 
			",duscountType = '" + duscountType + '\'' +
					",responseMsg = '" + responseMsg + '\'' +
			",appliedPromocode = '" + appliedPromocode + '\'' +
			"}";
		}

	public static class ItemDetailApplyPromo{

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
