/*
 * Field-less class; toString returns Error{} whatever was parsed.
 */
package com.pelvora.milagro.PojoClass.RemoveLoyalPoint;

public class Error {
    @Override
    public String toString() {
        return
                "Error{" +
                        "}";
    }
}
