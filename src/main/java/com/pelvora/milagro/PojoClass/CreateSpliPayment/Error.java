/*
 * Empty type whose toString always returns "Error{}"; in this package Error means it, not
 * java.lang.Error.
 */
package com.pelvora.milagro.PojoClass.CreateSpliPayment;

public class Error {

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
