/*
 * An empty class with no fields, methods or constructors of its own.
 */
package com.pelvora.milagro.PojoClass.TableServerList;

public class Error {



}
