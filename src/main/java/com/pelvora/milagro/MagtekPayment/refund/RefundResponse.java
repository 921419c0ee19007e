/*
 * Root of the refund reply model: Gson reads the top-level "s:Envelope" key into SEnvelope, and
 * SBody and the ProcessReferenceID classes hang from it.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class RefundResponse{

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
			"RefundResponse{" + 
			"s:Envelope = '" + sEnvelope + '\'' + 
			"}";
		}
}
