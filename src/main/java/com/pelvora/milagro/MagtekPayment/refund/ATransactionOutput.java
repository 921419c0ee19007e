/*
 * Holds the result of one processed transaction as read from "a:TransactionOutput": status and
 * message strings, an approval flag, several nested elements that carry only an "i:nil" flag, and
 * ATransactionOutputDetails for extra key/value data. Gson fills the fields from their annotated
 * keys, and toString walks every field, calling each nested object's own toString.
 */
package com.pelvora.milagro.MagtekPayment.refund;

import com.google.gson.annotations.SerializedName;

public class ATransactionOutput{

	/**
	 * This is Object rather than a number type: Gson maps a JSON number such as 25 to Double 25.0,
	 * a string to a String and an object to a map, so callers must check the runtime type before
	 * use.
	 */
	@SerializedName("a:AuthorizedAmount")
	private Object aAuthorizedAmount;

	@SerializedName("a:TransactionStatus")
	private String aTransactionStatus;

	@SerializedName("a:CVVResult")
	private ACVVResult aCVVResult;

	@SerializedName("a:TransactionMessage")
	private String aTransactionMessage;

	@SerializedName("a:IssuerScriptTemplate1")
	private AIssuerScriptTemplate1 aIssuerScriptTemplate1;

	@SerializedName("a:IssuerScriptTemplate2")
	private AIssuerScriptTemplate2 aIssuerScriptTemplate2;

	/**
	 * Also Object, for the same reason as the authorized amount; a null JSON value and an absent
	 * key both leave it null.
	 */
	@SerializedName("a:AuthCode")
	private Object aAuthCode;

	@SerializedName("a:TransactionOutputDetails")
	private ATransactionOutputDetails aTransactionOutputDetails;

	@SerializedName("a:IssuerAuthenticationData")
	private AIssuerAuthenticationData aIssuerAuthenticationData;

	@SerializedName("a:Token")
	private AToken aToken;

	/**
	 * A primitive boolean, so an absent or null key reads as false and cannot be told apart from
	 * an explicit false by this field alone.
	 */
	@SerializedName("a:IsTransactionApproved")
	private boolean aIsTransactionApproved;

	/**
	 * Object like the other ID fields; a numeric ID such as 12345 comes back as Double 12345.0, so
	 * its toString gives "12345.0" rather than "12345".
	 */
	@SerializedName("a:TransactionID")
	private Object aTransactionID;

	public void setAAuthorizedAmount(Object aAuthorizedAmount){
		this.aAuthorizedAmount = aAuthorizedAmount;
	}

	public Object getAAuthorizedAmount(){
		return aAuthorizedAmount;
	}

	public void setATransactionStatus(String aTransactionStatus){
		this.aTransactionStatus = aTransactionStatus;
	}

	public String getATransactionStatus(){
		return aTransactionStatus;
	}

	public void setACVVResult(ACVVResult aCVVResult){
		this.aCVVResult = aCVVResult;
	}

	public ACVVResult getACVVResult(){
		return aCVVResult;
	}

	public void setATransactionMessage(String aTransactionMessage){
		this.aTransactionMessage = aTransactionMessage;
	}

	public String getATransactionMessage(){
		return aTransactionMessage;
	}

	public void setAIssuerScriptTemplate1(AIssuerScriptTemplate1 aIssuerScriptTemplate1){
		this.aIssuerScriptTemplate1 = aIssuerScriptTemplate1;
	}

	public AIssuerScriptTemplate1 getAIssuerScriptTemplate1(){
		return aIssuerScriptTemplate1;
	}

	public void setAIssuerScriptTemplate2(AIssuerScriptTemplate2 aIssuerScriptTemplate2){
		this.aIssuerScriptTemplate2 = aIssuerScriptTemplate2;
	}

	public AIssuerScriptTemplate2 getAIssuerScriptTemplate2(){
		return aIssuerScriptTemplate2;
	}

	public void setAAuthCode(Object aAuthCode){
		this.aAuthCode = aAuthCode;
	}

	public Object getAAuthCode(){
		return aAuthCode;
	}

	public void setATransactionOutputDetails(ATransactionOutputDetails aTransactionOutputDetails){
		this.aTransactionOutputDetails = aTransactionOutputDetails;
	}

	public ATransactionOutputDetails getATransactionOutputDetails(){
		return aTransactionOutputDetails;
	}

	public void setAIssuerAuthenticationData(AIssuerAuthenticationData aIssuerAuthenticationData){
		this.aIssuerAuthenticationData = aIssuerAuthenticationData;
	}

	public AIssuerAuthenticationData getAIssuerAuthenticationData(){
		return aIssuerAuthenticationData;
	}

	public void setAToken(AToken aToken){
		this.aToken = aToken;
	}

	public AToken getAToken(){
		return aToken;
	}

	public void setAIsTransactionApproved(boolean aIsTransactionApproved){
		this.aIsTransactionApproved = aIsTransactionApproved;
	}

	public boolean isAIsTransactionApproved(){
		return aIsTransactionApproved;
	}

	public void setATransactionID(Object aTransactionID){
		this.aTransactionID = aTransactionID;
	}

	public Object getATransactionID(){
		return aTransactionID;
	}

	/**
	 * Each value is wrapped in single quotes and a null field prints as 'null'; nested objects
	 * expand inline, so a status "Approved" appears as a:TransactionStatus = 'Approved'.
	 */
	@Override
 	public String toString(){
		return 
			"ATransactionOutput{" + 
			"a:AuthorizedAmount = '" + aAuthorizedAmount + '\'' + 
			",a:TransactionStatus = '" + aTransactionStatus + '\'' + 
			",a:CVVResult = '" + aCVVResult + '\'' + 
			",a:TransactionMessage = '" + aTransactionMessage + '\'' + 
			",a:IssuerScriptTemplate1 = '" + aIssuerScriptTemplate1 + '\'' + 
			",a:IssuerScriptTemplate2 = '" + aIssuerScriptTemplate2 + '\'' + 
			",a:AuthCode = '" + aAuthCode + '\'' + 
			",a:TransactionOutputDetails = '" + aTransactionOutputDetails + '\'' + 
			",a:IssuerAuthenticationData = '" + aIssuerAuthenticationData + '\'' + 
			",a:Token = '" + aToken + '\'' + 
			",a:IsTransactionApproved = '" + aIsTransactionApproved + '\'' + 
			",a:TransactionID = '" + aTransactionID + '\'' + 
			"}";
		}
}
