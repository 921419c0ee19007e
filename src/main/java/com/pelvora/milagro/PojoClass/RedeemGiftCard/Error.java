/*
 * Empty class that types the error field of GiftCardRedeemResponse; it carries nothing.
 */
package com.pelvora.milagro.PojoClass.RedeemGiftCard;

public class Error {
}
