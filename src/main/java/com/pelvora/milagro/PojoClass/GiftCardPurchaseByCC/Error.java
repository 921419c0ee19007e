/*
 * Empty type with no fields; it types the error slot and carries no data.
 */
package com.pelvora.milagro.PojoClass.GiftCardPurchaseByCC;

public class Error {
}
