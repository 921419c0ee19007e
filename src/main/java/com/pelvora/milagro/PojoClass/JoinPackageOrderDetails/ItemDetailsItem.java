/*
 * Gson-mapped line item inside an order: price, tax, discount, total, quantity, name, modifier
 * text and image URL. The JSON keys are snake_case, and SerializedName binds each one to a
 * camelCase field, for example item_total to itemTotal.
 */
package com.pelvora.milagro.PojoClass.JoinPackageOrderDetails;

import com.google.gson.annotations.SerializedName;

public class ItemDetailsItem {

    /**
     * The money fields are doubles, but their setters here take int and widen it. So 3 becomes
     * 3.0, and fractional values arrive only through parsing.
     */
    @SerializedName("item_discount")
    private double itemDiscount;

    @SerializedName("item_id")
    private int itemId;

    /**
     * Modifiers arrive as one plain string; nothing here splits or parses them.
     */
    @SerializedName("modifier_details")
    private String modifierDetails;

    @SerializedName("item_price")
    private double itemPrice;

    /**
     * A whole-unit count held as an int, so fractional quantities cannot be represented.
     */
    @SerializedName("qty")
    private int qty;

    @SerializedName("name")
    private String name;

    /**
     * Stored as sent; nothing in this class checks it against price, quantity, discount or tax.
     */
    @SerializedName("item_total")
    private double itemTotal;

    @SerializedName("item_tax")
    private double itemTax;

    @SerializedName("item_image_url")
    private String itemImageUrl;

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemDiscount(int itemDiscount) {
        this.itemDiscount = itemDiscount;
    }

    public double getItemDiscount() {
        return itemDiscount;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setModifierDetails(String modifierDetails) {
        this.modifierDetails = modifierDetails;
    }

    public String getModifierDetails() {
        return modifierDetails;
    }

    public void setItemPrice(int itemPrice) {
        this.itemPrice = itemPrice;
    }

    public double getItemPrice() {
        return itemPrice;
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

    public void setItemTotal(int itemTotal) {
        this.itemTotal = itemTotal;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    public void setItemTax(int itemTax) {
        this.itemTax = itemTax;
    }

    public double getItemTax() {
        return itemTax;
    }

    /**
     * Labels each value with its JSON key name rather than the field name, and prints the image
     * URL first, ahead of declaration order.
     */
    @Override
    public String toString() {
        return
                "ItemDetailsItem{" +
                        "item_image_url = '" + itemImageUrl + '\'' +
                        ",item_discount = '" + itemDiscount + '\'' +
                        ",item_id = '" + itemId + '\'' +
                        ",modifier_details = '" + modifierDetails + '\'' +
                        ",item_price = '" + itemPrice + '\'' +
                        ",qty = '" + qty + '\'' +
                        ",name = '" + name + '\'' +
                        ",item_total = '" + itemTotal + '\'' +
                        ",item_tax = '" + itemTax + '\'' +
                        "}";
    }
}
