/*
 * Describes one line item inside a DetailsItem's itemDetails list, filled by Gson from the keys
 * named in its annotations; its getters and setters only store and return values. It also carries
 * three unannotated fields, isSelectedForOnHold, isSelectedForPayment and splitDone. These start
 * at 0 or false and are filled from JSON only if keys with exactly those names appear. It
 * implements Serializable, and all its fields are primitives or Strings, so instances can go
 * through Java serialization.
 */
package com.pelvora.milagro.PojoClass.SplitListByIdsss;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemDetailsItem implements Serializable{

	@SerializedName("onHold")
	private int onHold;

	public int getDetailsId() {
		return detailsId;
	}

	public void setDetailsId(int detailsId) {
		this.detailsId = detailsId;
	}

	@SerializedName("detailsId")
	private int detailsId;

	public String getSpecialInstruction() {
		return specialInstruction;
	}

	public void setSpecialInstruction(String specialInstruction) {
		this.specialInstruction = specialInstruction;
	}

	@SerializedName("specialInstruction")
	private String specialInstruction;

	public int getIsSelectedForOnHold() {
		return isSelectedForOnHold;
	}

	public void setIsSelectedForOnHold(int isSelectedForOnHold) {
		this.isSelectedForOnHold = isSelectedForOnHold;
	}

	/**
	 * Not linked to onHold: it stays 0 after parsing whatever onHold holds, unless the JSON has an
	 * isSelectedForOnHold key.
	 */
	private int isSelectedForOnHold;

	public int getOnHold() {
		return onHold;
	}

	public void setOnHold(int onHold) {
		this.onHold = onHold;
	}

	@SerializedName("promoDisallow")
	private int  promoDisallow;

	public int getPromoDisallow() {
		return promoDisallow;
	}

	public void setPromoDisallow(int promoDisallow) {
		this.promoDisallow = promoDisallow;
	}

	@SerializedName("itemId")
	private int itemId;

	/**
	 * itemTotal and updatedItemTotal come from separate keys. Neither is computed here from qty,
	 * itemPrice, itemDiscount or itemTax.
	 */
	@SerializedName("itemTotal")
	private double itemTotal;

	@SerializedName("qty")
	private int qty;

	@SerializedName("name")
	private String name;

	@SerializedName("itemDiscount")
	private double itemDiscount;

	@SerializedName("itemPrice")
	private double itemPrice;

	@SerializedName("itemTax")
	private double itemTax;

	/**
	 * A raw String whose inner structure, if any, is left for callers to decode.
	 */
	@SerializedName("modifierDetails")
	private String modifierDetails;

	@SerializedName("itemImageUrl")
	private String itemImageUrl;

	@SerializedName("itemPromoFlag")
	private int itemPromoFlag;

	@SerializedName("updatedItemTotal")
	private double updatedItemTotal;

	public double getUpdatedItemTotal() {
		return updatedItemTotal;
	}

	public void setUpdatedItemTotal(double updatedItemTotal) {
		this.updatedItemTotal = updatedItemTotal;
	}

	public boolean getIsSelectedForPayment() {
		return isSelectedForPayment;
	}

	public void setIsSelectedForPayment(boolean isSelectedForPayment) {
		this.isSelectedForPayment = isSelectedForPayment;
	}

	/**
	 * Independent of splitDone: setting one never changes the other, and both stay false after a
	 * parse that lacks their keys.
	 */
	private boolean isSelectedForPayment;

	public boolean isSplitDone() {
		return splitDone;
	}

	public void setSplitDone(boolean splitDone) {
		this.splitDone = splitDone;
	}

	private boolean splitDone;
	public void setItemId(int itemId){
		this.itemId = itemId;
	}

	public int getItemId(){
		return itemId;
	}

	public void setItemTotal(double itemTotal){
		this.itemTotal = itemTotal;
	}

	public double getItemTotal(){
		return itemTotal;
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

	public int getItemPromoFlag() {
		return itemPromoFlag;
	}

	public void setItemPromoFlag(int itemPromoFlag) {
		this.itemPromoFlag = itemPromoFlag;
	}

	public void setItemDiscount(double itemDiscount){
		this.itemDiscount = itemDiscount;
	}

	public double getItemDiscount(){
		return itemDiscount;
	}

	public void setItemPrice(double itemPrice){
		this.itemPrice = itemPrice;
	}

	public double getItemPrice(){
		return itemPrice;
	}

	public void setItemTax(double itemTax){
		this.itemTax = itemTax;
	}

	public double getItemTax(){
		return itemTax;
	}

	public void setModifierDetails(String modifierDetails){
		this.modifierDetails = modifierDetails;
	}

	public String getModifierDetails(){
		return modifierDetails;
	}

	public void setItemImageUrl(String itemImageUrl){
		this.itemImageUrl = itemImageUrl;
	}

	public String getItemImageUrl(){
		return itemImageUrl;
	}

	/**
	 * Prints only itemId through itemImageUrl, so onHold, detailsId, specialInstruction, the promo
	 * flags, updatedItemTotal and the selection flags never appear.
	 */
	@Override
 	public String toString(){
		return 
			"ItemDetailsItem{" + 
			"itemId = '" + itemId + '\'' + 
			",itemTotal = '" + itemTotal + '\'' + 
			",qty = '" + qty + '\'' + 
			",name = '" + name + '\'' + 
			",itemDiscount = '" + itemDiscount + '\'' + 
			",itemPrice = '" + itemPrice + '\'' + 
			",itemTax = '" + itemTax + '\'' + 
			",modifierDetails = '" + modifierDetails + '\'' + 
			",itemImageUrl = '" + itemImageUrl + '\'' + 
			"}";
		}
}
