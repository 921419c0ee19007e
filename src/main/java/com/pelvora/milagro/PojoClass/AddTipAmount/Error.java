/*
 * Empty error type; its toString returns Error{} no matter what JSON was read.
 */
package com.pelvora.milagro.PojoClass.AddTipAmount;

public class Error
{

	@Override
	public String toString(){
		return
				"Error{" +
						"}";
	}

}
