/*
 * Empty error marker; toString always returns the fixed text Error{}.
 */
package com.pelvora.milagro.PojoClass.EditPosLayout;

public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
