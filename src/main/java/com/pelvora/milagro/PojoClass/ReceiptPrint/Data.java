/*
 * Wraps a message and one Transactions object, which Gson builds from the nested JSON object under
 * the transactions key.
 */
package com.pelvora.milagro.PojoClass.ReceiptPrint;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("responseMsg")
	private String responseMsg;

	/**
	 * Must be a JSON object, not an array; an array here makes Gson parsing fail.
	 */
	@SerializedName("transactions")
	private Transactions transactions;

	public void setTransactions(Transactions transactions){
		this.transactions = transactions;
	}

	public Transactions getTransactions(){
		return transactions;
	}

	public void setResponseMsg(String responseMsg){
		this.responseMsg = responseMsg;
	}

	public String getResponseMsg(){
		return responseMsg;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"transactions = '" + transactions + '\'' + 
			",responseMsg = '" + responseMsg + '\'' + 
			"}";
		}
}
