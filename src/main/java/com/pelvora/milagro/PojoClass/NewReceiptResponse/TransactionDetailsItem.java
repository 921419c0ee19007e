/*
 * Holds one line of a receipt's order as Gson maps it from JSON by @SerializedName; Transactions
 * keeps a list of these in transactionDetails. itemPrice and itemTotal are both stored as sent,
 * and the class never computes one from qty and the other.
 */
package com.pelvora.milagro.PojoClass.NewReceiptResponse;

import com.google.gson.annotations.SerializedName;

public class TransactionDetailsItem {

	@SerializedName("itemId")
	private int itemId;

	@SerializedName("itemName")
	private String itemName;

	@SerializedName("orderId")
	private int orderId;

	@SerializedName("qty")
	private int qty;

	/**
	 * double, unlike the int prices in the modifier classes, so fractional amounts such as 2.5
	 * parse here.
	 */
	@SerializedName("itemPrice")
	private double itemPrice;

	/**
	 * Taken as is: with qty 3 and itemPrice 2.5 the class doesn't check that this equals 7.5.
	 */
	@SerializedName("itemTotal")
	private double itemTotal;

	public double getItemTotal() {
		return itemTotal;
	}

	public void setItemTotal(double itemTotal) {
		this.itemTotal = itemTotal;
	}

	@SerializedName("orderDetailId")
	private int orderDetailId;

	public void setItemId(int itemId){
		this.itemId = itemId;
	}

	public int getItemId(){
		return itemId;
	}

	public void setItemName(String itemName){
		this.itemName = itemName;
	}

	public String getItemName(){
		return itemName;
	}

	public void setOrderId(int orderId){
		this.orderId = orderId;
	}

	public int getOrderId(){
		return orderId;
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

	public void setOrderDetailId(int orderDetailId){
		this.orderDetailId = orderDetailId;
	}

	public int getOrderDetailId(){
		return orderDetailId;
	}

	/**
	 * Doubles print in Java's default form, so an itemTotal of 7 shows as 7.0.
	 */
	@Override
 	public String toString(){
		return 
			"TransactionDetailsItem{" + 
			"itemId = '" + itemId + '\'' + 
			",itemName = '" + itemName + '\'' + 
			",orderId = '" + orderId + '\'' + 
			",qty = '" + qty + '\'' + 
			",itemPrice = '" + itemPrice + '\'' + 
			",itemTotal = '" + itemTotal + '\'' +
			",orderDetailId = '" + orderDetailId + '\'' + 
			"}";
		}
}
