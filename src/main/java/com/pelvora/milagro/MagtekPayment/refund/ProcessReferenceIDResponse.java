/*
 * Middle layer of the refund reply: SBody holds it, and it holds the "ProcessReferenceIDResult"
 * object plus the plain "xmlns" attribute string.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class ProcessReferenceIDResponse{

	@SerializedName("xmlns")
	private String xmlns;

	@SerializedName("ProcessReferenceIDResult")
	private ProcessReferenceIDResult processReferenceIDResult;

	public void setXmlns(String xmlns){
		this.xmlns = xmlns;
	}

	public String getXmlns(){
		return xmlns;
	}

	public void setProcessReferenceIDResult(ProcessReferenceIDResult processReferenceIDResult){
		this.processReferenceIDResult = processReferenceIDResult;
	}

	public ProcessReferenceIDResult getProcessReferenceIDResult(){
		return processReferenceIDResult;
	}

	/**
	 * Labels the result field with its Java name rather than its JSON key, unlike the prefixed
	 * labels used in the nested classes.
	 */
	@Override
 	public String toString(){
		return 
			"ProcessReferenceIDResponse{" + 
			"xmlns = '" + xmlns + '\'' + 
			",processReferenceIDResult = '" + processReferenceIDResult + '\'' + 
			"}";
		}
}
