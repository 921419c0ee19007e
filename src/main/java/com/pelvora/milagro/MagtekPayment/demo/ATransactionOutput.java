/*
 * Holds the authorization outcome of a card swipe: approval flag, status, message, auth code,
 * amount, token, transaction id and AVS value. It also holds nested nodes for CVV, issuer data,
 * script templates and extra details. Gson fills each field from the prefixed key in its
 * annotation. Fields missing from the JSON stay at Java defaults: null for references, 0 for the
 * int and false for the boolean.
 */
package com.pelvora.milagro.MagtekPayment.demo;

import com.google.gson.annotations.SerializedName;

public class ATransactionOutput{

	/**
	 * Typed Object so any JSON shape binds. By default Gson gives a String, a Double for a bare
	 * number, a map for an object, or null, so callers must check the runtime type before treating
	 * it as an amount.
	 */
	@SerializedName("a:AuthorizedAmount")
	private Object aAuthorizedAmount;

	@SerializedName("a:TransactionStatus")
	private String aTransactionStatus;

	/**
	 * The nil-flag nodes only say whether the element was marked i:nil; they carry no result
	 * values themselves.
	 */
	@SerializedName("a:CVVResult")
	private ACVVResult aCVVResult;

	@SerializedName("a:TransactionMessage")
	private String aTransactionMessage;

	@SerializedName("a:IssuerScriptTemplate1")
	private AIssuerScriptTemplate1 aIssuerScriptTemplate1;

	@SerializedName("a:IssuerScriptTemplate2")
	private AIssuerScriptTemplate2 aIssuerScriptTemplate2;

	/**
	 * Also Object, for the same reason as the amount; cast it only after checking its type.
	 */
	@SerializedName("a:AuthCode")
	private Object aAuthCode;

	@SerializedName("a:TransactionOutputDetails")
	private ATransactionOutputDetails aTransactionOutputDetails;

	@SerializedName("a:IssuerAuthenticationData")
	private AIssuerAuthenticationData aIssuerAuthenticationData;

	/**
	 * Stored as received; no checks are made on its content.
	 */
	@SerializedName("a:Token")
	private String aToken;

	/**
	 * Primitive int, so a missing key yields 0, which cannot be told apart from a real 0.
	 */
	@SerializedName("a:AVSResult")
	private int aAVSResult;

	/**
	 * Primitive boolean, so a response without this key reads as not approved.
	 */
	@SerializedName("a:IsTransactionApproved")
	private boolean aIsTransactionApproved;

	@SerializedName("a:TransactionID")
	private String aTransactionID;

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

	public void setAToken(String aToken){
		this.aToken = aToken;
	}

	public String getAToken(){
		return aToken;
	}

	public void setAAVSResult(int aAVSResult){
		this.aAVSResult = aAVSResult;
	}

	public int getAAVSResult(){
		return aAVSResult;
	}

	public void setAIsTransactionApproved(boolean aIsTransactionApproved){
		this.aIsTransactionApproved = aIsTransactionApproved;
	}

	public boolean isAIsTransactionApproved(){
		return aIsTransactionApproved;
	}

	public void setATransactionID(String aTransactionID){
		this.aTransactionID = aTransactionID;
	}

	public String getATransactionID(){
		return aTransactionID;
	}

	/**
	 * Nested nodes print through their own toString, so the result is the whole subtree on one
	 * line. Null fields print as null.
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
			",a:AVSResult = '" + aAVSResult + '\'' + 
			",a:IsTransactionApproved = '" + aIsTransactionApproved + '\'' + 
			",a:TransactionID = '" + aTransactionID + '\'' + 
			"}";
		}
}
