/*
 * An empty class with no fields, methods or constructors of its own.
 */
package com.pelvora.milagro.PojoClass.SuugestedTipAgainstOrder;

public class Error {




}
