/*
 * Wraps the Data, Error and Info parts; a getter returns null for any part never filled.
 */
package com.pelvora.milagro.PojoClass.VoidGiftCard;

public class VoidGiftCardResponse{

	private Data data;

	private Error error;

	private Info info;

	public Data getData(){
		return data;
	}

	public Error getError(){
		return error;
	}

	public Info getInfo(){
		return info;
	}
}
