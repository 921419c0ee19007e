/*
 * Wraps a response in error, info and data parts; the nested Data holds an item count, a message
 * and a list of SplitItem records.
 */
package com.pelvora.milagro.PojoClass.CreateNewSplit;

import java.io.Serializable;
import java.util.List;

public class CreateSplitResponse {

    /**
     * No constructor or setter assigns these three fields, so each getter returns null unless they
     * are filled by reflection.
     */
    private Error error;
    private Info info;
    private Data data;


    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public Info getInfo() {
        return info;
    }


    public static class Data implements Serializable {
        private int onHoldItemCount;
        private String responseMsg;
        private List<SplitItem> details;

        public int getOnHoldItemCount() {
            return onHoldItemCount;
        }

        public void setOnHoldItemCount(int onHoldItemCount) {
            this.onHoldItemCount = onHoldItemCount;
        }

        public String getResponseMsg() {
            return responseMsg;
        }

        public List<SplitItem> getDetail() {
            return details;
        }
    }
}
