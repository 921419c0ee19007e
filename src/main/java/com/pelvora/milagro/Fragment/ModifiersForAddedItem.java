/*
 * Holds the values for one modifier entry in a mutable object and computes nothing from them. The
 * constructor sets ten of the fields. The counters and flags it leaves out start at zero and
 * change only through setters, or through direct access from the same package. No method
 * validates, converts or copies what it stores.
 */
package com.pelvora.milagro.Fragment;

public class ModifiersForAddedItem {


    private Integer itemchecked;
    private Integer itemsId;
    private Integer modifierId;
    /**
     * The price is stored as text and never parsed here, so callers must convert it and handle
     * null or malformed strings themselves.
     */
    private String salePrice;
    /**
     * The package-private fields here and below can be changed directly by other classes in this
     * package, bypassing their setters.
     */
    int qty = 0;

    private Integer isDefault = 0;
    /**
     * Two accessor pairs read and write this one field: getIsSelected/setIsSelected and
     * isSelected/setSelected. A value set through either pair is visible through both.
     */
    private int IsSelected;
    private String modifierName;
    private int isOptional;
    int isApplied;
    private boolean toPrint;
    /**
     * This is a boxed Double, so it can be null when null is passed in; unboxing the result of
     * getDoubleActualTax would then throw a NullPointerException.
     */
    Double doubleActualTax;
    int taxApplicable;


    private Integer itemExtraAndAdded = 0;

    /**
     * Integer arguments are stored as given, null included. The fields qty, isDefault, IsSelected
     * and itemExtraAndAdded are not parameters, so they keep their starting value of 0.
     */
    public ModifiersForAddedItem(Integer itemchecked, Integer itemsId, Integer modifierId,String salePrice,String modifierName,int isOptional,int isApplied,boolean toPrint,Double doubleActualTax,int taxApplicable)
    {
        this.itemchecked=itemchecked;
        this.itemsId=itemsId;
        this.modifierId=modifierId;
        this.salePrice=salePrice;
        this.modifierName=modifierName;
        this.isOptional=isOptional;
        this.isApplied=isApplied;
        this.toPrint=toPrint;
        this.doubleActualTax=doubleActualTax;
        this.taxApplicable=taxApplicable;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public int getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(int isSelected) {
        IsSelected = isSelected;
    }

    public Integer getItemExtraAndAdded() {
        return itemExtraAndAdded;
    }

    public void setItemExtraAndAdded(Integer itemExtraAndAdded) {
        this.itemExtraAndAdded = itemExtraAndAdded;
    }



    public Integer getItemchecked() {
        return itemchecked;
    }

    public void setItemchecked(Integer itemchecked) {
        this.itemchecked = itemchecked;
    }

    public Integer getItemsId() {
        return itemsId;
    }

    public void setItemsId(Integer itemsId) {
        this.itemsId = itemsId;
    }

    public Integer getModifierId() {
        return modifierId;
    }

    public void setModifierId(Integer modifierId) {
        this.modifierId = modifierId;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public int getIsOptional() {
        return isOptional;
    }

    public void setIsOptional(int isOptional) {
        this.isOptional = isOptional;
    }

    public int getIsApplied() {
        return isApplied;
    }

    public void setIsApplied(int isApplied) {
        this.isApplied = isApplied;
    }

    public boolean isToPrint() {
        return toPrint;
    }

    public void setToPrint(boolean toPrint) {
        this.toPrint = toPrint;
    }

    /**
     * This returns the int selection value rather than a boolean, despite the "is" prefix.
     */
    public int isSelected() {
        return IsSelected;
    }

    public void setSelected(int selected) {
        IsSelected = selected;
    }

    public Double getDoubleActualTax() {
        return doubleActualTax;
    }

    public void setDoubleActualTax(Double doubleActualTax) {
        this.doubleActualTax = doubleActualTax;
    }

    public int getTaxApplicable() {
        return taxApplicable;
    }

    public void setTaxApplicable(int taxApplicable) {
        this.taxApplicable = taxApplicable;
    }


}
