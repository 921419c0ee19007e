/*
 * Carries only an order id string, set through the constructor or the setter, with no logic of its
 * own.
 */
package com.pelvora.milagro.PojoClass;

public class SplitPayByItemHeader {

    public String getStrOrderId() {
        return strOrderId;
    }

    public void setStrOrderId(String strOrderId) {
        this.strOrderId = strOrderId;
    }

    String strOrderId;

    public SplitPayByItemHeader(String strOrderId){
        this.strOrderId = strOrderId;
    }
}
