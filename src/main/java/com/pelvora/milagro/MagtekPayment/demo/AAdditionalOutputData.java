/*
 * Gson binding for the additional-output node of a card swipe result: one namespace declaration
 * string and one nested key/value pair, both read from prefixed JSON keys.
 */
package com.pelvora.milagro.MagtekPayment.demo;

import com.google.gson.annotations.SerializedName;

public class AAdditionalOutputData{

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
			"AAdditionalOutputData{" + 
			"xmlns:b = '" + xmlnsB + '\'' + 
			",b:KeyValuePairOfstringstring = '" + bKeyValuePairOfstringstring + '\'' + 
			"}";
		}
}
