/*
 * Holds the "s:Body" content of SEnvelope, which here is only a "ProcessReferenceIDResponse"
 * object; a body with any other child leaves the field null.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class SBody{

	@SerializedName("ProcessReferenceIDResponse")
	private ProcessReferenceIDResponse processReferenceIDResponse;

	public void setProcessReferenceIDResponse(ProcessReferenceIDResponse processReferenceIDResponse){
		this.processReferenceIDResponse = processReferenceIDResponse;
	}

	public ProcessReferenceIDResponse getProcessReferenceIDResponse(){
		return processReferenceIDResponse;
	}

	@Override
 	public String toString(){
		return 
			"SBody{" + 
			"processReferenceIDResponse = '" + processReferenceIDResponse + '\'' + 
			"}";
		}
}
