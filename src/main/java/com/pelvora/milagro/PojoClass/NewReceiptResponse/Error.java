/*
 * No fields, so toString always gives Error{} and Gson keeps no content.
 */
package com.pelvora.milagro.PojoClass.NewReceiptResponse;

public class Error {

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
