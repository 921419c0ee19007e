/*
 * One key/value string pair read from the prefixed b:key and b:value keys, shared by
 * AAdditionalOutputData and ATransactionOutputDetails. Both fields stay null when their keys are
 * absent.
 */
package com.pelvora.milagro.MagtekPayment.demo;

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
