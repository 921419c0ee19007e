/*
 * Describes one item line of a split order as Gson reads it from JSON: ids, quantity, price,
 * discount, tax and total amounts, name, image URL, hold and split markers, plus a move flag that
 * is kept only on the client side. Every field has a plain getter and setter that store or return
 * it without checks, so the values are what the JSON carried or what a caller last set. The class
 * is Serializable, so an instance can go through Java object serialization as well as through
 * Gson.
 */
package com.pelvora.milagro.PojoClass.AfterOrderSplitListById;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AfterOrSpliAryItemDetailsItem implements Serializable {

    @SerializedName("itemId")
    private int itemId;

    /**
     * Filled from the JSON key "detailsId", not "detailId"; the string in the annotation must
     * match the server, while the Java field can be renamed freely.
     */
    @SerializedName("detailsId")
    private int detailId;

    @SerializedName("qty")
    private int qty;

    /**
     * Amounts are doubles, so arithmetic on them can carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before comparing or showing them.
     */
    @SerializedName("itemTotal")
    private double itemTotal;

    @SerializedName("name")
    private String name;

    @SerializedName("itemDiscount")
    private double itemDiscount;

    @SerializedName("itemPrice")
    private double itemPrice;

    @SerializedName("itemTax")
    private double itemTax;

    @SerializedName("itemImageUrl")
    private String itemImageUrl;

    /**
     * Kept as an int, not a boolean; this class gives its values no meaning or range.
     */
    @SerializedName("onHold")
    private int onHold;

    @SerializedName("splitId")
    private int splitId;

    /**
     * Has no SerializedName, so with Gson's default naming a key "isItemToMove" would fill it;
     * otherwise it stays false until setItemToMove is called.
     */
    private boolean isItemToMove;

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public int getOnHold() {
        return onHold;
    }

    public void setOnHold(int onHold) {
        this.onHold = onHold;
    }

    public int getSplitId() {
        return splitId;
    }

    public void setSplitId(int splitId) {
        this.splitId = splitId;
    }

    public boolean isItemToMove() {
        return isItemToMove;
    }

    public void setItemToMove(boolean itemToMove) {
        isItemToMove = itemToMove;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getQty() {
        return qty;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setItemDiscount(double itemDiscount) {
        this.itemDiscount = itemDiscount;
    }

    public double getItemDiscount() {
        return itemDiscount;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemTax(double itemTax) {
        this.itemTax = itemTax;
    }

    public double getItemTax() {
        return itemTax;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    /**
     * Labels itself ItemDetailsItem and leaves out detailId, onHold, splitId and isItemToMove, so
     * a logged instance does not show its split, hold or move state.
     */
    @Override
    public String toString() {
        return "ItemDetailsItem{" +
                "itemId = '" + itemId + '\'' +
                ",itemTotal = '" + itemTotal + '\'' +
                ",qty = '" + qty + '\'' +
                ",name = '" + name + '\'' +
                ",itemDiscount = '" + itemDiscount + '\'' +
                ",itemPrice = '" + itemPrice + '\'' +
                ",itemTax = '" + itemTax + '\'' +
                ",itemImageUrl = '" + itemImageUrl + '\'' +
                "}";
    }
}
