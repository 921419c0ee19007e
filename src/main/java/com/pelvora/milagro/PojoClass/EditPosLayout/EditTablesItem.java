/*
 * Gson-mapped table on a floor map, with an id, a table number, status text, a capacity and a
 * filed chair count, all read and written through plain accessors.
 */
package com.pelvora.milagro.PojoClass.EditPosLayout;

import com.google.gson.annotations.SerializedName;

public class EditTablesItem{

	@SerializedName("tableId")
	private int tableId;

	/**
	 * The JSON key is spelled filedChairs. Changing this annotation value would stop the count
	 * from being read.
	 */
	@SerializedName("filedChairs")
	private int filedChairs;

	@SerializedName("tableStatus")
	private String tableStatus;

	@SerializedName("tableCapacity")
	private int tableCapacity;

	@SerializedName("tableNo")
	private String tableNo;

	public void setTableId(int tableId){
		this.tableId = tableId;
	}

	public int getTableId(){
		return tableId;
	}

	public void setFiledChairs(int filedChairs){
		this.filedChairs = filedChairs;
	}

	public int getFiledChairs(){
		return filedChairs;
	}

	public void setTableStatus(String tableStatus){
		this.tableStatus = tableStatus;
	}

	public String getTableStatus(){
		return tableStatus;
	}

	public void setTableCapacity(int tableCapacity){
		this.tableCapacity = tableCapacity;
	}

	public int getTableCapacity(){
		return tableCapacity;
	}

	public void setTableNo(String tableNo){
		this.tableNo = tableNo;
	}

	public String getTableNo(){
		return tableNo;
	}

	/**
	 * This output nests inside EditPosLayoutDataItem.toString. A null tableNo prints as tableNo =
	 * 'null', because string concatenation turns null into that text.
	 */
	@Override
 	public String toString(){
		return 
			"EditTablesItem{" + 
			"tableId = '" + tableId + '\'' + 
			",filedChairs = '" + filedChairs + '\'' + 
			",tableStatus = '" + tableStatus + '\'' + 
			",tableCapacity = '" + tableCapacity + '\'' + 
			",tableNo = '" + tableNo + '\'' + 
			"}";
		}
}
