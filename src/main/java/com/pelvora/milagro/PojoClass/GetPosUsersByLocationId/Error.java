/*
 * Empty type with no fields; it types the response's error slot but carries no data.
 */
package com.pelvora.milagro.PojoClass.GetPosUsersByLocationId;

public class Error {
}
