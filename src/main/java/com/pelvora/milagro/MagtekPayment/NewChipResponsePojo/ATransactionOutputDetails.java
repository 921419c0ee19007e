/*
 * Binds the "a:TransactionOutputDetails" object, which holds one key/value pair and the "-xmlns:b"
 * value.
 */
package com.pelvora.milagro.MagtekPayment.NewChipResponsePojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ATransactionOutputDetails {

    /**
     * Expects a single JSON object under this key. AAdditionalOutputData maps the same key to a
     * list, and a JSON array here would make Gson throw while binding.
     */
    @SerializedName("b:KeyValuePairOfstringstring")
    private BKeyValuePairOfstringstring bKeyValuePairOfstringstring;

    @SerializedName("-xmlns:b")
    private String xmlnsB;

    public BKeyValuePairOfstringstring getBKeyValuePairOfstringstring() {
        return bKeyValuePairOfstringstring;
    }

    public void setBKeyValuePairOfstringstring(BKeyValuePairOfstringstring bKeyValuePairOfstringstring) {
        this.bKeyValuePairOfstringstring = bKeyValuePairOfstringstring;
    }

    public String getXmlnsB() {
        return xmlnsB;
    }

    public void setXmlnsB(String xmlnsB) {
        this.xmlnsB = xmlnsB;
    }

}
