/*
 * Holds the "xmlns:s" namespace string and the "s:Body" object of the root envelope.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class SEnvelope{

	/**
	 * Gson binds by field and annotation, so the field name xmlnsSoap and the accessor names
	 * getXmlnsS and setXmlnsS need not agree.
	 */
	@SerializedName("xmlns:s")
	private String xmlnsSoap;

	@SerializedName("s:Body")
	private SBody sBody;

	public void setXmlnsS(String xmlnsSoap){
		this.xmlnsSoap = xmlnsSoap;
	}

	public String getXmlnsS(){
		return xmlnsSoap;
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
			"xmlns:s = '" + xmlnsSoap + '\'' + 
			",s:Body = '" + sBody + '\'' + 
			"}";
		}
}
