/*
 * Carries no fields, so its toString always returns the fixed text Error{}.
 */
package com.pelvora.milagro.PojoClass.AllUserListResponse;

public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
