/*
 * Twin of AIssuerScriptTemplate1 for the "a:IssuerScriptTemplate2" key of ATransactionOutput; only
 * "i:nil" is read, and other keys in the object are dropped.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class AIssuerScriptTemplate2{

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
			"AIssuerScriptTemplate2{" + 
			"i:nil = '" + iNil + '\'' + 
			"}";
		}
}
