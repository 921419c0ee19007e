/*
 * Bundles several modifier and option lists with amount strings and position indexes in one
 * mutable object. Most fields are public, so callers may bypass the getters and setters. Six lists
 * carry Gson keys that differ from their Java names. The remaining fields have no annotation, so
 * Gson would use the field names themselves as keys, such as "BillAmount". Nothing here copies
 * lists or checks values, and amounts stay Strings.
 */
package com.pelvora.milagro.PojoClass;

import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.Fragment.ModifiersForAddedItem;
import com.pelvora.milagro.PojoClass.Modifiergroup.ModifierGroupDataItem;
import com.pelvora.milagro.PojoClass.Modifiergroup.ModifierItem;
import com.pelvora.milagro.PojoClass.ResponseBody.Item_Modifier;

import java.util.List;

public class EditModifierOption {

    @SerializedName("modifierList")
    public List<ModifiersForAddedItem> strModifierArraylist;

    /**
     * The Gson key is "optionList" even though the Java name speaks of modifier groups. Renaming
     * the field leaves the JSON unchanged, but editing the annotation changes the key that is read
     * and written.
     */
    @SerializedName("optionList")
    public List<ModifierGroupDataItem> modifierGroupDataItemList;

    /**
     * Reached through getStrModifierArrayList_Option and setStrModifierArrayList_Option, whose
     * names match neither this field nor its key "optionArrayList".
     */
    @SerializedName("optionArrayList")
    public List<Item_Modifier.OptionalNewItem> strOptionArrayList;

    @SerializedName("modifierGroupList")
    public List<Item_Modifier.OptionalNewItem.Option_GroupModifier> modifierGroupDataItemList_Option;

    @SerializedName("modifierChildList")
    public List<ModifierItem> modifierChildItemArrayList;

    @SerializedName("modifierChildOptionList")
    public List<Item_Modifier.OptionalNewItem.Option_Modifier> modifierChildItemArrayList_Option;
    /**
     * These three amounts are public Strings with capitalized names, and under Gson those names
     * also become their keys. The setters assign them without this., which works because each
     * parameter name is lowercase and differs from the field.
     */
    public String BillAmount;
    public String TaxAmount;
    public String NetAmount;
    /**
     * The only private field, so it changes only through its setter, which stores the given list
     * reference as is.
     */
    private List<Item_Modifier.ModifiersNewItem> modifiersNewItems_list;
    public String itemName;
    /**
     * intCategoryPosition and intSelectedCategorY_position are stored separately, and nothing here
     * links them. Note the capital Y in the second name, which carries into its accessors.
     */
    public int intCategoryPosition;
    public int intSelectedCategorY_position;
    /**
     * A public int with no accessor, so it is read and written only through direct field access.
     */
    public int headerNames;

    public List<Item_Modifier.ModifiersNewItem> getModifiersNewItems_list() {
        return modifiersNewItems_list;
    }

    public void setModifiersNewItems_list(List<Item_Modifier.ModifiersNewItem> modifiersNewItems_list) {
        this.modifiersNewItems_list = modifiersNewItems_list;
    }

    public int getIntSelectedCategorY_position() {
        return intSelectedCategorY_position;
    }

    public void setIntSelectedCategorY_position(int intSelectedCategorY_position) {
        this.intSelectedCategorY_position = intSelectedCategorY_position;
    }

    public int getIntCategoryPosition() {
        return intCategoryPosition;
    }

    public void setIntCategoryPosition(int intCategoryPosition) {
        this.intCategoryPosition = intCategoryPosition;
    }


    public String getBillAmount() {
        return BillAmount;
    }

    public void setBillAmount(String billAmount) {
        BillAmount = billAmount;
    }

    public String getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        TaxAmount = taxAmount;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
        NetAmount = netAmount;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }


    public List<ModifiersForAddedItem> getStrModifierArraylist() {
        return strModifierArraylist;
    }

    public void setStrModifierArraylist(List<ModifiersForAddedItem> strModifierArraylist) {
        this.strModifierArraylist = strModifierArraylist;
    }



    public List<Item_Modifier.OptionalNewItem> getStrModifierArrayList_Option() {
        return strOptionArrayList;
    }

    public void setStrModifierArrayList_Option(List<Item_Modifier.OptionalNewItem> strModifierArrayList_Option) {
        this.strOptionArrayList = strModifierArrayList_Option;
    }

    public List<ModifierGroupDataItem> getModifierGroupDataItemList() {
        return modifierGroupDataItemList;
    }

    public void setModifierGroupDataItemList(List<ModifierGroupDataItem> modifierGroupDataItemList) {
        this.modifierGroupDataItemList = modifierGroupDataItemList;
    }

    public List<Item_Modifier.OptionalNewItem.Option_GroupModifier> getModifierGroupDataItemList_Option() {
        return modifierGroupDataItemList_Option;
    }

    public void setModifierGroupDataItemList_Option(List<Item_Modifier.OptionalNewItem.Option_GroupModifier> modifierGroupDataItemList_Option) {
        this.modifierGroupDataItemList_Option = modifierGroupDataItemList_Option;
    }

    public List<ModifierItem> getModifierChildItemArrayList() {
        return modifierChildItemArrayList;
    }

    public void setModifierChildItemArrayList(List<ModifierItem> modifierChildItemArrayList) {
        this.modifierChildItemArrayList = modifierChildItemArrayList;
    }

    public List<Item_Modifier.OptionalNewItem.Option_Modifier> getModifierChildItemArrayList_Option() {
        return modifierChildItemArrayList_Option;
    }

    public void setModifierChildItemArrayList_Option(List<Item_Modifier.OptionalNewItem.Option_Modifier> modifierChildItemArrayList_Option) {
        this.modifierChildItemArrayList_Option = modifierChildItemArrayList_Option;
    }



}
