/*
 * Maps one line of a transaction's detail list from JSON: item and order identifiers, a name, a
 * quantity and a price, each read by Gson through its SerializedName key.
 */
package com.pelvora.milagro.PojoClass.ReceiptPrint;

import com.google.gson.annotations.SerializedName;

public class TransactionDetailsItem{

	@SerializedName("itemId")
	private int itemId;

	@SerializedName("itemName")
	private String itemName;

	@SerializedName("orderId")
	private int orderId;

	/**
	 * Parsed as int, so a JSON value like 1.5 makes Gson throw, while a missing key leaves 0.
	 */
	@SerializedName("qty")
	private int qty;

	/**
	 * Stored as given and never multiplied by qty in this class.
	 */
	@SerializedName("itemPrice")
	private double itemPrice;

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
	 * Quotes every value, so an itemPrice of 3.0 prints as '3.0' and a null itemName prints as
	 * 'null'.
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
			",orderDetailId = '" + orderDetailId + '\'' + 
			"}";
		}
}
