/*
 * Wraps AProcessCardSwipeResponse together with the xmlns:a and xmlns:i namespace declarations,
 * whose prefixes appear in the keys of the nested types.
 */
package com.pelvora.milagro.MagtekPayment.demo;

import com.google.gson.annotations.SerializedName;

public class ProcessCardSwipeResult{

	@SerializedName("xmlns:a")
	private String xmlnsA;

	@SerializedName("xmlns:i")
	private String xmlnsI;

	@SerializedName("a:ProcessCardSwipeResponse")
	private AProcessCardSwipeResponse aProcessCardSwipeResponse;

	public void setXmlnsA(String xmlnsA){
		this.xmlnsA = xmlnsA;
	}

	public String getXmlnsA(){
		return xmlnsA;
	}

	public void setAProcessCardSwipeResponse(AProcessCardSwipeResponse aProcessCardSwipeResponse){
		this.aProcessCardSwipeResponse = aProcessCardSwipeResponse;
	}

	public AProcessCardSwipeResponse getAProcessCardSwipeResponse(){
		return aProcessCardSwipeResponse;
	}

	public void setXmlnsI(String xmlnsI){
		this.xmlnsI = xmlnsI;
	}

	public String getXmlnsI(){
		return xmlnsI;
	}

	/**
	 * Prints fields in a different order than they are declared; output order has no effect on
	 * binding.
	 */
	@Override
 	public String toString(){
		return 
			"ProcessCardSwipeResult{" + 
			"xmlns:a = '" + xmlnsA + '\'' + 
			",a:ProcessCardSwipeResponse = '" + aProcessCardSwipeResponse + '\'' + 
			",xmlns:i = '" + xmlnsI + '\'' + 
			"}";
		}
}
