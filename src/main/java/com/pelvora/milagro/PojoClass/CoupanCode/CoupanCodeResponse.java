/*
 * Reply to a coupon code request, holding a list of bill results plus status. Nothing initializes
 * the list, so it is null rather than empty unless set.
 */
package com.pelvora.milagro.PojoClass.CoupanCode;

import java.util.List;

public class CoupanCodeResponse {

    private List<DataItem> data;
    private Error error;
    private Info info;

    public List<DataItem> getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public Info getInfo() {
        return info;
    }
}
