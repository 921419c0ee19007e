/*
 * Holds one option entry that Gson fills from JSON through the @SerializedName keys; its fields
 * and types match ModifiersItem, and its accessors only copy values in or out.
 */
package com.pelvora.milagro.PojoClass.NewModifierResponse;

import com.google.gson.annotations.SerializedName;

public class OptionsItem {

	/**
	 * int, so a fractional salePrice like 2.5 fails Gson parsing, and an absent key leaves 0.
	 */
	@SerializedName("salePrice")
	private int salePrice;

	/**
	 * An int flag, not a boolean: JSON 1 or 0 parses here, but true or false makes Gson throw.
	 */
	@SerializedName("itemchecked")
	private int itemchecked;

	/**
	 * Lists every field, including those declared below it; each value is wrapped in single
	 * quotes, so a null modifierName prints as 'null'.
	 */
	@Override
	public String toString() {
		return "OptionsItem{" +
				"salePrice = '" + salePrice + '\'' +
				",itemchecked = '" + itemchecked + '\'' +
				",modifierId = '" + modifierId + '\'' +
				",id = '" + id + '\'' +
				",isOptional = '" + isOptional + '\'' +
				",modifierName = '" + modifierName + '\'' +
				"}";
	}

	@SerializedName("modifierId")
	private int modifierId;

	@SerializedName("id")
	private int id;

	@SerializedName("isOptional")
	private int isOptional;

	/**
	 * Null when the key is missing from the JSON.
	 */
	@SerializedName("modifierName")
	private String modifierName;

	public void setSalePrice(int salePrice){
		this.salePrice = salePrice;
	}

	public int getSalePrice(){
		return salePrice;
	}

	public void setItemchecked(int itemchecked){
		this.itemchecked = itemchecked;
	}

	public int getItemchecked(){
		return itemchecked;
	}

	public void setModifierId(int modifierId){
		this.modifierId = modifierId;
	}

	public int getModifierId(){
		return modifierId;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setIsOptional(int isOptional){
		this.isOptional = isOptional;
	}

	public int getIsOptional(){
		return isOptional;
	}

	public void setModifierName(String modifierName){
		this.modifierName = modifierName;
	}

	public String getModifierName(){
		return modifierName;
	}


}
