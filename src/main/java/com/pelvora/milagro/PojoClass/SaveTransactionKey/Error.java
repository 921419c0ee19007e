/*
 * An empty class with no fields or methods, so it holds no data.
 */
package com.pelvora.milagro.PojoClass.SaveTransactionKey;

public class Error {
}
