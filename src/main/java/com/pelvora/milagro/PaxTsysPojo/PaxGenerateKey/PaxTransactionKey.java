/*
 * Outer wrapper that Gson maps onto a JSON object whose only mapped key is "GenerateKeyResponse".
 * The nested object lands in mGenerateKeyResponse, which stays null when the key is absent.
 */
package com.pelvora.milagro.PaxTsysPojo.PaxGenerateKey;

import com.google.gson.annotations.SerializedName;

public class PaxTransactionKey {
    @SerializedName("GenerateKeyResponse")
    private GenerateKeyResponse mGenerateKeyResponse;

    public GenerateKeyResponse getGenerateKeyResponse() {
        return mGenerateKeyResponse;
    }

    public void setGenerateKeyResponse(GenerateKeyResponse generateKeyResponse) {
        mGenerateKeyResponse = generateKeyResponse;
    }
}
