/*
 * Carries just the "i:nil" flag from JSON; isINil returns true only when that key held true, and
 * false both for false and for an absent key.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class AAuthorizedAmount{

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
			"AAuthorizedAmount{" + 
			"i:nil = '" + iNil + '\'' + 
			"}";
		}
}
