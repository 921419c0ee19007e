/*
 * Empty class: it declares no fields and no methods of its own.
 */
package com.pelvora.milagro.PojoClass.ServiceChargeList;

public class Error {

}
