/*
 * Result of a card-funded purchase, held entirely as strings: transaction id, receipt logo URL,
 * check number, order date and a response message. Dates and numbers stay as text, so nothing here
 * parses or validates them.
 */
package com.pelvora.milagro.PojoClass.GiftCardPurchaseByCC;

public class Data {


    private String transactionId;
    private String receiptLogoUrl;
    private String checkNo;
    private String orderDate;
    private String responseMsg;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getReceiptLogoUrl() {
        return receiptLogoUrl;
    }

    public void setReceiptLogoUrl(String receiptLogoUrl) {
        this.receiptLogoUrl = receiptLogoUrl;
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

    /**
     * This is the only field with a getter but no setter, so its value cannot be changed through
     * this class once filled.
     */
    public String getResponseMsg() {
        return responseMsg;
    }

}
