/*
 * Holds one payment item as Gson reads it from JSON: each field is filled from the key in its
 * @SerializedName, and the getters and setters store and return those values with no checks.
 * toString builds a single line from the flag, amount, message and partialPayments fields.
 */
package com.pelvora.milagro.PojoClass.ProceedPayNewApiChange;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * Int flag: the JSON value must be numeric, and a missing key leaves it at 0.
	 */
	@SerializedName("isPartialPayment")
	private int isPartialPayment;

	@SerializedName("isSplitPaymentCompleted")
	private int isSplitPaymentCompleted;

	@SerializedName("paidPartialAmount")
	private double paidPartialAmount;

	/**
	 * The Java name differs from the JSON key, so changing the key string changes which value
	 * lands here, while getPartialAmount keeps its name.
	 */
	@SerializedName("remainingPartialAmount")
	private double partialAmount;

	/**
	 * Declared String, so the JSON value must be a string or null; an array or object under this
	 * key makes Gson fail.
	 */
	@SerializedName("partialPayments")
	private String partialPayments;

	@SerializedName("paymentId")
	private String paymentId;

	@SerializedName("responseMsg")
	private String responseMsg;

	public void setIsSplitPaymentCompleted(int isSplitPaymentCompleted) {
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

	public String getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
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

	public void setResponseMsg(String responseMsg){
		this.responseMsg = responseMsg;
	}

	public String getResponseMsg(){
		return responseMsg;
	}

	public int getIsSplitPaymentCompleted(){
		return isSplitPaymentCompleted;
	}

	/**
	 * Doubles print in Java's default form, so an amount of 50 shows as '50.0'.
	 */
	@Override
 	public String toString(){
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
