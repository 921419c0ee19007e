/*
 * Wraps an Error, a DataItem list and an Info behind getters only; getData returns the stored list
 * itself, or null if none was set.
 */
package com.pelvora.milagro.PojoClass.RemoveDeliverySale;

import java.util.List;

public class RemoveDeliverySaleResponse {

    private Error error;
    private List<DataItem> data;
    private Info info;

    public Error getError() {
        return error;
    }

    public List<DataItem> getData() {
        return data;
    }

    public Info getInfo() {
        return info;
    }
}
