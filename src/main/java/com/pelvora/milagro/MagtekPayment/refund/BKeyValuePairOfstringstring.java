/*
 * Holds one string key/value pair read from "b:key" and "b:value"; toString lists the value before
 * the key, as in BKeyValuePairOfstringstring{b:value = 'X',b:key = 'Y'}.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class BKeyValuePairOfstringstring{

	@SerializedName("b:value")
	private String bValue;

	@SerializedName("b:key")
	private String bKey;

	public void setBValue(String bValue){
		this.bValue = bValue;
	}

	public String getBValue(){
		return bValue;
	}

	public void setBKey(String bKey){
		this.bKey = bKey;
	}

	public String getBKey(){
		return bKey;
	}

	@Override
 	public String toString(){
		return 
			"BKeyValuePairOfstringstring{" + 
			"b:value = '" + bValue + '\'' + 
			",b:key = '" + bKey + '\'' + 
			"}";
		}
}
