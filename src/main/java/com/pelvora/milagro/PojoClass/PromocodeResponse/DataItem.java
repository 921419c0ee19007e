/*
 * Holds one JSON object mapped by Gson through the SerializedName keys: a message, a code string
 * and a list of ValuesItem entries, stored and returned by reference without copying.
 */
package com.pelvora.milagro.PojoClass.PromocodeResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem{

	@SerializedName("responseMsg")
	private String responseMsg;

	@SerializedName("values")
	private List<ValuesItem> values;

	@SerializedName("promoCode")
	private String promoCode;

	public void setResponseMsg(String responseMsg){
		this.responseMsg = responseMsg;
	}

	public String getResponseMsg(){
		return responseMsg;
	}

	public void setValues(List<ValuesItem> values){
		this.values = values;
	}

	public List<ValuesItem> getValues(){
		return values;
	}

	public void setPromoCode(String promoCode){
		this.promoCode = promoCode;
	}

	public String getPromoCode(){
		return promoCode;
	}

	/**
	 * Prints values first, not in field order, and a null field prints as 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"values = '" + values + '\'' + 
			",promoCode = '" + promoCode + '\'' + 
			",responseMsg = '" + responseMsg + '\'' +
			"}";
		}
}
