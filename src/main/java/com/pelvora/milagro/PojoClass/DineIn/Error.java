/*
 * Empty error marker whose toString always returns the fixed text Error{}.
 */
package com.pelvora.milagro.PojoClass.DineIn;

public class Error {

	@Override
	public String toString(){
		return
				"Error{" +
						"}";
	}
}
