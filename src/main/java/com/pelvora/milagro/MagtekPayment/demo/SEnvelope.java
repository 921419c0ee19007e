/*
 * Maps the s:Envelope node: the s:Body child that leads to the result, plus the xmlns:s namespace
 * string, which is kept only as data.
 */
package com.pelvora.milagro.MagtekPayment.demo;

import com.google.gson.annotations.SerializedName;

public class SEnvelope{

	/**
	 * Null when the JSON has no s:Body key.
	 */
	@SerializedName("s:Body")
	private SBody sBody;

	@SerializedName("xmlns:s")
	private String xmlnsS;

	public void setXmlnsS(String xmlnsS){
		this.xmlnsS = xmlnsS;
	}

	public String getXmlnsS(){
		return xmlnsS;
	}

	public void setSBody(SBody sBody){
		this.sBody = sBody;
	}

	public SBody getSBody(){
		return sBody;
	}

	@Override
 	public String toString(){
		return 
			"SEnvelope{" + 
			"xmlns:s = '" + xmlnsS + '\'' + 
			",s:Body = '" + sBody + '\'' + 
			"}";
		}
}
