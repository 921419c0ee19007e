/*
 * One selectable modifier in a group. It combines values Gson fills from JSON (ids, name, price,
 * tax flag, quantity bounds) with extra state that callers store through setters: quantity,
 * computed tax, after-tax price, selection, print and text flags. Prices and quantity bounds are
 * strings, so callers must parse them before doing arithmetic.
 */
package com.pelvora.milagro.PojoClass.Modifiergroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModifierItem {
	@SerializedName("groupId")
	private int groupId;

	@SerializedName("taxApplicable")
	private int taxApplicable;

	@SerializedName("modifierId")
	private int modifierId;

	@SerializedName("isOptional")
	private int isOptional;

	@SerializedName("id")
	private int id;

	@SerializedName("modifierName")
	private String modifierName;

	@SerializedName("salePrice")
	private String salePrice;
	
	@SerializedName("groupName")
	private String groupName;

	@SerializedName("itemchecked")
	private int itemchecked;

	@Expose
	@SerializedName("minQty")
	private String minQty;

	@Expose
	@SerializedName("maxQty")
	private String maxQty;


	public String getMinQty() {
		return minQty;
	}

	public void setMinQty(String minQty) {
		this.minQty = minQty;
	}

	public String getMaxQty() {
		return maxQty;
	}

	public void setMaxQty(String maxQty) {
		this.maxQty = maxQty;
	}

	/**
	 * No annotation, so Gson binds it only from a JSON key named saleAfterTaxPrice; otherwise it
	 * stays null until set.
	 */
	private String saleAfterTaxPrice;

	public String getSaleAfterTaxPrice() {
		return saleAfterTaxPrice;
	}

	public void setSaleAfterTaxPrice(String saleAfterTaxPrice) {
		this.saleAfterTaxPrice = saleAfterTaxPrice;
	}

	/**
	 * Gson creates instances through the implicit no-arg constructor, so this initialiser runs and
	 * qty starts at 0 unless the JSON carries a qty key.
	 */
	int qty = 0;

	public int getQty() {
		return qty;
	}

	public void setQty(int qty) {
		this.qty = qty;
	}

	/**
	 * Boxed Double, so it is null until set, and unboxing it in arithmetic before then throws
	 * NullPointerException.
	 */
	Double doubleActualTax;

	public Double getDoubleActualTax() {
		return doubleActualTax;
	}

	public void setDoubleActualTax(Double doubleActualTax) {
		this.doubleActualTax = doubleActualTax;
	}

	/**
	 * Gson matches this field only to a JSON key spelled IsSelected. Its accessor isSelected
	 * returns an int, not a boolean, so compare it with a number.
	 */
	private int IsSelected;

	public int isSelected() {
		return IsSelected;
	}

	public void setSelected(int selected) {
		IsSelected = selected;
	}

	/**
	 * Int state with no annotation, zero until setItemExtraAndAdded runs unless a JSON key named
	 * ItemExtraAndAdded fills it.
	 */
	private int ItemExtraAndAdded;

	public int getItemExtraAndAdded() {
		return ItemExtraAndAdded;
	}

	public void setItemExtraAndAdded(int itemExtraAndAdded) {
		ItemExtraAndAdded = itemExtraAndAdded;
	}

	/**
	 * Primitive boolean, so it is false until setToPrint runs or a JSON key named ToPrint sets it.
	 */
	private boolean ToPrint;

	public boolean isToPrint() {
		return ToPrint;
	}

	public void setToPrint(boolean toPrint) {
		ToPrint = toPrint;
	}

	/**
	 * Text value that stays null until its setter runs, because only a JSON key named
	 * AddNoExtraOnSide would fill it.
	 */
	private String AddNoExtraOnSide;

	public String getAddNoExtraOnSide() {
		return AddNoExtraOnSide;
	}

	public void setAddNoExtraOnSide(String addNoExtraOnSide) {
		AddNoExtraOnSide = addNoExtraOnSide;
	}

	public void setTaxApplicable(int taxApplicable){
		this.taxApplicable = taxApplicable;
	}

	public int getTaxApplicable(){
		return taxApplicable;
	}

	public void setGroupName(String groupName){
		this.groupName = groupName;
	}

	public String getGroupName(){
		return groupName;
	}

	public void setSalePrice(String salePrice){
		this.salePrice = salePrice;
	}

	public String getSalePrice(){
		return salePrice;
	}

	public void setItemchecked(int itemchecked){
		this.itemchecked = itemchecked;
	}

	public int getItemchecked(){
		return itemchecked;
	}

	public void setGroupId(int groupId){
		this.groupId = groupId;
	}

	public int getGroupId(){
		return groupId;
	}

	public void setModifierId(int modifierId){
		this.modifierId = modifierId;
	}

	public int getModifierId(){
		return modifierId;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setIsOptional(int isOptional){
		this.isOptional = isOptional;
	}

	public int getIsOptional(){
		return isOptional;
	}

	public void setModifierName(String modifierName){
		this.modifierName = modifierName;
	}

	public String getModifierName(){
		return modifierName;
	}
}
