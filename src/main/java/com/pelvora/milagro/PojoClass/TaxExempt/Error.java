/*
 * Has no fields, and toString always returns the literal text Error{}.
 */
package com.pelvora.milagro.PojoClass.TaxExempt;

public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
