/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.pelvora.milagro.PojoClass.ApplyDeliverySales;

public class Error {
}
