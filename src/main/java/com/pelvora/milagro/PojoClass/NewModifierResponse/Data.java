/*
 * Holds the payload Gson builds from a JSON object with "options" and "modifiers" arrays, each
 * element becoming an OptionsItem or a ModifiersItem; a missing key leaves its list null rather
 * than empty.
 */
package com.pelvora.milagro.PojoClass.NewModifierResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("options")
	private List<OptionsItem> options;

	@SerializedName("modifiers")
	private List<ModifiersItem> modifiers;

	public void setOptions(List<OptionsItem> options){
		this.options = options;
	}

	public List<OptionsItem> getOptions(){
		return options;
	}

	public void setModifiers(List<ModifiersItem> modifiers){
		this.modifiers = modifiers;
	}

	public List<ModifiersItem> getModifiers(){
		return modifiers;
	}

	/**
	 * Each list prints through its elements' own toString.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"options = '" + options + '\'' + 
			",modifiers = '" + modifiers + '\'' + 
			"}";
		}
}
