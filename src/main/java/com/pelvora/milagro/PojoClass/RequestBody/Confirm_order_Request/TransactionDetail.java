/*
 * Describes one ordered line item for the confirm-order request, serialized by Gson under the keys
 * given in @SerializedName, with its modifiers nested as a list of ModifierDetail objects.
 * Identifiers, category, the hold flag and quantity are Integers, while price, total and tax are
 * Strings, so arithmetic on them needs parsing first. A few boolean fields carry no annotation and
 * have no accessors, and they are handled differently by Gson from the mapped fields.
 */
package com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionDetail {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("itemId")
    @Expose
    private Integer itemId;

    @SerializedName("isWeightable")
    @Expose
    private String isWeightable;

    @SerializedName("weighItem")
    @Expose
    private String weighItem;

    @SerializedName("specialInstruction")
    @Expose
    private String specialInstruction;

    @SerializedName("itemImageLink")
    @Expose
    private String itemImageLink;



    @SerializedName("selectedCup")
    @Expose
    private String selectedCup;

    @SerializedName("categoryId")
    @Expose
    private Integer categoryId;

    /**
     * The JSON key is onHold while the field is itemOnHold, so renaming the field does not change
     * the wire format.
     */
    @SerializedName("onHold")
    @Expose
    private Integer itemOnHold;

    @SerializedName("qty")
    @Expose
    private Integer qty;


    private boolean itemImageUrl;

    @SerializedName("itemPrice")
    @Expose
    private String itemPrice;

    public String getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    @SerializedName("itemTotal")
    @Expose
    private String itemTotal;

    //tax
    @SerializedName("itemTax")
    @Expose
    private String itemTax;



    @SerializedName("modifier_details")
    @Expose
    private List<ModifierDetail> modifierDetails = null;

    /**
     * These four flags, like itemImageUrl, lack annotations and accessors, so they follow the same
     * Gson rule and default to false.
     */
    private boolean mainCheck  ;

    private boolean splitDone  ;
private boolean isPaymentDone;
private boolean isSelectedForPayment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public String getWeighItem() {
        return weighItem;
    }

    public void setWeighItem(String weighItem) {
        this.weighItem = weighItem;
    }

    public String getIsWeightable() {
        return isWeightable;
    }

    public void setIsWeightable(String isWeightable) {
        this.isWeightable = isWeightable;
    }


    public String getItemImageLink() {
        return itemImageLink;
    }

    public void setItemImageLink(String itemImageLink) {
        this.itemImageLink = itemImageLink;
    }



    public String getSelectedCup() {
        return selectedCup;
    }

    public void setSelectedCup(String selectedCup) {
        this.selectedCup = selectedCup;
    }


    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getItemOnHold() {
        return itemOnHold;
    }

    public void setItemOnHold(Integer itemOnHold) {
        this.itemOnHold = itemOnHold;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public List<ModifierDetail> getModifierDetails() {
        return modifierDetails;
    }

    public void setModifierDetails(List<ModifierDetail> modifierDetails) {
        this.modifierDetails = modifierDetails;
    }

    //tax

    public String getItemTax() {
        return itemTax;
    }

    public void setItemTax(String itemTax) {
        this.itemTax = itemTax;
    }


}
