/*
 * Empty type with no fields or methods; it carries no data.
 */
package com.pelvora.milagro.PojoClass.ItemOutOfStock;

public class Error {
}
