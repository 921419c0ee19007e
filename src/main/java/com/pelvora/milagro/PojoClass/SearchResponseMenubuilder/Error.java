/*
 * An empty class with no fields or methods, so it holds no data at all.
 */
package com.pelvora.milagro.PojoClass.SearchResponseMenubuilder;

public class Error {
}
