/*
 * Holds one order line item that Gson reads from a JSON reply, filling the private fields by
 * reflection under their @SerializedName keys. The class has only getters, so callers read an
 * instance but never change it. A key missing from the JSON leaves an int or double at zero and a
 * String, List or Object field at null.
 */
package com.pelvora.milagro.PojoClass.ListByIdByQty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem {

    @SerializedName("detailsId")
    private int detailsId;

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: a number becomes a
     * Double, a string a String, an object a LinkedTreeMap, and null stays null. The same holds
     * for selectedCup and weighItem, so check the type before casting.
     */
    @SerializedName("itemDiscount")
    private Object itemDiscount;

    @SerializedName("onHold")
    private int onHold;

    @SerializedName("specialInstruction")
    private String specialInstruction;

    @SerializedName("itemId")
    private int itemId;

    /**
     * Kept as a String, unlike the int updatedItemTotal, so callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("itemTotal")
    private String itemTotal;

    @SerializedName("qty")
    private int qty;

    @SerializedName("name")
    private String name;

    @SerializedName("itemTax")
    private double itemTax;

    /**
     * Element type is Object, so each printer entry arrives as whatever Gson builds for that JSON
     * value.
     */
    @SerializedName("printer")
    private List<Object> printer;

    @SerializedName("splitId")
    private int splitId;

    @SerializedName("updatedItemTotal")
    private int updatedItemTotal;

    @SerializedName("selectedCup")
    private Object selectedCup;

    @SerializedName("modifierDetails")
    private String modifierDetails;

    @SerializedName("itemPromoFlag")
    private int itemPromoFlag;

    @SerializedName("weighItem")
    private Object weighItem;

    @SerializedName("itemImageUrl")
    private String  itemImageUrl;

    public int getOnHold(){
        return onHold;
    }

    public String getSpecialInstruction(){
        return specialInstruction;
    }

    public int getUpdatedItemTotal() {
        return updatedItemTotal;
    }

    public List<Object> getPrinter() {
        return printer;
    }

    public Object getSelectedCup() {
        return selectedCup;
    }

    public Object getItemDiscount() {
        return itemDiscount;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemTotal() {
        return itemTotal;
    }

    public int getQty() {
        return qty;
    }

    public int getDetailsId() {
        return detailsId;
    }

    public String getName() {
        return name;
    }

    public double getItemTax() {
        return itemTax;
    }

    public Object getWeighItem() {
        return weighItem;
    }

    public int getSplitId() {
        return splitId;
    }

    public String getModifierDetails() {
        return modifierDetails;
    }

    public int getItemPromoFlag() {
        return itemPromoFlag;
    }

    public String getItemImageUrl() { return itemImageUrl; }
}
