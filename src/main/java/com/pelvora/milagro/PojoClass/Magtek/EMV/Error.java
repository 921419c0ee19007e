/*
 * An empty type that lets Gson accept the EMV reply's error object and skip its keys.
 */
package com.pelvora.milagro.PojoClass.Magtek.EMV;

public class Error{
}
