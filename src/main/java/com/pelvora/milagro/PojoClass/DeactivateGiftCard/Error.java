/*
 * Empty placeholder; the name Error here resolves to it, not to java.lang.Error.
 */
package com.pelvora.milagro.PojoClass.DeactivateGiftCard;

public class Error {
}
