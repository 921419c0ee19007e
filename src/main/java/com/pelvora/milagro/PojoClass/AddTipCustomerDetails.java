/*
 * Plain holder of twelve values for one entry. The only constructor fills every field at once, and
 * the getters and setters read or replace the fields one by one. No value is checked or derived
 * here. Bill and net amounts are doubles while the tip amount stays a String, so any arithmetic on
 * the tip needs the caller to parse it first.
 */
package com.pelvora.milagro.PojoClass;

public class AddTipCustomerDetails {

    /**
     * The fields are package-private, so code in the same package can read or write them directly
     * without going through the accessors.
     */
    String splitId;
    String checkNo;
    double  billAmount;
    double netAmount;
    String tipAmount;
    /**
     * Stored exactly as given; nothing here ties it to a list or checks that it is non-negative.
     */
    int parentPosition;
    /**
     * The field itself is named getTransactionId, which is why its accessors come out as
     * getGetTransactionId and setGetTransactionId.
     */
    String getTransactionId;
    String customerTransactionId;
    String authCode;
    String refund;
    String tenderType;
    String creditCardNo;

    public String getSplitId() {
        return splitId;
    }

    public void setSplitId(String splitId) {
        this.splitId = splitId;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public String getGetTransactionId() {
        return getTransactionId;
    }

    public void setGetTransactionId(String getTransactionId) {
        this.getTransactionId = getTransactionId;
    }

    public String getCustomerTransactionId() {
        return customerTransactionId;
    }

    public void setCustomerTransactionId(String customerTransactionId) {
        this.customerTransactionId = customerTransactionId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getTenderType() {
        return tenderType;
    }

    public void setTenderType(String tenderType) {
        this.tenderType = tenderType;
    }

    public String getCreditCardNo() {
        return creditCardNo;
    }

    public void setCreditCardNo(String creditCardNo) {
        this.creditCardNo = creditCardNo;
    }

    /**
     * Many adjacent parameters share the type String, so swapping two of them, such as authCode
     * and refund, still compiles. Match the declared order exactly when calling.
     */
    public AddTipCustomerDetails(String splitId, String checkNo, double billAmount, double netAmount, String tipAmount, int parentPosition, String getTransactionId, String customerTransactionId, String authCode, String refund, String tenderType, String creditCardNo) {
        this.splitId = splitId;
        this.checkNo = checkNo;
        this.billAmount = billAmount;
        this.netAmount = netAmount;
        this.tipAmount = tipAmount;
        this.parentPosition = parentPosition;
        this.getTransactionId = getTransactionId;
        this.customerTransactionId = customerTransactionId;
        this.authCode = authCode;
        this.refund = refund;
        this.tenderType = tenderType;
        this.creditCardNo = creditCardNo;
    }
}
