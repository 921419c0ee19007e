/*
 * Gson fills this from the "a:IssuerScriptTemplate1" object; the sole field is a primitive
 * boolean, so a missing or null "i:nil" leaves it false.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class AIssuerScriptTemplate1{

	@SerializedName("i:nil")
	private boolean iNil;

	public void setINil(boolean iNil){
		this.iNil = iNil;
	}

	public boolean isINil(){
		return iNil;
	}

	@Override
 	public String toString(){
		return 
			"AIssuerScriptTemplate1{" + 
			"i:nil = '" + iNil + '\'' + 
			"}";
		}
}
