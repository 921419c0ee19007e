/*
 * Central node of the bound response, collecting the customer transaction ID, output block, fault,
 * transaction ID, result, transaction output and UTC timestamp, each a nested object Gson fills
 * from its JSON key. Callers reach it through Envelope and Body, then read TransactionOutput for
 * the authorization fields. Any child is null when its key is absent.
 */
package com.pelvora.milagro.MagtekPayment.mai;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProcessEMVSREDResponse {

    @SerializedName("__prefix")
    private String _Prefix;
    @Expose
    private String _xmlns;
    @SerializedName("CustomerTransactionID")
    private CustomerTransactionID customerTransactionID;
    @SerializedName("EMVSREDOutput")
    private EMVSREDOutput eMVSREDOutput;
    @SerializedName("MPPGv3WSFault")
    private MPPGv3WSFault mPPGv3WSFault;
    @SerializedName("MagTranID")
    private MagTranID magTranID;
    /**
     * ProcessEMVSREDResult can in turn hold another ProcessEMVSREDResponse, so the bound types
     * nest recursively and Gson stops only where the JSON ends.
     */
    @SerializedName("ProcessEMVSREDResult")
    private ProcessEMVSREDResult processEMVSREDResult;
    @SerializedName("TransactionOutput")
    private TransactionOutput transactionOutput;
    @SerializedName("TransactionUTCTimestamp")
    private TransactionUTCTimestamp transactionUTCTimestamp;

    public String get_Prefix() {
        return _Prefix;
    }

    public void set_Prefix(String _Prefix) {
        this._Prefix = _Prefix;
    }

    public String get_xmlns() {
        return _xmlns;
    }

    public void set_xmlns(String _xmlns) {
        this._xmlns = _xmlns;
    }

    public CustomerTransactionID getCustomerTransactionID() {
        return customerTransactionID;
    }

    public void setCustomerTransactionID(CustomerTransactionID customerTransactionID) {
        this.customerTransactionID = customerTransactionID;
    }

    public EMVSREDOutput getEMVSREDOutput() {
        return eMVSREDOutput;
    }

    public void setEMVSREDOutput(EMVSREDOutput eMVSREDOutput) {
        this.eMVSREDOutput = eMVSREDOutput;
    }

    public MPPGv3WSFault getMPPGv3WSFault() {
        return mPPGv3WSFault;
    }

    public void setMPPGv3WSFault(MPPGv3WSFault mPPGv3WSFault) {
        this.mPPGv3WSFault = mPPGv3WSFault;
    }

    public MagTranID getMagTranID() {
        return magTranID;
    }

    public void setMagTranID(MagTranID magTranID) {
        this.magTranID = magTranID;
    }

    public ProcessEMVSREDResult getProcessEMVSREDResult() {
        return processEMVSREDResult;
    }

    public void setProcessEMVSREDResult(ProcessEMVSREDResult processEMVSREDResult) {
        this.processEMVSREDResult = processEMVSREDResult;
    }

    public TransactionOutput getTransactionOutput() {
        return transactionOutput;
    }

    public void setTransactionOutput(TransactionOutput transactionOutput) {
        this.transactionOutput = transactionOutput;
    }

    public TransactionUTCTimestamp getTransactionUTCTimestamp() {
        return transactionUTCTimestamp;
    }

    public void setTransactionUTCTimestamp(TransactionUTCTimestamp transactionUTCTimestamp) {
        this.transactionUTCTimestamp = transactionUTCTimestamp;
    }

}
