/*
 * Root Gson model of a modifier-group reply: the modifierGroupData array becomes a list of groups,
 * and it is null when that key is absent.
 */
package com.pelvora.milagro.PojoClass.Modifiergroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupModifierResponse {

	@SerializedName("modifierGroupData")
	private List<ModifierGroupDataItem> modifierGroupData;

	public void setModifierGroupData(List<ModifierGroupDataItem> modifierGroupData){
		this.modifierGroupData = modifierGroupData;
	}

	public List<ModifierGroupDataItem> getModifierGroupData(){
		return modifierGroupData;
	}
}
