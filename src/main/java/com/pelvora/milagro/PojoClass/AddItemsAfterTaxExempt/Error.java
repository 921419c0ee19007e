/*
 * Empty type, so Gson reads an "error" object but keeps none of its contents.
 */
package com.pelvora.milagro.PojoClass.AddItemsAfterTaxExempt;

public class Error
{
}
