/*
 * Status code and text; code reads 0 and status null unless filled reflectively.
 */
package com.pelvora.milagro.PojoClass.VoidGiftCard;

public class Info{

	private int code;

	private String status;

	public int getCode(){
		return code;
	}

	public String getStatus(){
		return status;
	}

}
