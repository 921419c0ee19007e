/*
 * Empty type with no fields, so a mapped error object keeps none of its content.
 */
package com.pelvora.milagro.PojoClass.EndDayMail;

public class Error {
}
