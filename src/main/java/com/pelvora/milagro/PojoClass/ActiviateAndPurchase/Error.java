/*
 * Empty placeholder type; inside this package the simple name Error resolves to this class, not
 * java.lang.Error.
 */
package com.pelvora.milagro.PojoClass.ActiviateAndPurchase;

public class Error {
}
