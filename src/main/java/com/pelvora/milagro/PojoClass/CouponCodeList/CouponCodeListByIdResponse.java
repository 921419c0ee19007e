/*
 * Reply annotated for Gson, holding coupon records, an error block and status info. Each
 * SerializedName matches its field name, so renaming a field keeps the JSON key, and Error is this
 * package's class shadowing java.lang.Error.
 */
package com.pelvora.milagro.PojoClass.CouponCodeList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponCodeListByIdResponse {

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("error")
	private Error error;

	@SerializedName("info")
	private Info info;

	public List<DataItem> getData(){
		return data;
	}

	public Error getError() {
		return error;
	}

	public Info getInfo() {
		return info;
	}
}
