/*
 * Holds one item line of a transaction: Gson fills the name, price, quantity, tax, discount,
 * totals and promo markers from their @SerializedName keys. Four boolean flags carry no key
 * annotation and default to false; they are read and written only through their accessors. Every
 * method is a plain getter, a plain setter or toString, so every amount reads back exactly as it
 * was decoded or set. The class implements Serializable, so it can travel inside the DataItem item
 * list.
 */
package com.pelvora.milagro.PojoClass.NewItemDetailsTrans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemDetailsItem implements Serializable {

	@SerializedName("itemImageUrl")
	private String itemImageUrl;

	@SerializedName("itemDiscount")
	private double itemDiscount;

	@SerializedName("itemId")
	private int itemId;

	@SerializedName("modifierDetails")
	private String modifierDetails;

	/**
	 * itemPrice, itemTotal and updatedItemTotal are three independent values; no method here
	 * derives either total from itemPrice and qty.
	 */
	@SerializedName("itemPrice")
	private double itemPrice;

	/**
	 * Stays 0 when the key is absent, just like the other int fields.
	 */
	@SerializedName("qty")
	private int qty;

	@SerializedName("name")
	private String name;

	@SerializedName("detailsId")
	private int detailsId;

	@SerializedName("itemTotal")
	private double itemTotal;

	@SerializedName("itemTax")
	private double itemTax;

	@SerializedName("itemPromoFlag")
	private int itemPromoFlag;

	@SerializedName("updatedItemTotal")
	private double updatedItemTotal;

	@SerializedName("promoDisallow")
	private int promoDisallow;

	public int getPromoDisallow() {
		return promoDisallow;
	}

	public void setPromoDisallow(int promoDisallow) {
		this.promoDisallow = promoDisallow;
	}

	public int getDetailsId() {
		return detailsId;
	}

	public void setDetailsId(int detailsId) {
		this.detailsId = detailsId;
	}

	public int getItemPromoFlag() {
		return itemPromoFlag;
	}

	public void setItemPromoFlag(int itemPromoFlag) {
		this.itemPromoFlag = itemPromoFlag;
	}

	public double getUpdatedItemTotal() {
		return updatedItemTotal;
	}

	public void setUpdatedItemTotal(double updatedItemTotal) {
		this.updatedItemTotal = updatedItemTotal;
	}

	/**
	 * Named getIsSelectedForPayment rather than isSelectedForPayment; Gson reads fields directly,
	 * so accessor names do not affect the JSON.
	 */
	public boolean getIsSelectedForPayment() {
		return isSelectedForPayment;
	}

	public void setIsSelectedForPayment(boolean isSelectedForPayment) {
		this.isSelectedForPayment = isSelectedForPayment;
	}

	private boolean isSelectedForPayment;

	public boolean isSplitDone() {
		return splitDone;
	}

	public void setSplitDone(boolean splitDone) {
		this.splitDone = splitDone;
	}

	private boolean splitDone;

	/**
	 * The explicit false is the same as the default for a boolean field.
	 */
	private boolean mainCheck = false;


	public boolean isMainCheck() {
		return mainCheck;
	}

	public void setMainCheck(boolean mainCheck) {
		this.mainCheck = mainCheck;
	}

	private boolean isPaymentDone;


	public boolean isPaymentDone() {
		return isPaymentDone;
	}

	public void setPaymentDone(boolean paymentDone) {
		// Assigns without this. because the field is isPaymentDone and the parameter is
		// paymentDone; giving both the same name would make this a self-assignment.
		isPaymentDone = paymentDone;
	}

	public void setItemImageUrl(String itemImageUrl){
		this.itemImageUrl = itemImageUrl;
	}

	public String getItemImageUrl(){
		return itemImageUrl;
	}

	public void setItemDiscount(double itemDiscount){
		this.itemDiscount = itemDiscount;
	}

	public double getItemDiscount(){
		return itemDiscount;
	}

	public void setItemId(int itemId){
		this.itemId = itemId;
	}

	public int getItemId(){
		return itemId;
	}

	public void setModifierDetails(String modifierDetails){
		this.modifierDetails = modifierDetails;
	}

	public String getModifierDetails(){
		return modifierDetails;
	}

	public void setItemPrice(double itemPrice){
		this.itemPrice = itemPrice;
	}

	public double getItemPrice(){
		return itemPrice;
	}

	public void setQty(int qty){
		this.qty = qty;
	}

	public int getQty(){
		return qty;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}


	public void setItemTotal(double itemTotal){
		this.itemTotal = itemTotal;
	}

	public double getItemTotal(){
		return itemTotal;
	}

	public void setItemTax(double itemTax){
		this.itemTax = itemTax;
	}

	public double getItemTax(){
		return itemTax;
	}

	/**
	 * Prints ten of the decoded fields under snake_case labels that differ from the JSON keys, for
	 * example item_price for itemPrice. It leaves out promoDisallow, itemPromoFlag,
	 * updatedItemTotal and all four boolean flags.
	 */
	@Override
	public String toString(){
		return 
			"ItemDetailsItem{" +
			"item_image_url = '" + itemImageUrl + '\'' + 
			",item_discount = '" + itemDiscount + '\'' + 
			",item_id = '" + itemId + '\'' + 
			",modifier_details = '" + modifierDetails + '\'' + 
			",item_price = '" + itemPrice + '\'' + 
			",qty = '" + qty + '\'' + 
			",name = '" + name + '\'' + 
			",detailsId = '" + detailsId + '\'' + 
			",item_total = '" + itemTotal + '\'' + 
			",item_tax = '" + itemTax + '\'' + 
			"}";
		}
}
