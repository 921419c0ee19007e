/*
 * Empty class that types the error field of RemoveDeliverySaleResponse.
 */
package com.pelvora.milagro.PojoClass.RemoveDeliverySale;

public class Error {
}
