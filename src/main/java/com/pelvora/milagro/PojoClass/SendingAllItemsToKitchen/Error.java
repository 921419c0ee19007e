/*
 * An empty class; any content parsed into it is dropped, having no fields.
 */
package com.pelvora.milagro.PojoClass.SendingAllItemsToKitchen;

public class Error {
}
