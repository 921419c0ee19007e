/*
 * Gson model of a card-swipe payment reply, holding a single Data object rather than the list the
 * EMV reply uses, plus error and info. Data here resolves to the nested static class, so getData
 * returns the partial-payment state of this one payment. The outer fields have only getters and
 * are set solely by Gson; the nested entry has setters for callers.
 */
package com.pelvora.milagro.PojoClass.Magtek.Swipe;

import com.google.gson.annotations.SerializedName;

public class MagtekSwipeResponse {

	@SerializedName("data")
	private Data data;

	@SerializedName("error")
	private Error error;

	@SerializedName("info")
	private Info info;

	public Data getData(){
		return data;
	}

	public Error getError() {
		return error;
	}

	public Info getInfo() {
		return info;
	}

	/**
	 * Static nested type that mirrors the EMV entry field for field, so any change to one should
	 * be checked against the other.
	 */
	public static class Data{

		@SerializedName("isSplitPaymentCompleted")
		private int isSplitPaymentCompleted;

		/**
		 * Bound to the JSON key remainingPartialAmount, even though the Java name is
		 * partialAmount.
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
			// Prints the DataItem label without paymentId. For isPartialPayment 1 and responseMsg
			// "ok", the middle reads isPartialPayment = '1',responseMsg = 'ok'.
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
