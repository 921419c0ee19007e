/*
 * Field-less type with a no-argument constructor, whose toString always returns the fixed text
 * Error{}.
 */
package com.pelvora.milagro.PojoClass.GetServerAssignApi;

public class Error {
    public Error(){

    }

    @Override
    public String toString() {
        return "Error{" +
                '}';
    }
}
