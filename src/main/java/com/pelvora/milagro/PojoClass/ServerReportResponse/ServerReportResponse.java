/*
 * Top-level server report response: report sections in Data, an empty Error and a code and status
 * pair in Info.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

public class ServerReportResponse {
    private Data data;
    private Error error;
    private Info info;

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public Info getInfo() {
        return info;
    }
}
