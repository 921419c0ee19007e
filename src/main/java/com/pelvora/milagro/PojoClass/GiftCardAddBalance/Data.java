/*
 * Holds the strings of one gift-card top-up reply as Gson fills them, each from the JSON key named
 * in its annotation. There are getters only, so nothing here changes the values after parsing.
 */
package com.pelvora.milagro.PojoClass.GiftCardAddBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of GiftCardAddResponse. errMsg is shown when info.code is not 200;
 * orderDate and receiptLogoUrl feed the receipt.
 */
public class Data {

    @SerializedName("checkNo")
    @Expose
    private String checkNo;
    @SerializedName("orderDate")
    @Expose
    private String orderDate;
    @SerializedName("receiptLogoUrl")
    @Expose
    private String receiptLogoUrl;
    /**
     * Null whenever the reply omits the key, so read it only after the code check has failed.
     */
    @SerializedName("errMsg")
    @Expose
    private String errMsg;
    @SerializedName("responseMsg")
    @Expose
    private String responseMsg;

    public String getCheckNo() {
        return checkNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getReceiptLogoUrl() {
        return receiptLogoUrl;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

}
