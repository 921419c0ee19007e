/*
 * Carries one modifier or option attached to an ordered item, mapped to and from JSON by Gson
 * under the key named in each @SerializedName. Every field except modifierId is a String, so flags
 * such as isOption or taxEnabled and amounts such as modifierCost keep whatever text the JSON
 * holds. Callers must parse or compare them as strings. Implementing Serializable lets instances
 * travel by Java serialization, and every field is a String or an Integer, both of which are
 * serializable.
 */
package com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModifierDetail implements Serializable
{

    @SerializedName("modifier_id")
    @Expose
    private Integer modifierId;

    public String getTaxEnabled() {
        return taxEnabled;
    }

    public void setTaxEnabled(String taxEnabled) {
        this.taxEnabled = taxEnabled;
    }

    @SerializedName("taxEnabled")
    @Expose
    private String taxEnabled;
    @SerializedName("isOption")
    @Expose
    private String isOption;
    @SerializedName("isDefault")
    @Expose
    private String isDefault;
    @SerializedName("isModifier")
    @Expose
    private String isModifier;
    @SerializedName("modifier_price_without_money_format")
    @Expose
    private String modifier_price_without_money_format;
    @SerializedName("modifier_to_print")
    @Expose
    private String modifierToPrint;

    @SerializedName("modifier_name")
    @Expose
    private String modifierName;

    @SerializedName("modifier_cost")
    @Expose
    private String modifierCost;

    @SerializedName("isMappedToOption")
    @Expose
    private String isMappedToOption;

    @SerializedName("optionId")
    @Expose
    private String optionId;

    /**
     * Quantity is text here, while TransactionDetail keeps its qty as an Integer, so copying a
     * quantity between the two needs a conversion.
     */
    @SerializedName("qty")
    @Expose
    private String qty;

    public String getIsOption() {
        return isOption;
    }

    public void setIsOption(String option) {
        isOption = option;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String aDefault) {
        isDefault = aDefault;
    }

    public String getIsModifier() {
        return isModifier;
    }

    public void setIsModifier(String modifier) {
        isModifier = modifier;
    }

    public String getModifier_price_without_money_format() {
        return modifier_price_without_money_format;
    }

    public void setModifier_price_without_money_format(String modifier_price_without_money_format) {
        this.modifier_price_without_money_format = modifier_price_without_money_format;
    }

    public String getModifierToPrint() {
        return modifierToPrint;
    }

    public void setModifierToPrint(String modifierToPrint) {
        this.modifierToPrint = modifierToPrint;
    }

    public void setModifierId(Integer modifierId) {
        this.modifierId = modifierId;
    }


    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public String getModifierCost() {
        return modifierCost;
    }

    public void setModifierCost(String modifierCost) {
        this.modifierCost = modifierCost;
    }

    public String getIsMappedToOption() {
        return isMappedToOption;
    }

    public void setIsMappedToOption(String isMappedToOption) {
        this.isMappedToOption = isMappedToOption;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }
    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }



    public Integer getModifierId() {
        return modifierId;
    }


}
