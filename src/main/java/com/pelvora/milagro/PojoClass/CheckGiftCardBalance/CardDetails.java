/*
 * Holds one gift card's balance-check result: card identity, balance and point figures,
 * authorization outcome, and a count and amount for each transaction kind. Nothing in the class
 * assigns its private fields, so they keep their defaults of null or false unless they are set by
 * reflection. Callers reach it from the reply through Data and only read it.
 */
package com.pelvora.milagro.PojoClass.CheckGiftCardBalance;

public class CardDetails {

    /**
     * Every money and count value is a String kept exactly as received, so callers must parse it
     * before arithmetic and must handle null when the value was never filled.
     */
    private String amountDue;
    private String authorizationCode;
    private String balance;
    private String cardAmountUsed;
    private String cardNumber;
    private String cardPin;
    private String errorMsg;
    private String identifier;
    private String iPaddress;
    private String pointBalance;
    /**
     * Kept as one unparsed string next to the separate fields; nothing here splits it or checks it
     * against them.
     */
    private String rawOutput;
    private String refund;
    private String rewardLevel;
    private String terminalId;
    /**
     * This is the only primitive field, so an unfilled object reads false and looks unauthorized
     * rather than unknown.
     */
    private boolean authorized;
    /**
     * Totals come in pairs of a count and a matching Amount field per transaction kind, for
     * example totalSales with totalSalesAmount.
     */
    private String totalActivations;
    private String totalActivationsAmount;
    private String totalAddValues;
    private String totalAddValuesAmount;
    private String totalDeactivations;
    private String totalDeactivationsAmount;
    private String totalSales;
    private String totalSalesAmount;
    private String totalVoids;
    private String totalVoidsAmount;
    private String transactionType;

    public String getTotalDeactivations() {
        return totalDeactivations;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getTotalActivationsAmount() {
        return totalActivationsAmount;
    }

    public String getTotalVoids() {
        return totalVoids;
    }

    /**
     * The getter capitalizes the leading i of the field iPaddress, so bean introspection sees the
     * property IPaddress while field-based tools see iPaddress.
     */
    public String getIPaddress() {
        return iPaddress;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getRawOutput() {
        return rawOutput;
    }

    public String getTotalAddValuesAmount() {
        return totalAddValuesAmount;
    }

    public String getBalance() {
        return balance;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public String getTotalActivations() {
        return totalActivations;
    }

    public String getPointBalance() {
        return pointBalance;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getCardPin() {
        return cardPin;
    }

    public String getTotalVoidsAmount() {
        return totalVoidsAmount;
    }

    public String getTotalDeactivationsAmount() {
        return totalDeactivationsAmount;
    }

    public String getCardAmountUsed() {
        return cardAmountUsed;
    }

    public String getRewardLevel() {
        return rewardLevel;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public String getTotalSalesAmount() {
        return totalSalesAmount;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getAmountDue() {
        return amountDue;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getRefund() {
        return refund;
    }

    public String getTotalAddValues() {
        return totalAddValues;
    }
}
