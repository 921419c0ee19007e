/*
 * Error type with no fields, so Gson fills nothing and toString always yields Error{}.
 */
package com.pelvora.milagro.PojoClass.RemoveTaxExempt;

public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
