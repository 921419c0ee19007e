/*
 * An empty type that lets Gson accept the reply's error object while ignoring every key in it.
 */
package com.pelvora.milagro.PojoClass.ListByIdByQty;

public class Error{
}
