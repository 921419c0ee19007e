/*
 * Holds a value Gson reads from a JSON object with keys "__prefix" and "__text"; either field
 * stays null when its key is absent.
 */
package com.pelvora.milagro.MagtekPayment.mai;

import com.google.gson.annotations.SerializedName;

public class TransactionUTCTimestamp{

	@SerializedName("__prefix")
	private String _Prefix;

	@SerializedName("__text")
	private String _Text;

	public String get_Prefix(){
		return _Prefix;
	}

	public void set_Prefix(String _Prefix){
		this._Prefix = _Prefix;
	}

	public String get_Text(){
		return _Text;
	}

	public void set_Text(String _Text){
		this._Text = _Text;
	}
}
