/*
 * Fieldless class whose toString always returns the constant text Error{}.
 */
package com.pelvora.milagro.PojoClass.CheckPreviousLogin;

public class  Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
