/*
 * One floor map of the POS layout reply as Gson maps it: its name, id, response message and the
 * tables placed on it.
 */
package com.pelvora.milagro.PojoClass.getPosLayout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FloorTableDataItem {

	@SerializedName("floormapName")
	private String floormapName;

	/**
	 * Null, not empty, when the reply has no tables key, so loops over getTables need a null check
	 * first.
	 */
	@SerializedName("tables")
	private List<TablesItem> tables;

	@SerializedName("floormapId")
	private int floormapId;

	@SerializedName("responseMsg")
	private String responseMsg;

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

	public void setTables(List<TablesItem> tables){
		this.tables = tables;
	}

	public List<TablesItem> getTables(){
		return tables;
	}

	public void setFloormapId(int floormapId){
		this.floormapId = floormapId;
	}

	public int getFloormapId(){
		return floormapId;
	}

	@Override
 	public String toString(){
		// Leaves out responseMsg and prints tables through List.toString, which calls each
		// TablesItem's own toString.
		return 
			"FloorTableDataItem{" + 
			"floormapName = '" + floormapName + '\'' + 
			",tables = '" + tables + '\'' + 
			",floormapId = '" + floormapId + '\'' +
			"}";
		}
}
