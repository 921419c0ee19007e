/*
 * Binds the "a:TransactionOutput" object: the approval flag, status, message and ID as strings, a
 * nested ATransactionOutputDetails, and several fields typed Object. The Object-typed fields
 * accept whatever JSON shape arrives (a string, number, nested object or null), so binding does
 * not fail whichever form the JSON holds for them. Callers must check the runtime type of each
 * Object field before using it.
 */
package com.pelvora.milagro.MagtekPayment.NewChipResponsePojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ATransactionOutput {

    /**
     * Typed Object, so Gson chooses the Java type at parse time: a JSON string becomes a String, a
     * JSON object becomes a map, and a number becomes a Double. Callers must test with instanceof
     * before casting.
     */
    @SerializedName("a:AuthCode")
    private Object aAuthCode;
    /**
     * A bare JSON number becomes a Double under Gson's default handling, so 12.5 reads back as the
     * Double 12.5, while a quoted "12.50" stays the String "12.50". The two forms therefore never
     * compare equal.
     */
    @SerializedName("a:AuthorizedAmount")
    private Object aAuthorizedAmount;
    /**
     * Kept as text, so callers compare the string themselves, and a missing key yields null rather
     * than false.
     */
    @SerializedName("a:IsTransactionApproved")
    private String aIsTransactionApproved;
    @SerializedName("a:IssuerAuthenticationData")
    private Object aIssuerAuthenticationData;
    @SerializedName("a:IssuerScriptTemplate1")
    private Object aIssuerScriptTemplate1;
    @SerializedName("a:IssuerScriptTemplate2")
    private Object aIssuerScriptTemplate2;
    @SerializedName("a:Token")
    private Object aToken;
    @SerializedName("a:TransactionID")
    private String aTransactionID;
    @SerializedName("a:TransactionMessage")
    private String aTransactionMessage;
    /**
     * Holds a single pair object. See ATransactionOutputDetails for the shape it expects.
     */
    @SerializedName("a:TransactionOutputDetails")
    private ATransactionOutputDetails aTransactionOutputDetails;
    @SerializedName("a:TransactionStatus")
    private String aTransactionStatus;

    /**
     * Returns the field exactly as Gson built it, with no conversion, so its runtime type depends
     * on the JSON received.
     */
    public Object getAAuthCode() {
        return aAuthCode;
    }

    public void setAAuthCode(Object aAuthCode) {
        this.aAuthCode = aAuthCode;
    }

    public Object getAAuthorizedAmount() {
        return aAuthorizedAmount;
    }

    public void setAAuthorizedAmount(Object aAuthorizedAmount) {
        this.aAuthorizedAmount = aAuthorizedAmount;
    }

    public String getAIsTransactionApproved() {
        return aIsTransactionApproved;
    }

    public void setAIsTransactionApproved(String aIsTransactionApproved) {
        this.aIsTransactionApproved = aIsTransactionApproved;
    }

    public Object getAIssuerAuthenticationData() {
        return aIssuerAuthenticationData;
    }

    public void setAIssuerAuthenticationData(Object aIssuerAuthenticationData) {
        this.aIssuerAuthenticationData = aIssuerAuthenticationData;
    }

    public Object getAIssuerScriptTemplate1() {
        return aIssuerScriptTemplate1;
    }

    public void setAIssuerScriptTemplate1(Object aIssuerScriptTemplate1) {
        this.aIssuerScriptTemplate1 = aIssuerScriptTemplate1;
    }

    public Object getAIssuerScriptTemplate2() {
        return aIssuerScriptTemplate2;
    }

    public void setAIssuerScriptTemplate2(Object aIssuerScriptTemplate2) {
        this.aIssuerScriptTemplate2 = aIssuerScriptTemplate2;
    }

    public Object getAToken() {
        return aToken;
    }

    public void setAToken(Object aToken) {
        this.aToken = aToken;
    }

    public String getATransactionID() {
        return aTransactionID;
    }

    public void setATransactionID(String aTransactionID) {
        this.aTransactionID = aTransactionID;
    }

    public String getATransactionMessage() {
        return aTransactionMessage;
    }

    public void setATransactionMessage(String aTransactionMessage) {
        this.aTransactionMessage = aTransactionMessage;
    }

    public ATransactionOutputDetails getATransactionOutputDetails() {
        return aTransactionOutputDetails;
    }

    public void setATransactionOutputDetails(ATransactionOutputDetails aTransactionOutputDetails) {
        this.aTransactionOutputDetails = aTransactionOutputDetails;
    }

    public String getATransactionStatus() {
        return aTransactionStatus;
    }

    public void setATransactionStatus(String aTransactionStatus) {
        this.aTransactionStatus = aTransactionStatus;
    }

}
