/*
 * One entry in a coupon's code list, binding the JSON key couponCode to its only field.
 */
package com.pelvora.milagro.PojoClass.CouponCodeList;

import com.google.gson.annotations.SerializedName;

public class CouponCodeDeatisItem {

	@SerializedName("couponCode")
	private String couponCode;

	public String getCouponCode(){
		return couponCode;
	}
}
