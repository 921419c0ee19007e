/*
 * Declares no fields, so only whether an instance exists can be checked.
 */
package com.pelvora.milagro.PojoClass.CouponCodeList;

public class Error {
}
