/*
 * Wraps a list of SplitMultHoldItemsItem under the capitalised JSON key "SplitMultHoldItems" for
 * Gson. If that key is absent, the list stays null after parsing.
 */
package com.pelvora.milagro.PojoClass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SplitMultHoldItems{

	@SerializedName("SplitMultHoldItems")
	private List<SplitMultHoldItemsItem> splitMultHoldItems;

	public void setSplitMultHoldItems(List<SplitMultHoldItemsItem> splitMultHoldItems){
		this.splitMultHoldItems = splitMultHoldItems;
	}

	public List<SplitMultHoldItemsItem> getSplitMultHoldItems(){
		return splitMultHoldItems;
	}
}
