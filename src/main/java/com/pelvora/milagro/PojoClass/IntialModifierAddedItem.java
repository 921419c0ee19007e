/*
 * Describes one modifier entry with ids, a price, a name and several flags. It is built through an
 * eight-argument constructor and then adjusted with setters. The ids and the checked value are
 * boxed Integers that may be null, while isOptional, isApplied and IsSelected are plain ints. The
 * sale price stays a String.
 */
package com.pelvora.milagro.PojoClass;

public class IntialModifierAddedItem {

    private Integer itemchecked;
    private Integer itemsId;
    private Integer modifierId;
    private String salePrice;
    private String modifierName;
    private int isOptional;
    /**
     * Package-private unlike its neighbours, so same-package code can change it without calling
     * setIsApplied.
     */
    int isApplied;
    private boolean toPrint;
    private int IsSelected;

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
     * Returns an int despite the is prefix. IsSelected is not a constructor argument, so it reads
     * 0 until setSelected is called.
     */
    public int isSelected() {
        return IsSelected;
    }

    public void setSelected(int selected) {
        IsSelected = selected;
    }

    /**
     * The adjacent Integer parameters itemchecked, itemsId and modifierId share a type, so
     * swapping them compiles silently. Follow the declared order.
     */
    public IntialModifierAddedItem(Integer itemchecked, Integer itemsId, Integer modifierId, String salePrice, String modifierName, int isOptional, int isApplied, boolean toPrint) {
        this.itemchecked = itemchecked;
        this.itemsId = itemsId;
        this.modifierId = modifierId;
        this.salePrice = salePrice;
        this.modifierName = modifierName;
        this.isOptional = isOptional;
        this.isApplied = isApplied;
        this.toPrint = toPrint;
    }
}
