/*
 * Response shape that holds a list of user entries, an empty error object and an info block with a
 * code and status. It exposes only getters, and each getter returns its field as stored.
 */
package com.pelvora.milagro.PojoClass.GetPosUsersByLocationId;

import java.util.List;

public class GetPosUserByLocationIdResponse {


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
