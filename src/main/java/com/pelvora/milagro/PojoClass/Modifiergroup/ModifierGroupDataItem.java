/*
 * One modifier group: Gson fills groupId, groupName and the list of ModifierItem entries from the
 * JSON, and setters let callers change any of them.
 */
package com.pelvora.milagro.PojoClass.Modifiergroup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModifierGroupDataItem {

	@SerializedName("groupId")
	private int groupId;

	@SerializedName("groupName")
	private String groupName;

	@SerializedName("modifier")
	private List<ModifierItem> modifier;

	private String minGrpModifier;
	private String maxGrpModifier;
	private String strAllFineToGo;

	public String getMinGrpModifier() {
		return minGrpModifier;
	}

	public void setMinGrpModifier(String minGrpModifier) {
		this.minGrpModifier = minGrpModifier;
	}

	public String getMaxGrpModifier() {
		return maxGrpModifier;
	}

	public void setMaxGrpModifier(String maxGrpModifier) {
		this.maxGrpModifier = maxGrpModifier;
	}

	public String getStrAllFineToGo() {
		return strAllFineToGo;
	}

	public void setStrAllFineToGo(String strAllFineToGo) {
		this.strAllFineToGo = strAllFineToGo;
	}

	public void setGroupName(String groupName){
		this.groupName = groupName;
	}

	public String getGroupName(){
		return groupName;
	}

	public void setGroupId(int groupId){
		this.groupId = groupId;
	}

	public int getGroupId(){
		return groupId;
	}

	public void setModifier(List<ModifierItem> modifier){
		this.modifier = modifier;
	}

	public List<ModifierItem> getModifier(){
		return modifier;
	}
}
