/*
 * No fields; toString always returns Error{} for this layout response.
 */
package com.pelvora.milagro.PojoClass.getPosLayout;

public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
