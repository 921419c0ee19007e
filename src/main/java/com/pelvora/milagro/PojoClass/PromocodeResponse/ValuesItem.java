/*
 * Maps one entry of the values list from JSON, by its SerializedName keys, into a double amount, a
 * description and two int fields, with plain setters and getters.
 */
package com.pelvora.milagro.PojoClass.PromocodeResponse;

import com.google.gson.annotations.SerializedName;

public class ValuesItem{

	/**
	 * Kept as double, so a fractional JSON number such as 12.5 parses, while the int fields below
	 * fail on such a value.
	 */
	@SerializedName("discountAmountOrPercentage")
	private double discountAmountOrPercentage;

	@SerializedName("description")
	private String description;

	/**
	 * A key missing from the JSON leaves this at 0, so 0 cannot be told apart from an absent
	 * value.
	 */
	@SerializedName("promocodeId")
	private int promocodeId;

	@SerializedName("promocodeType")
	private int promocodeType;

	public void setDiscountAmountOrPercentage(double discountAmountOrPercentage){
		this.discountAmountOrPercentage = discountAmountOrPercentage;
	}

	public double getDiscountAmountOrPercentage(){
		return discountAmountOrPercentage;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setPromocodeId(int promocodeId){
		this.promocodeId = promocodeId;
	}

	public int getPromocodeId(){
		return promocodeId;
	}

	public void setPromocodeType(int promocodeType){
		this.promocodeType = promocodeType;
	}

	public int getPromocodeType(){
		return promocodeType;
	}

	@Override
 	public String toString(){
		return 
			"ValuesItem{" + 
			"discountAmountOrPercentage = '" + discountAmountOrPercentage + '\'' + 
			",description = '" + description + '\'' + 
			",promocodeId = '" + promocodeId + '\'' + 
			",promocodeType = '" + promocodeType + '\'' + 
			"}";
		}
}
