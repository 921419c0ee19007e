/*
 * No fields, so Gson drops all keys and toString always returns Error{}.
 */
package com.pelvora.milagro.PojoClass.ReceiptPrint;

public class Error{
	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
