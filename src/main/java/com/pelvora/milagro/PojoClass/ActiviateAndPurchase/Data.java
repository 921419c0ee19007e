/*
 * Mutable record of a transaction result, with every value kept as a string behind plain getters
 * and setters and no validation or conversion.
 */
package com.pelvora.milagro.PojoClass.ActiviateAndPurchase;

public class Data {

    private String terminalId;
    private String orderDate;
    /**
     * The card number is stored and returned exactly as it was set.
     */
    private String cardNumber;
    private String authorizationCode;
    private String receiptLogoUrl;
    /**
     * The balance is stored as text, so any arithmetic on it must parse it first; a value that was
     * never set stays null.
     */
    private String currentBalance;
    private String checkNo;

    /**
     * The error and response messages sit beside the result fields, so one object can carry an
     * outcome, a failure text or both; neither setter clears the other.
     */
    private String errMsg;

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    private String responseMsg;

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getReceiptLogoUrl() {
        return receiptLogoUrl;
    }

    public void setReceiptLogoUrl(String receiptLogoUrl) {
        this.receiptLogoUrl = receiptLogoUrl;
    }
}
