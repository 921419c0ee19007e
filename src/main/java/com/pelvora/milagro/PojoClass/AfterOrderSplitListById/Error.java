/*
 * A class with no fields whose toString always returns the text Error{}.
 */
package com.pelvora.milagro.PojoClass.AfterOrderSplitListById;

/**
 * Inside this package, the simple name Error refers to this class, not java.lang.Error.
 */
public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 			
			"}";
		}
}
