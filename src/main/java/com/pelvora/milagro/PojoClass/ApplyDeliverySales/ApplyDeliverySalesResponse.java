/*
 * Groups a response into a list of DataItem rows, an Error and an Info status; only getters exist,
 * so this class never sets them.
 */
package com.pelvora.milagro.PojoClass.ApplyDeliverySales;

import java.util.List;

public class ApplyDeliverySalesResponse {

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
