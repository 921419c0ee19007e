/*
 * Empty error type whose toString always returns the fixed text Error{}.
 */
package com.pelvora.milagro.PojoClass.NewAddJoinLoyaltyProgramme;

public class Error {

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
