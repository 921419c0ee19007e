/*
 * Gson binding for the transaction-output-details node: one namespace declaration string and one
 * nested key/value pair. It has the same shape as AAdditionalOutputData.
 */
package com.pelvora.milagro.MagtekPayment.demo;

import com.google.gson.annotations.SerializedName;

public class ATransactionOutputDetails{

	@SerializedName("xmlns:b")
	private String xmlnsB;

	/**
	 * Bound as a single object, so one pair is kept per node. A JSON array under this key will not
	 * bind to this type.
	 */
	@SerializedName("b:KeyValuePairOfstringstring")
	private BKeyValuePairOfstringstring bKeyValuePairOfstringstring;

	public void setXmlnsB(String xmlnsB){
		this.xmlnsB = xmlnsB;
	}

	public String getXmlnsB(){
		return xmlnsB;
	}

	public void setBKeyValuePairOfstringstring(BKeyValuePairOfstringstring bKeyValuePairOfstringstring){
		this.bKeyValuePairOfstringstring = bKeyValuePairOfstringstring;
	}

	public BKeyValuePairOfstringstring getBKeyValuePairOfstringstring(){
		return bKeyValuePairOfstringstring;
	}

	@Override
 	public String toString(){
		return 
			"ATransactionOutputDetails{" + 
			"xmlns:b = '" + xmlnsB + '\'' + 
			",b:KeyValuePairOfstringstring = '" + bKeyValuePairOfstringstring + '\'' + 
			"}";
		}
}
