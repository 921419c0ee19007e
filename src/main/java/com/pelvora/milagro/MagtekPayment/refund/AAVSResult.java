/*
 * Keeps only the "i:nil" marker of this result element; when the key is missing, Gson leaves the
 * primitive false, so a missing key looks the same as an explicit false.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class AAVSResult{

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
			"AAVSResult{" + 
			"i:nil = '" + iNil + '\'' + 
			"}";
		}
}
