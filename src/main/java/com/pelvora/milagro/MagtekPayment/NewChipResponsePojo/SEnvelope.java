/*
 * Binds the "s:Envelope" object: the "s:Body" key fills SBody, and the "-xmlns:s" key is kept as a
 * plain string with no namespace checking.
 */
package com.pelvora.milagro.MagtekPayment.NewChipResponsePojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SEnvelope {

    @SerializedName("s:Body")
    private SBody sBody;

    @SerializedName("-xmlns:s")
    private String xmlnsS;

    public SBody getSBody() {
        return sBody;
    }

    public void setSBody(SBody sBody) {
        this.sBody = sBody;
    }

    public String getXmlnsS() {
        return xmlnsS;
    }

    public void setXmlnsS(String xmlnsS) {
        this.xmlnsS = xmlnsS;
    }

}
