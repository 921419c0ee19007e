/*
 * Empty type with no fields; it types the error slot and holds nothing.
 */
package com.pelvora.milagro.PojoClass.GiftCardAddBalance;

public class Error {
}
