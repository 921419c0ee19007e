/*
 * Gson-mapped floor map record holding a name, an id, a response message and the tables on that
 * map. Each @SerializedName equals its own field name, so the JSON keys match the field names
 * exactly.
 */
package com.pelvora.milagro.PojoClass.EditPosLayout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditPosLayoutDataItem{

	@SerializedName("floormapName")
	private String floormapName;

	@SerializedName("tables")
	private List<EditTablesItem> tables;

	@SerializedName("responseMsg")
	private String responseMsg;

	@SerializedName("floormapId")
	private int floormapId;

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	public void setFloormapName(String floormapName){
		this.floormapName = floormapName;
	}

	public String getFloormapName(){
		return floormapName;
	}

	public void setTables(List<EditTablesItem> tables){
		this.tables = tables;
	}

	public List<EditTablesItem> getTables(){
		return tables;
	}

	public void setFloormapId(int floormapId){
		this.floormapId = floormapId;
	}

	public int getFloormapId(){
		return floormapId;
	}

	/**
	 * Quotes every value, numbers and the list included. tables prints through List.toString,
	 * which calls each EditTablesItem.toString in turn. For example, floormapId 3 appears as
	 * floormapId = '3'.
	 */
	@Override
 	public String toString(){
		return 
			"EditPosLayoutDataItem{" + 
			"floormapName = '" + floormapName + '\'' + 
			",tables = '" + tables + '\'' + 
			",responseMsg = '" + responseMsg + '\'' + 
			",floormapId = '" + floormapId + '\'' + 
			"}";
		}
}
