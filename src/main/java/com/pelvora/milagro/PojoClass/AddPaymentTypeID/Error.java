/*
 * Empty error type; toString always gives Error{}, as it has no fields to show.
 */
package com.pelvora.milagro.PojoClass.AddPaymentTypeID;

public class Error
{

	@Override
	public String toString(){
		return
				"Error{" +
						"}";
	}
}
