/*
 * Gson parses the layout reply: info gives the status code and data the floors, each as an
 * EditPosLayoutDataItem.
 */
package com.pelvora.milagro.PojoClass.EditPosLayout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of editPosLayout. "data" is a list of floors. Success is info.code 200.
 */
public class EditPosLayoutResponse {

    @SerializedName("info")
    @Expose
    private Info info;
    /**
     * Null if the reply lacks "data"; an empty array yields an empty list of floors.
     */
    @SerializedName("data")
    @Expose
    private List<EditPosLayoutDataItem> data;

    public Info getInfo() {
        return info;
    }

    public List<EditPosLayoutDataItem> getData() {
        return data;
    }

    public static class Info {

        /**
         * An absent code parses as 0, not 200.
         */
        @SerializedName("code")
        @Expose
        private int code;

        public int getCode() {
            return code;
        }
    }

}
