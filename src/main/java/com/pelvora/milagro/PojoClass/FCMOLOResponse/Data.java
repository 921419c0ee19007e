/*
 * Holds the data part of an order response, mapped by Gson. The order date, check number and table
 * number stay as strings, and the printerDetails object becomes a KitchenAndBarResponse. The three
 * inner classes share one item shape: printer, quantity, price, tax, total, modifiers and special
 * instruction. Each of them turns itself into a one-line string for logs. Because they are
 * non-static inner classes, each instance is tied to an enclosing Data object, so code outside
 * must create them as data.new KitchenHotPrinter() and similar.
 */
package com.pelvora.milagro.PojoClass.FCMOLOResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;

public class Data{

	@SerializedName("orderDate")
	@Expose
	private String orderDate;

	/**
	 * Check and table numbers are strings, so values such as leading zeros are kept as sent and
	 * compared as text.
	 */
	@SerializedName("checkNo")
	@Expose
	private String checkNo;

	@SerializedName("tableNo")
	@Expose
	private String tableNo;

	/**
	 * Filled from the JSON key printerDetails rather than the field name, so the field can be
	 * renamed freely, but changing the annotation value changes which key is read.
	 */
	@SerializedName("printerDetails")
	@Expose
	private KitchenAndBarResponse kitchenAndBarResponse;

	private String responseMsg;

	public String getCheckNo(){
		return checkNo;
	}

	public void setCheckNo(String checkNo) {
		this.checkNo = checkNo;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getTableNo() {
		return tableNo;
	}

	public void setTableNo(String tableNo) {
		this.tableNo = tableNo;
	}

	public KitchenAndBarResponse getKitchenAndBarResponse() {
		return kitchenAndBarResponse;
	}

	public void setKitchenAndBarResponse(KitchenAndBarResponse kitchenAndBarResponse) {
		this.kitchenAndBarResponse = kitchenAndBarResponse;
	}

	public String getResponseMsg() {
		return responseMsg;
	}

	/**
	 * One hot-kitchen item row, with the JSON key name landing in itemName. Missing numeric keys
	 * stay 0 or 0.0 and missing text keys stay null.
	 */
	public class KitchenHotPrinter
	{
		/**
		 * Total, price and tax are kept as doubles exactly as received; no field here is derived
		 * from the others.
		 */
		@SerializedName("itemTotal")
		private double itemTotal;

		@SerializedName("specialInstruction")
		private String specialInstruction;

		@SerializedName("printer")
		private String printer;

		@SerializedName("qty")
		private int qty;

		@SerializedName("name")
		private String itemName;

		@SerializedName("itemPrice")
		private double itemPrice;

		@SerializedName("itemTax")
		private double itemTax;

		@SerializedName("itemId")
		private int itemId;

		@SerializedName("modifierDetails")
		private String modifierDetails;

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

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

		public void setSpecialInstruction(String specialInstruction){
			this.specialInstruction = specialInstruction;
		}

		public String getSpecialInstruction(){
			return specialInstruction;
		}

		public void setPrinter(String printer){
			this.printer = printer;
		}

		public String getPrinter(){
			return printer;
		}

		public void setQty(int qty){
			this.qty = qty;
		}

		public int getQty(){
			return qty;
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

		/**
		 * Prints every field in quotes, with doubles going through Double.toString. For itemId 7,
		 * qty 2 and itemPrice 4.5, the output begins KitchenItemItem{itemId = '7' and holds ,qty =
		 * '2' and ,itemPrice = '4.5'. An unset itemTax prints '0.0' and a null printer prints
		 * 'null'.
		 */
		@Override
		public String toString(){
			return
					"KitchenItemItem{" +
							"itemId = '" + itemId + '\'' +
							",itemTotal = '" + itemTotal + '\'' +
							",specialInstruction = '" + specialInstruction + '\'' +
							",printer = '" + printer + '\'' +
							",qty = '" + qty + '\'' +
							",itemPrice = '" + itemPrice + '\'' +
							",itemTax = '" + itemTax + '\'' +
							",name = '" + itemName + '\'' +
							",modifierDetails = '" + modifierDetails + '\'' +
							"}";
		}
	}

	/**
	 * Same fields and JSON keys as KitchenHotPrinter, so one JSON item can map into either class;
	 * the type the caller picks is the only difference.
	 */
	public class KitchenColdPrinter
	{
		@SerializedName("itemTotal")
		private double itemTotal;

		@SerializedName("specialInstruction")
		private String specialInstruction;

		@SerializedName("printer")
		private String printer;

		@SerializedName("qty")
		private int qty;

		@SerializedName("name")
		private String itemName;

		@SerializedName("itemPrice")
		private double itemPrice;

		@SerializedName("itemTax")
		private double itemTax;

		@SerializedName("itemId")
		private int itemId;

		@SerializedName("modifierDetails")
		private String modifierDetails;

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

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

		public void setSpecialInstruction(String specialInstruction){
			this.specialInstruction = specialInstruction;
		}

		public String getSpecialInstruction(){
			return specialInstruction;
		}

		public void setPrinter(String printer){
			this.printer = printer;
		}

		public String getPrinter(){
			return printer;
		}

		public void setQty(int qty){
			this.qty = qty;
		}

		public int getQty(){
			return qty;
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

		/**
		 * Uses the same KitchenItemItem label as KitchenHotPrinter, so log lines from the hot and
		 * cold classes cannot be told apart by their text.
		 */
		@Override
		public String toString(){
			return
					"KitchenItemItem{" +
							"itemId = '" + itemId + '\'' +
							",itemTotal = '" + itemTotal + '\'' +
							",specialInstruction = '" + specialInstruction + '\'' +
							",printer = '" + printer + '\'' +
							",qty = '" + qty + '\'' +
							",itemPrice = '" + itemPrice + '\'' +
							",itemTax = '" + itemTax + '\'' +
							",name = '" + itemName + '\'' +
							",modifierDetails = '" + modifierDetails + '\'' +
							"}";
		}
	}

	/**
	 * Bar counterpart with the same fields and JSON keys as the two kitchen classes.
	 */
	public class BarItemNewItem
	{
		@SerializedName("itemTotal")
		private double itemTotal;

		@SerializedName("specialInstruction")
		private String specialInstruction;

		@SerializedName("printer")
		private String printer;

		@SerializedName("qty")
		private int qty;

		@SerializedName("name")
		private String itemName;

		@SerializedName("itemPrice")
		private double itemPrice;

		@SerializedName("itemTax")
		private double itemTax;

		@SerializedName("itemId")
		private int itemId;

		@SerializedName("modifierDetails")
		private String modifierDetails;

		public String getItemName() {
			return itemName;
		}

		public void setItemName(String itemName) {
			this.itemName = itemName;
		}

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

		public void setSpecialInstruction(String specialInstruction){
			this.specialInstruction = specialInstruction;
		}

		public String getSpecialInstruction(){
			return specialInstruction;
		}

		public void setPrinter(String printer){
			this.printer = printer;
		}

		public String getPrinter(){
			return printer;
		}

		public void setQty(int qty){
			this.qty = qty;
		}

		public int getQty(){
			return qty;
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

		/**
		 * Labels itself BarItemItem and prints name before itemPrice and itemTax, unlike the
		 * kitchen classes, so the three toString outputs do not share one field order.
		 */
		@Override
		public String toString(){
			return
					"BarItemItem{" +
							"itemId = '" + itemId + '\'' +
							",itemTotal = '" + itemTotal + '\'' +
							",specialInstruction = '" + specialInstruction + '\'' +
							",printer = '" + printer + '\'' +
							",qty = '" + qty + '\'' +
							",name = '" + itemName + '\'' +
							",itemPrice = '" + itemPrice + '\'' +
							",itemTax = '" + itemTax + '\'' +
							",modifierDetails = '" + modifierDetails + '\'' +
							"}";
		}
	}


}
