/*
 * Groups one transaction result: identifier and timestamp strings plus three nested objects (EMV
 * output, fault marker and transaction output), each bound by Gson from the matching "a:"-prefixed
 * key. Callers walk down from here through the getters. Any part missing from the JSON comes back
 * null, so each step needs a null check before the next getter is called.
 */
package com.pelvora.milagro.MagtekPayment.NewChipResponsePojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AProcessEMVSREDResponse {

    @SerializedName("a:CustomerTransactionID")
    private String aCustomerTransactionID;
    @SerializedName("a:EMVSREDOutput")
    private AEMVSREDOutput aEMVSREDOutput;
    /**
     * Only the "-i:nil" attribute of the fault element is mapped, so any other keys inside a
     * populated fault element are dropped during binding.
     */
    @SerializedName("a:MPPGv3WSFault")
    private AMPPGv3WSFault aMPPGv3WSFault;
    @SerializedName("a:MagTranID")
    private String aMagTranID;
    @SerializedName("a:TransactionOutput")
    private ATransactionOutput aTransactionOutput;
    /**
     * Stored as the raw text from the JSON, and no date parsing happens here.
     */
    @SerializedName("a:TransactionUTCTimestamp")
    private String aTransactionUTCTimestamp;

    public Object getACustomerTransactionID() {
        return aCustomerTransactionID;
    }

    public void setACustomerTransactionID(String aCustomerTransactionID) {
        this.aCustomerTransactionID = aCustomerTransactionID;
    }

    public AEMVSREDOutput getAEMVSREDOutput() {
        return aEMVSREDOutput;
    }

    public void setAEMVSREDOutput(AEMVSREDOutput aEMVSREDOutput) {
        this.aEMVSREDOutput = aEMVSREDOutput;
    }

    public AMPPGv3WSFault getAMPPGv3WSFault() {
        return aMPPGv3WSFault;
    }

    public void setAMPPGv3WSFault(AMPPGv3WSFault aMPPGv3WSFault) {
        this.aMPPGv3WSFault = aMPPGv3WSFault;
    }

    public String getAMagTranID() {
        return aMagTranID;
    }

    public void setAMagTranID(String aMagTranID) {
        this.aMagTranID = aMagTranID;
    }

    public ATransactionOutput getATransactionOutput() {
        return aTransactionOutput;
    }

    public void setATransactionOutput(ATransactionOutput aTransactionOutput) {
        this.aTransactionOutput = aTransactionOutput;
    }

    public String getATransactionUTCTimestamp() {
        return aTransactionUTCTimestamp;
    }

    public void setATransactionUTCTimestamp(String aTransactionUTCTimestamp) {
        this.aTransactionUTCTimestamp = aTransactionUTCTimestamp;
    }

}
