/*
 * Body-level response node: an xmlns declaration plus the ProcessCardSwipeResult wrapper that
 * leads to AProcessCardSwipeResponse.
 */
package com.pelvora.milagro.MagtekPayment.demo;

import com.google.gson.annotations.SerializedName;

public class ProcessCardSwipeResponse{

	/**
	 * Unlike most keys in this tree, this key has no prefix, so it must match the JSON key exactly
	 * as written.
	 */
	@SerializedName("xmlns")
	private String xmlns;

	@SerializedName("ProcessCardSwipeResult")
	private ProcessCardSwipeResult processCardSwipeResult;

	public void setXmlns(String xmlns){
		this.xmlns = xmlns;
	}

	public String getXmlns(){
		return xmlns;
	}

	public void setProcessCardSwipeResult(ProcessCardSwipeResult processCardSwipeResult){
		this.processCardSwipeResult = processCardSwipeResult;
	}

	public ProcessCardSwipeResult getProcessCardSwipeResult(){
		return processCardSwipeResult;
	}

	@Override
 	public String toString(){
		return 
			"ProcessCardSwipeResponse{" + 
			"xmlns = '" + xmlns + '\'' + 
			",processCardSwipeResult = '" + processCardSwipeResult + '\'' + 
			"}";
		}
}
