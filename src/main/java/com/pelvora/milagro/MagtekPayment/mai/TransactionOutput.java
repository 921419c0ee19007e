/*
 * Collects the authorization outcome of a processed transaction: approval flag, status, message,
 * auth code, authorized amount, CVV result, token, transaction ID, issuer data and scripts, and a
 * details block. Gson fills each from the JSON key named in its annotation, and each value arrives
 * as text inside a small wrapper object rather than as a number or boolean. A field is null when
 * its key is absent, so callers must check it before reading the wrapped text.
 */
package com.pelvora.milagro.MagtekPayment.mai;

import com.google.gson.annotations.SerializedName;

public class TransactionOutput {

    @SerializedName("__prefix")
    private String _Prefix;
    @SerializedName("AuthCode")
    private AuthCode authCode;
    /**
     * The amount is only the string under AuthorizedAmount's __text key; parsing it into a number
     * is left to the caller, and a missing key leaves this null.
     */
    @SerializedName("AuthorizedAmount")
    private AuthorizedAmount authorizedAmount;
    /**
     * CVVResult keeps only a prefix and an _i:nil string, so this field carries no CVV text value.
     */
    @SerializedName("CVVResult")
    private CVVResult cVVResult;
    /**
     * Approval is read from this wrapper's text string; nothing here converts it to a boolean, so
     * the caller compares the string.
     */
    @SerializedName("IsTransactionApproved")
    private IsTransactionApproved isTransactionApproved;
    @SerializedName("IssuerAuthenticationData")
    private IssuerAuthenticationData issuerAuthenticationData;
    /**
     * The two issuer script templates are separate fields with separate types of identical layout,
     * and Gson fills each from its own key.
     */
    @SerializedName("IssuerScriptTemplate1")
    private IssuerScriptTemplate1 issuerScriptTemplate1;
    @SerializedName("IssuerScriptTemplate2")
    private IssuerScriptTemplate2 issuerScriptTemplate2;
    @SerializedName("Token")
    private Token token;
    @SerializedName("TransactionID")
    private TransactionID transactionID;
    @SerializedName("TransactionMessage")
    private TransactionMessage transactionMessage;
    /**
     * Holds a single details object, unlike AdditionalOutputData's list, so Gson expects a JSON
     * object rather than an array under this key.
     */
    @SerializedName("TransactionOutputDetails")
    private TransactionOutputDetails transactionOutputDetails;
    @SerializedName("TransactionStatus")
    private TransactionStatus transactionStatus;

    public String get_Prefix() {
        return _Prefix;
    }

    public void set_Prefix(String _Prefix) {
        this._Prefix = _Prefix;
    }

    public AuthCode getAuthCode() {
        return authCode;
    }

    public void setAuthCode(AuthCode authCode) {
        this.authCode = authCode;
    }

    public AuthorizedAmount getAuthorizedAmount() {
        return authorizedAmount;
    }

    public void setAuthorizedAmount(AuthorizedAmount authorizedAmount) {
        this.authorizedAmount = authorizedAmount;
    }

    public CVVResult getCVVResult() {
        return cVVResult;
    }

    public void setCVVResult(CVVResult cVVResult) {
        this.cVVResult = cVVResult;
    }

    public IsTransactionApproved getIsTransactionApproved() {
        return isTransactionApproved;
    }

    public void setIsTransactionApproved(IsTransactionApproved isTransactionApproved) {
        this.isTransactionApproved = isTransactionApproved;
    }

    public IssuerAuthenticationData getIssuerAuthenticationData() {
        return issuerAuthenticationData;
    }

    public void setIssuerAuthenticationData(IssuerAuthenticationData issuerAuthenticationData) {
        this.issuerAuthenticationData = issuerAuthenticationData;
    }

    public IssuerScriptTemplate1 getIssuerScriptTemplate1() {
        return issuerScriptTemplate1;
    }

    public void setIssuerScriptTemplate1(IssuerScriptTemplate1 issuerScriptTemplate1) {
        this.issuerScriptTemplate1 = issuerScriptTemplate1;
    }

    public IssuerScriptTemplate2 getIssuerScriptTemplate2() {
        return issuerScriptTemplate2;
    }

    public void setIssuerScriptTemplate2(IssuerScriptTemplate2 issuerScriptTemplate2) {
        this.issuerScriptTemplate2 = issuerScriptTemplate2;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public TransactionID getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(TransactionID transactionID) {
        this.transactionID = transactionID;
    }

    public TransactionMessage getTransactionMessage() {
        return transactionMessage;
    }

    public void setTransactionMessage(TransactionMessage transactionMessage) {
        this.transactionMessage = transactionMessage;
    }

    public TransactionOutputDetails getTransactionOutputDetails() {
        return transactionOutputDetails;
    }

    public void setTransactionOutputDetails(TransactionOutputDetails transactionOutputDetails) {
        this.transactionOutputDetails = transactionOutputDetails;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(TransactionStatus transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

}
