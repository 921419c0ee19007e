/*
 * Top-level Gson bean for a response pairing a splitId with a list of DetailsItem entries, each
 * holding its own nested items and customers.
 */
package com.pelvora.milagro.PojoClass.SplitListByIdsss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SplitDetailsOfListResponse{

	@SerializedName("details")
	private List<DetailsItem> details;

	public int getSplitIsHoldSelected() {
		return splitIsHoldSelected;
	}

	public void setSplitIsHoldSelected(int splitIsHoldSelected) {
		this.splitIsHoldSelected = splitIsHoldSelected;
	}

	/**
	 * Unannotated, so it matches a key spelled splitIsHoldSelected. Without that key it keeps 0,
	 * the same as the int default.
	 */
	private int splitIsHoldSelected =0;
	@SerializedName("splitId")
	private int splitId;

	public void setDetails(List<DetailsItem> details){
		this.details = details;
	}

	public List<DetailsItem> getDetails(){
		return details;
	}

	public void setSplitId(int splitId){
		this.splitId = splitId;
	}

	public int getSplitId(){
		return splitId;
	}

	@Override
 	public String toString(){
		return 
			"SplitDetailsOfListResponse{" + 
			"details = '" + details + '\'' + 
			",splitId = '" + splitId + '\'' + 
			"}";
		}
}
