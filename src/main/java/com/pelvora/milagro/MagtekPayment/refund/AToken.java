package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

/**
 * An object is expected under a:Token; a bare string value fails parsing.
 */
public class AToken{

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
			"AToken{" + 
			"i:nil = '" + iNil + '\'' + 
			"}";
		}
}
