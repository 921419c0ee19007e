/*
 * Root type that Gson deserializes the whole reply into. It wraps the s:Envelope node, from which
 * SEnvelope, SBody and the nested result types are reached in turn.
 */
package com.pelvora.milagro.MagtekPayment.demo;

import com.google.gson.annotations.SerializedName;

public class MainResponse{

	@SerializedName("s:Envelope")
	private SEnvelope sEnvelope;

	public void setSEnvelope(SEnvelope sEnvelope){
		this.sEnvelope = sEnvelope;
	}

	public SEnvelope getSEnvelope(){
		return sEnvelope;
	}

	@Override
 	public String toString(){
		return 
			"MainResponse{" + 
			"s:Envelope = '" + sEnvelope + '\'' + 
			"}";
		}
}
