/*
 * Has no fields or methods; an instance carries only its type.
 */
package com.pelvora.milagro.PojoClass.FCM;

public class Error{
}
