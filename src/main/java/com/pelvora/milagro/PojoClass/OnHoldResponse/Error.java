/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.pelvora.milagro.PojoClass.OnHoldResponse;

public class Error{
}
