/*
 * Central payload of a card swipe reply, reached through MainResponse, SEnvelope, SBody,
 * ProcessCardSwipeResponse and ProcessCardSwipeResult. It groups a fault node, a timestamp and
 * transaction ids with the two result branches, ACardSwipeOutput and ATransactionOutput. Gson
 * fills each field only through its @SerializedName key. The prefixed names are not legal Java
 * identifiers, so a field can be renamed without harm, but changing an annotation breaks binding.
 */
package com.pelvora.milagro.MagtekPayment.demo;

import com.google.gson.annotations.SerializedName;

public class AProcessCardSwipeResponse{

	@SerializedName("a:MPPGv3WSFault")
	private AMPPGv3WSFault aMPPGv3WSFault;

	/**
	 * Kept as the raw string from the response; nothing here parses it into a time value.
	 */
	@SerializedName("a:TransactionUTCTimestamp")
	private String aTransactionUTCTimestamp;

	@SerializedName("a:CardSwipeOutput")
	private ACardSwipeOutput aCardSwipeOutput;

	/**
	 * Typed Object so Gson accepts any JSON shape here: a map for an object, a String, a Double
	 * for a number, or null.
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

	public void setACardSwipeOutput(ACardSwipeOutput aCardSwipeOutput){
		this.aCardSwipeOutput = aCardSwipeOutput;
	}

	public ACardSwipeOutput getACardSwipeOutput(){
		return aCardSwipeOutput;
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
			"AProcessCardSwipeResponse{" + 
			"a:MPPGv3WSFault = '" + aMPPGv3WSFault + '\'' + 
			",a:TransactionUTCTimestamp = '" + aTransactionUTCTimestamp + '\'' + 
			",a:CardSwipeOutput = '" + aCardSwipeOutput + '\'' + 
			",a:CustomerTransactionID = '" + aCustomerTransactionID + '\'' + 
			",a:MagTranID = '" + aMagTranID + '\'' + 
			",a:TransactionOutput = '" + aTransactionOutput + '\'' + 
			"}";
		}
}
