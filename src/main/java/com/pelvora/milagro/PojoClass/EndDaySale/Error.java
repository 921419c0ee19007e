/*
 * Fieldless error type whose toString always yields the text Error{}.
 */
package com.pelvora.milagro.PojoClass.EndDaySale;

public class Error {


    @Override
    public String toString() {
        return
                "Error{" +

                        "}";
    }
}
