/*
 * One server entry inside TableServerLists.Response.data, read by Gson: a user id, a full name and
 * the responseMsg text.
 */
package com.pelvora.milagro.PojoClass.TableServerList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * A primitive int, so a missing userId reads as 0.
     */
    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("fullname")
    @Expose
    private String fullname;
    @SerializedName("responseMsg")
    @Expose
    private String responseMsg;

    public int getUserId() {
        return userId;
    }

    public String getFullname() {
        return fullname;
    }

    public String getResponseMsg() {
        return responseMsg;
    }
}
