/*
 * Maps the s:Body node of the envelope, which holds only the ProcessCardSwipeResponse element.
 * Gson leaves that field null when its key is absent, so callers walking down from MainResponse
 * must check each level for null.
 */
package com.pelvora.milagro.MagtekPayment.demo;

import com.google.gson.annotations.SerializedName;

public class SBody{

	@SerializedName("ProcessCardSwipeResponse")
	private ProcessCardSwipeResponse processCardSwipeResponse;

	public void setProcessCardSwipeResponse(ProcessCardSwipeResponse processCardSwipeResponse){
		this.processCardSwipeResponse = processCardSwipeResponse;
	}

	public ProcessCardSwipeResponse getProcessCardSwipeResponse(){
		return processCardSwipeResponse;
	}

	@Override
 	public String toString(){
		return 
			"SBody{" + 
			"processCardSwipeResponse = '" + processCardSwipeResponse + '\'' + 
			"}";
		}
}
