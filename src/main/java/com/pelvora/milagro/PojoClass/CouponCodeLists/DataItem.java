/*
 * Mutable coupon summary annotated for Gson, with a setter for every field and a toString that
 * prints all nine fields. Dates stay unparsed strings, and the id, counts, flag and value are ints
 * that default to 0.
 */
package com.pelvora.milagro.PojoClass.CouponCodeLists;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("couponName")
	private String couponName;

	@SerializedName("description")
	private String description;

	@SerializedName("endDateCoupon")
	private String endDateCoupon;

	@SerializedName("id")
	private int id;

	/**
	 * Camel-case key isDeleted, so a reply that spells it isdeleted leaves this field at 0.
	 */
	@SerializedName("isDeleted")
	private int isDeleted;

	@SerializedName("locationId")
	private int locationId;

	@SerializedName("noOfCoupons")
	private int noOfCoupons;

	@SerializedName("startDateCoupon")
	private String startDateCoupon;

	/**
	 * Gson rejects a fractional JSON number for this int field rather than rounding it.
	 */
	@SerializedName("valueOfCoupon")
	private int valueOfCoupon;

	/**
	 * Setters assign without checks, so empty names or negative counts are stored as given.
	 */
	public void setStartDateCoupon(String startDateCoupon){
		this.startDateCoupon = startDateCoupon;
	}

	public String getStartDateCoupon(){
		return startDateCoupon;
	}

	public void setCouponName(String couponName){
		this.couponName = couponName;
	}

	public String getCouponName(){
		return couponName;
	}

	public void setIsDeleted(int isDeleted){
		this.isDeleted = isDeleted;
	}

	public int getIsDeleted(){
		return isDeleted;
	}

	public void setLocationId(int locationId){
		this.locationId = locationId;
	}

	public int getLocationId(){
		return locationId;
	}

	public void setNoOfCoupons(int noOfCoupons){
		this.noOfCoupons = noOfCoupons;
	}

	public int getNoOfCoupons(){
		return noOfCoupons;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setEndDateCoupon(String endDateCoupon){
		this.endDateCoupon = endDateCoupon;
	}

	public String getEndDateCoupon(){
		return endDateCoupon;
	}

	public void setValueOfCoupon(int valueOfCoupon){
		this.valueOfCoupon = valueOfCoupon;
	}

	public int getValueOfCoupon(){
		return valueOfCoupon;
	}

	/**
	 * Quotes every value, ints included, and prints null strings as null; for id 7 and a null
	 * couponName the output contains couponName = 'null' and id = '7'. Fields appear in a fixed
	 * order starting with startDateCoupon, not in declaration order.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"startDateCoupon = '" + startDateCoupon + '\'' + 
			",couponName = '" + couponName + '\'' + 
			",isDeleted = '" + isDeleted + '\'' + 
			",locationId = '" + locationId + '\'' + 
			",noOfCoupons = '" + noOfCoupons + '\'' + 
			",description = '" + description + '\'' + 
			",id = '" + id + '\'' + 
			",endDateCoupon = '" + endDateCoupon + '\'' + 
			",valueOfCoupon = '" + valueOfCoupon + '\'' + 
			"}";
		}
}
