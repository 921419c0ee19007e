/*
 * Has no fields or methods, so it holds no error details.
 */
package com.pelvora.milagro.PojoClass.FCMOLOResponse;

public class Error {
}
