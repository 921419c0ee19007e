/*
 * Declares no fields, so no error details from the void response are kept.
 */
package com.pelvora.milagro.PojoClass.VoidGiftCard;

public class Error{
}
