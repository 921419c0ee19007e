/*
 * Holds a list of string key/value pairs that Gson binds from the JSON object under
 * "a:AdditionalOutputData", together with that object's "-xmlns:b" value.
 */
package com.pelvora.milagro.MagtekPayment.NewChipResponsePojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class AAdditionalOutputData {

    /**
     * Gson fills this from a JSON array of pair objects. If the key is absent, the field stays
     * null rather than becoming an empty list.
     */
    @SerializedName("b:KeyValuePairOfstringstring")
    private List<BKeyValuePairOfstringstring> bKeyValuePairOfstringstring;

    @SerializedName("-xmlns:b")
    private String xmlnsB;

    public List<BKeyValuePairOfstringstring> getBKeyValuePairOfstringstring() {
        return bKeyValuePairOfstringstring;
    }

    public void setBKeyValuePairOfstringstring(List<BKeyValuePairOfstringstring> bKeyValuePairOfstringstring) {
        this.bKeyValuePairOfstringstring = bKeyValuePairOfstringstring;
    }

    public String getXmlnsB() {
        return xmlnsB;
    }

    public void setXmlnsB(String xmlnsB) {
        this.xmlnsB = xmlnsB;
    }

}
