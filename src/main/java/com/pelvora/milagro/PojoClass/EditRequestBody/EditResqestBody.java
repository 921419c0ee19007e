/*
 * Request body holding a table id, a seat size and operation text, written to JSON under those
 * same keys.
 */
package com.pelvora.milagro.PojoClass.EditRequestBody;

import com.google.gson.annotations.SerializedName;

public class EditResqestBody{

	@SerializedName("seatSize")
	private int seatSize;

	/**
	 * When left null, Gson by default leaves the operation key out, while unset int fields are
	 * sent as 0.
	 */
	@SerializedName("operation")
	private String operation;

	@SerializedName("tableId")
	private int tableId;

	public void setTableId(int tableId){
		this.tableId = tableId;
	}

	public int getTableId(){
		return tableId;
	}

	public void setSeatSize(int seatSize){
		this.seatSize = seatSize;
	}

	public int getSeatSize(){
		return seatSize;
	}

	public void setOperation(String operation){
		this.operation = operation;
	}

	public String getOperation(){
		return operation;
	}

}
