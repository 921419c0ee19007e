/*
 * Gson reads this from the "a:CVVResult" object inside ATransactionOutput; only its "i:nil" key is
 * kept, and any other keys in that object are ignored.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class ACVVResult{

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
			"ACVVResult{" + 
			"i:nil = '" + iNil + '\'' + 
			"}";
		}
}
