/*
 * Binds a second script-template node that carries only an i:nil flag. A missing key leaves the
 * primitive at false.
 */
package com.pelvora.milagro.MagtekPayment.demo;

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
