/*
 * Error holder with no fields, whose toString always returns Error{}.
 */
package com.pelvora.milagro.PojoClass.LogoutSuccess;

public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + "}";
		}
}
