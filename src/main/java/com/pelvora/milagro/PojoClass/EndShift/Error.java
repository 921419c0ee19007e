/*
 * Fieldless error type; toString returns the fixed text Error{}.
 */
package com.pelvora.milagro.PojoClass.EndShift;

public class Error {


    @Override
    public String toString() {
        return
                "Error{" +

                        "}";
    }
}
