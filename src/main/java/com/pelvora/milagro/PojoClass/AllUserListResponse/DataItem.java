/*
 * Holds one user entry, a full name and an integer id, which Gson fills from the JSON keys
 * fullname and userId named in the SerializedName annotations.
 */
package com.pelvora.milagro.PojoClass.AllUserListResponse;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("fullname")
	private String fullname;

	@SerializedName("userId")
	private int userId;

	public void setFullname(String fullname){
		this.fullname = fullname;
	}

	public String getFullname(){
		return fullname;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public int getUserId(){
		return userId;
	}

	/**
	 * Wraps each value in single quotes, so a user never filled prints as fullname = 'null' and
	 * userId = '0'.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"fullname = '" + fullname + '\'' + 
			",userId = '" + userId + '\'' +
			"}";
		}
}
