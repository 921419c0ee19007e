/*
 * Two-string Gson holder for a data value and its responseMsg. Inside MagtekSwipeResponse, the
 * name Data means that class's own nested type.
 */
package com.pelvora.milagro.PojoClass.Magtek.Swipe;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("data")
	private String data;

	@SerializedName("responseMsg")
	private String responseMsg;

	public String getData(){
		return data;
	}

	public String getResponseMsg(){
		return responseMsg;
	}
}
