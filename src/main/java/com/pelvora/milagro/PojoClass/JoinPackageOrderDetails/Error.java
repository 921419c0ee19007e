/*
 * Field-less type whose toString returns the fixed text Error{}, the same for every instance.
 */
package com.pelvora.milagro.PojoClass.JoinPackageOrderDetails;

public class Error {

    @Override
    public String toString() {
        return "Error{" +
                '}';
    }
}
