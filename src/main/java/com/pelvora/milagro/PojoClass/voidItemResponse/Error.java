package com.pelvora.milagro.PojoClass.voidItemResponse;

public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
