/*
 * Describes one split of an order together with the ids of its items, which Gson maps to the keys
 * "itemId", "orderId" and "splitId".
 */
package com.pelvora.milagro.PojoClass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SplitMultHoldItemsItem{

	/**
	 * The key is singular but holds a JSON array of integers; Gson rejects a bare number under
	 * this key with a syntax error.
	 */
	@SerializedName("itemId")
	private List<Integer> itemIds;

	/**
	 * The int fields read 0 when their keys are missing from the JSON.
	 */
	@SerializedName("orderId")
	private int orderId;

	@SerializedName("splitId")
	private int splitId;

	public void setItemIds(List<Integer> itemIds){
		this.itemIds = itemIds;
	}

	public void setOrderId(int orderId){
		this.orderId = orderId;
	}

	public void setSplitId(int splitId){
		this.splitId = splitId;
	}

	public int getOrderId(){
		return orderId;
	}

	public List<Integer> getItemIds(){
		return itemIds;
	}

	public int getSplitId(){
		return splitId;
	}
}
