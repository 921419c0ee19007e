/*
 * Read-only coupon record annotated for Gson, with its list of codes, dates kept as unparsed
 * strings, and int ids, counts and flags. Unfilled ints read 0 and unfilled objects read null.
 */
package com.pelvora.milagro.PojoClass.CouponCodeList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem {

	@SerializedName("couponCodeDeatis")
	private List<CouponCodeDeatisItem> couponCodeDeatis;

	@SerializedName("couponDescription")
	private String couponDescription;

	@SerializedName("couponName")
	private String couponName;

	/**
	 * Declared as Object, so its runtime type follows the JSON value (string, number, map or
	 * null), and callers must test it before casting.
	 */
	@SerializedName("deletedatetime")
	private Object deletedatetime;

	@SerializedName("endDateCoupon")
	private String endDateCoupon;

	@SerializedName("id")
	private int id;

	/**
	 * Bound to the lowercase key isdeleted, while the CouponCodeLists record binds isDeleted, so
	 * one JSON spelling fills only one of them.
	 */
	@SerializedName("isdeleted")
	private int isdeleted;

	@SerializedName("locationId")
	private int locationId;

	@SerializedName("noOfCoupons")
	private int noOfCoupons;

	@SerializedName("startDateCoupon")
	private String startDateCoupon;

	@SerializedName("tenantCompanyKey")
	private String tenantCompanyKey;

	/**
	 * Gson rejects a fractional number for this int field rather than rounding it, and that fails
	 * the whole parse.
	 */
	@SerializedName("valueOfCoupon")
	private int valueOfCoupon;

	public String getTenantCompanyKey(){
		return tenantCompanyKey;
	}

	public String getStartDateCoupon() {
		return startDateCoupon;
	}

	public String getCouponName() {
		return couponName;
	}

	public String getCouponDescription(){
		return couponDescription;
	}

	public int getLocationId() {
		return locationId;
	}

	public int getNoOfCoupons() {
		return noOfCoupons;
	}

	public Object getDeletedatetime() {
		return deletedatetime;
	}

	public int getId() {
		return id;
	}

	public List<CouponCodeDeatisItem> getCouponCodeDeatis() {
		return couponCodeDeatis;
	}

	public String getEndDateCoupon() {
		return endDateCoupon;
	}

	public int getIsdeleted() {
		return isdeleted;
	}

	public int getValueOfCoupon() {
		return valueOfCoupon;
	}
}
