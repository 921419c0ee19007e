/*
 * Empty error type whose toString returns the fixed text Error{} whatever was parsed.
 */
package com.pelvora.milagro.PojoClass.AddJoinLoyalProgm;

public class Error
{

	@Override
	public String toString(){
		return
				"Error{" +
						"}";
	}

}
