/*
 * Models the "a:MPPGv3WSFault" object of AProcessReferenceIDResponse by its "i:nil" flag alone; no
 * other content of that object is kept, only whether the flag was true.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class AMPPGv3WSFault{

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
			"AMPPGv3WSFault{" + 
			"i:nil = '" + iNil + '\'' + 
			"}";
		}
}
