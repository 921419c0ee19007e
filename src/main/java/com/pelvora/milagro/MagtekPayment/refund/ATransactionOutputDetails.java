/*
 * Holds the "a:TransactionOutputDetails" object: its "xmlns:b" namespace string and one
 * "b:KeyValuePairOfstringstring" entry.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class ATransactionOutputDetails{

	/**
	 * A single pair, not a list: Gson expects a JSON object under this key, and an array there
	 * makes parsing fail with an exception.
	 */
	@SerializedName("b:KeyValuePairOfstringstring")
	private BKeyValuePairOfstringstring bKeyValuePairOfstringstring;

	@SerializedName("xmlns:b")
	private String xmlnsB;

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
