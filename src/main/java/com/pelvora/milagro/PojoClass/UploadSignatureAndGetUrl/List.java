/*
 * One entry of SaveSignatureAndGetUrlResp.Data.list, carrying the string Gson reads from the url
 * key.
 */
package com.pelvora.milagro.PojoClass.UploadSignatureAndGetUrl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class List {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
