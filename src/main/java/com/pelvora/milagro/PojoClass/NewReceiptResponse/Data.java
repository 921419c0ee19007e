/*
 * Wraps a receipt response: Gson fills transactions from the nested "transactions" object as a
 * Transactions, and responseMsg from its string, each staying null when its key is absent.
 */
package com.pelvora.milagro.PojoClass.NewReceiptResponse;

import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("transactions")
	private Transactions transactions;

	@SerializedName("responseMsg")
	private String responseMsg;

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

	/**
	 * Embeds Transactions.toString, which leaves out several of its fields.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"transactions = '" + transactions + '\'' + 
			",responseMsg = '" + responseMsg + '\'' + 
			"}";
		}
}
