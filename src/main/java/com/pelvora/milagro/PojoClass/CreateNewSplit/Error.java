/*
 * Empty type; within this package the simple name Error means this class, not java.lang.Error.
 */
package com.pelvora.milagro.PojoClass.CreateNewSplit;

public class Error {
}
