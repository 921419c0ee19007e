package com.pelvora.milagro.PaxTsysPojo.PaxGenerateKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Content of "GenerateKeyResponse". status is "PASS" on success; each value stays null when absent.
 */
public class GenerateKeyResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("transactionKey")
    @Expose
    private String transactionKey;

    public String getStatus() {
        return status;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getTransactionKey() {
        return transactionKey;
    }

}
