/*
 * Gson model of an EMV payment reply: a list of nested Data entries, each carrying one payment's
 * split and partial-payment state, plus error and info objects. Within this class, Data resolves
 * to the nested static class, so getData and setData work on partial-payment entries and not on
 * the package's top-level Data. Unlike the other fields, data is public and has a setter, so
 * callers can replace the list after parsing.
 */
package com.pelvora.milagro.PojoClass.Magtek.EMV;

import com.google.gson.annotations.SerializedName;

public class MagtekEMVResponse {

	@SerializedName("data")
	public java.util.List<Data> data;

	@SerializedName("error")
	private Error error;

	@SerializedName("info")
	private Info info;
	
	public Error getError() {
		return error;
	}

	public Info getInfo() {
		return info;
	}

	public java.util.List<Data> getData(){
		return data;
	}

	public void setData(java.util.List<Data> data){
		this.data = data;
	}

	/**
	 * Static, so entries can be created without an outer response instance, and its setters let
	 * callers build or adjust an entry by hand.
	 */
	public static class Data{

		@SerializedName("isSplitPaymentCompleted")
		private int isSplitPaymentCompleted;

		/**
		 * The JSON key remainingPartialAmount is stored under the Java name partialAmount, so
		 * getPartialAmount and setPartialAmount read and write that remaining value.
		 */
		@SerializedName("remainingPartialAmount")
		private double partialAmount;

		@SerializedName("isPartialPayment")
		private int isPartialPayment;

		@SerializedName("responseMsg")
		private String responseMsg;

		@SerializedName("paidPartialAmount")
		private double paidPartialAmount;

		@SerializedName("partialPayments")
		private String partialPayments;

		@SerializedName("paymentId")
		private int paymentId;

		public void setIsSplitPaymentCompleted(int isSplitPaymentCompleted){
			this.isSplitPaymentCompleted = isSplitPaymentCompleted;
		}

		public double getPaidPartialAmount() {
			return paidPartialAmount;
		}

		public void setPaidPartialAmount(double paidPartialAmount) {
			this.paidPartialAmount = paidPartialAmount;
		}

		public String getPartialPayments() {
			return partialPayments;
		}

		public void setPartialPayments(String partialPayments) {
			this.partialPayments = partialPayments;
		}

		public double getPartialAmount() {
			return partialAmount;
		}

		public void setPartialAmount(double partialAmount) {
			this.partialAmount = partialAmount;
		}

		public int getIsPartialPayment() {
			return isPartialPayment;
		}

		public void setIsPartialPayment(int isPartialPayment) {
			this.isPartialPayment = isPartialPayment;
		}

		public int getPaymentId() {
			return paymentId;
		}

		public void setPaymentId(int paymentId) {
			this.paymentId = paymentId;
		}

		public void setResponseMsg(String setResponseMsg){
			this.responseMsg = setResponseMsg;
		}

		public String getResponseMsg(){
			return responseMsg;
		}

		public int getIsSplitPaymentCompleted(){
			return isSplitPaymentCompleted;
		}

		@Override
		public String toString() {
			// The output is labelled DataItem and leaves out paymentId. For
			// isSplitPaymentCompleted 1 and remainingPartialAmount 2.5, it begins
			// DataItem{isSplitPaymentCompleted = '1'remainingPartialAmount = '2.5'.
			return
					"DataItem{" +
							"isSplitPaymentCompleted = '" + isSplitPaymentCompleted + '\'' +
							"remainingPartialAmount = '" + partialAmount + '\'' +
							"isPartialPayment = '" + isPartialPayment + '\'' +
							",responseMsg = '" + responseMsg + '\'' +
							",paidPartialAmount = '" + paidPartialAmount + '\'' +
							",partialPayments = '" + partialPayments + '\'' +
							"}";
		}
	}
}
