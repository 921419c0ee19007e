/*
 * Declares no fields, so no error details from this response are kept.
 */
package com.pelvora.milagro.PojoClass.VoidRefund;

public class Error{
}
