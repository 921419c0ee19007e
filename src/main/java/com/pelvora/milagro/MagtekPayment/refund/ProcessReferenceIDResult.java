/*
 * Wraps the "a:ProcessReferenceIDResponse" payload together with two namespace strings, "xmlns:a"
 * and "xmlns:i", whose prefixes match the "a:" and "i:" keys used by the nested classes.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class ProcessReferenceIDResult{

	@SerializedName("xmlns:a")
	private String xmlnsA;

	@SerializedName("a:ProcessReferenceIDResponse")
	private AProcessReferenceIDResponse aProcessReferenceIDResponse;

	/**
	 * Gson matches keys by name, so the order in which "xmlns:a", the payload and "xmlns:i" appear
	 * in the JSON does not matter.
	 */
	@SerializedName("xmlns:i")
	private String xmlnsI;

	public void setXmlnsA(String xmlnsA){
		this.xmlnsA = xmlnsA;
	}

	public String getXmlnsA(){
		return xmlnsA;
	}

	public void setAProcessReferenceIDResponse(AProcessReferenceIDResponse aProcessReferenceIDResponse){
		this.aProcessReferenceIDResponse = aProcessReferenceIDResponse;
	}

	public AProcessReferenceIDResponse getAProcessReferenceIDResponse(){
		return aProcessReferenceIDResponse;
	}

	public void setXmlnsI(String xmlnsI){
		this.xmlnsI = xmlnsI;
	}

	public String getXmlnsI(){
		return xmlnsI;
	}

	@Override
 	public String toString(){
		return 
			"ProcessReferenceIDResult{" + 
			"xmlns:a = '" + xmlnsA + '\'' + 
			",a:ProcessReferenceIDResponse = '" + aProcessReferenceIDResponse + '\'' + 
			",xmlns:i = '" + xmlnsI + '\'' + 
			"}";
		}
}
