/*
 * Holds the reply payload found under "a:ProcessReferenceIDResponse" in ProcessReferenceIDResult:
 * a fault marker, a timestamp, transaction IDs and the nested ATransactionOutput. Gson fills each
 * field from the JSON key in its annotation, so the Java names matter only to callers.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class AProcessReferenceIDResponse{

	@SerializedName("a:MPPGv3WSFault")
	private AMPPGv3WSFault aMPPGv3WSFault;

	/**
	 * Kept as the raw string; no date parsing happens here.
	 */
	@SerializedName("a:TransactionUTCTimestamp")
	private String aTransactionUTCTimestamp;

	/**
	 * Typed as Object, so Gson picks the runtime type from the JSON: a string stays a String, a
	 * number becomes a Double, and an object such as {"i:nil":"true"} becomes a map.
	 */
	@SerializedName("a:CustomerTransactionID")
	private Object aCustomerTransactionID;

	@SerializedName("a:MagTranID")
	private String aMagTranID;

	@SerializedName("a:TransactionOutput")
	private ATransactionOutput aTransactionOutput;

	public void setAMPPGv3WSFault(AMPPGv3WSFault aMPPGv3WSFault){
		this.aMPPGv3WSFault = aMPPGv3WSFault;
	}

	public AMPPGv3WSFault getAMPPGv3WSFault(){
		return aMPPGv3WSFault;
	}

	public void setATransactionUTCTimestamp(String aTransactionUTCTimestamp){
		this.aTransactionUTCTimestamp = aTransactionUTCTimestamp;
	}

	public String getATransactionUTCTimestamp(){
		return aTransactionUTCTimestamp;
	}

	public void setACustomerTransactionID(Object aCustomerTransactionID){
		this.aCustomerTransactionID = aCustomerTransactionID;
	}

	public Object getACustomerTransactionID(){
		return aCustomerTransactionID;
	}

	public void setAMagTranID(String aMagTranID){
		this.aMagTranID = aMagTranID;
	}

	public String getAMagTranID(){
		return aMagTranID;
	}

	public void setATransactionOutput(ATransactionOutput aTransactionOutput){
		this.aTransactionOutput = aTransactionOutput;
	}

	public ATransactionOutput getATransactionOutput(){
		return aTransactionOutput;
	}

	@Override
 	public String toString(){
		return 
			"AProcessReferenceIDResponse{" + 
			"a:MPPGv3WSFault = '" + aMPPGv3WSFault + '\'' + 
			",a:TransactionUTCTimestamp = '" + aTransactionUTCTimestamp + '\'' + 
			",a:CustomerTransactionID = '" + aCustomerTransactionID + '\'' + 
			",a:MagTranID = '" + aMagTranID + '\'' + 
			",a:TransactionOutput = '" + aTransactionOutput + '\'' + 
			"}";
		}
}
