/*
 * Fieldless type for the error part of EnterEndDayResponse; deserialization fills nothing here.
 */
package com.pelvora.milagro.PojoClass.EnterEndDayResponse;

public class Error {

}
