/*
 * Holds a response message and a version string; the Expose marks let Gson keep both fields when
 * it filters to exposed fields only, and the setters let callers overwrite either.
 */
package com.pelvora.milagro.PojoClass.Appversion;

import com.google.gson.annotations.Expose;

public class Data {

    @Expose
    private String responseMsg;

    @Expose
    private String version;

    public String getResponseMsg()
    {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg)
    {
        this.responseMsg = responseMsg;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }
}
