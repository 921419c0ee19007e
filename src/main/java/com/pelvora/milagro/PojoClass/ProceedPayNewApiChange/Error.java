/*
 * Holds no fields, so toString always returns the fixed text "Error{}".
 */
package com.pelvora.milagro.PojoClass.ProceedPayNewApiChange;

public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
