/*
 * Carries no fields; toString always yields the fixed text Error{}.
 */
package com.pelvora.milagro.PojoClass.GetPaymentIdList;

public class Error {

    @Override
    public String toString() {
        return
                "Error{" +
                        "}";
    }
}
