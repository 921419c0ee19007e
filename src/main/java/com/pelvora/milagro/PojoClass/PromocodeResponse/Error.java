/*
 * Has no fields, so Gson ignores every key and toString always gives Error{}.
 */
package com.pelvora.milagro.PojoClass.PromocodeResponse;

public class Error{
	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
