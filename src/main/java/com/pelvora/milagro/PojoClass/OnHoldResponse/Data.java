/*
 * Models an on-hold response: a message, two counters and a list of order entries, each giving a
 * check, table, split, order date, item ids and printer details. Gson annotations fix the JSON
 * keys. The order list and most entry fields have no setters, so only reflection, such as Gson
 * deserialization, fills them.
 */
package com.pelvora.milagro.PojoClass.OnHoldResponse;

import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;

import java.util.List;

public class Data {

	private String responseMsg;
	/**
	 * Both counters read 0 when their keys are absent from the JSON.
	 */
	private int onHold;
	private int onHoldItemCount;
	/**
	 * Gson leaves this null, not empty, when the key is missing, so callers must check it before
	 * iterating.
	 */
	@SerializedName("orderDetails")
	private List<OrderDetailsItem> orderDetails;

	public List<OrderDetailsItem> getOrderDetails() {
		return orderDetails;
	}

	public void setOnHold(int onHold){
		this.onHold = onHold;
	}

	public int getOnHold(){
		return onHold;
	}

	public void setOnHoldItemCount(int onHoldItemCount){
		this.onHoldItemCount = onHoldItemCount;
	}

	public int getOnHoldItemCount(){
		return onHoldItemCount;
	}

	public void setResponseMsg(String responseMsg){
		this.responseMsg = responseMsg;
	}

	public String getResponseMsg(){
		return responseMsg;
	}

	public static class OrderDetailsItem {

		@SerializedName("checkNo")
		private String checkNo;
		@SerializedName("itemId")
		private List<Integer> itemId;
		/**
		 * The JSON key printerDetails lands in this field, which the accessors below call print
		 * details.
		 */
		@SerializedName("printerDetails")
		private KitchenAndBarResponse kitchenAndBarResponse;
		@SerializedName("orderDate")
		private String orderDate;
		@SerializedName("splitId")
		private int splitId;
		@SerializedName("splitNo")
		private String splitNo;
		@SerializedName("orderId")
		private int orderId;
		@SerializedName("tableNo")
		private String tableNo;

		public String getOrderDate() {
			return orderDate;
		}

		public void setOrderDate(String orderDate) {
			this.orderDate = orderDate;
		}

		public List<Integer> getItemId() {
			return itemId;
		}

		public int getOrderId() {
			return orderId;
		}

		public String getSplitNo() {
			return splitNo;
		}

		public String getCheckNo() {
			return checkNo;
		}

		public void setPrintDetails(KitchenAndBarResponse printDetails) {
			this.kitchenAndBarResponse = printDetails;
		}

		public KitchenAndBarResponse getPrintDetails() {
			return kitchenAndBarResponse;
		}

		public int getSplitId () {
			return splitId;
		}
	}


}
