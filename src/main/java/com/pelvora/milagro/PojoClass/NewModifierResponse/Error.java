/*
 * Has no fields, so Gson keeps no JSON content and toString always gives Error{}.
 */
package com.pelvora.milagro.PojoClass.NewModifierResponse;

public class Error {

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
