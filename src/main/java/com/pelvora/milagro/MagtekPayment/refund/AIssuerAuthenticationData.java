/*
 * Mapped from the "a:IssuerAuthenticationData" object of ATransactionOutput; it holds only the
 * "i:nil" boolean, and toString prints it quoted, as in AIssuerAuthenticationData{i:nil = 'true'}.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class AIssuerAuthenticationData{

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
			"AIssuerAuthenticationData{" + 
			"i:nil = '" + iNil + '\'' + 
			"}";
		}
}
