/*
 * Carries a payment type id and a response message that Gson reads from the paymentTypeId and
 * responseMsg keys; a missing key leaves 0 or null.
 */
package com.pelvora.milagro.PojoClass.AddPaymentTypeID;

import com.google.gson.annotations.SerializedName;

public class Data
{

	@SerializedName("paymentTypeId")
	private int paymentTypeId;

	@SerializedName("responseMsg")
	private String responseMsg;

	public void setPaymentTypeId(int paymentTypeId){
		this.paymentTypeId = paymentTypeId;
	}

	public int getPaymentTypeId(){
		return paymentTypeId;
	}

	public void setResponseMsg(String responseMsg){
		this.responseMsg = responseMsg;
	}

	public String getResponseMsg(){
		return responseMsg;
	}

	/**
	 * Prints both values in quotes, so id 7 with message ok becomes Data{paymentTypeId =
	 * '7',responseMsg = 'ok'}.
	 */
	@Override
	public String toString() {
		return "Data{" +
				"paymentTypeId = '" + paymentTypeId + '\'' +
				",responseMsg = '" + responseMsg + '\'' +
				"}";
	}
}
