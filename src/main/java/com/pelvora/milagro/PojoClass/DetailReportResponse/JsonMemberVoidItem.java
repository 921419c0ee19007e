/*
 * Void summary with cancel strings and counts; inside Data the nested class of the same name
 * shadows this one, so Data's void fields use that instead.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

public class JsonMemberVoidItem {
    private String groupCancel;
    private String itemCancel;
    private int itemCancelCount;
    private int groupCancelCount;

    public int getItemCancelCount() {
        return itemCancelCount;
    }

    public String getItemCancel() {
        return itemCancel;
    }

    public int getGroupCancelCount() {
        return groupCancelCount;
    }

    public String getGroupCancel() {
        return groupCancel;
    }
}
