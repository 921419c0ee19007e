/*
 * Empty type with no fields or methods; an instance carries no data.
 */
package com.pelvora.milagro.PojoClass.EmailReceipt;

public class Error {

}
