/*
 * Empty type printing "Error{}"; inside this package it shadows java.lang.Error by simple name.
 */
package com.pelvora.milagro.PojoClass.CreateSplitPaymeny;

public class Error {

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
