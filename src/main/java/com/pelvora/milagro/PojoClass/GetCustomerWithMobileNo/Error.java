/*
 * Has no fields; toString always returns Error{} for logging.
 */
package com.pelvora.milagro.PojoClass.GetCustomerWithMobileNo;

public class Error {

    @Override
    public String toString() {
        return
                "Error{" +
                        "}";
    }
}
