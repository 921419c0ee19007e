/*
 * Holds the same order line item shape as AfterOrderSplitItemDetailsItem, for Gson binding and
 * Java serialization. The difference is that modifiers arrive as a list of ModifierDetail objects
 * under the snake_case key modifier_details rather than as one string. Values come in only through
 * setters or deserialization and go out through getters. No method computes, checks or links one
 * field to another. The selection, split, main-check and payment flags have no @SerializedName, so
 * any JSON mapping of them uses the field names as keys.
 */
package com.pelvora.milagro.PojoClass.AfterOrderSplitListById;

import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;

import java.io.Serializable;
import java.util.List;

public class AfterOrderSplitItemDetailsItemModel implements Serializable {

    /**
     * Gson matches keys by name, not by position, so declaring detailsId first here does not
     * change which key fills it.
     */
    @SerializedName("detailsId")
    private int detailsId;

    @SerializedName("itemDiscount")
    private double itemDiscount;

    @SerializedName("itemId")
    private int itemId;

    @SerializedName("itemPrice")
    private double itemPrice;

    @SerializedName("qty")
    private int qty;

    @SerializedName("name")
    private String name;

    @SerializedName("itemTotal")
    private double itemTotal;

    @SerializedName("itemTax")
    private double itemTax;

    /**
     * The promo flag is an int rather than a boolean, and it stays 0 when the key is absent.
     */
    @SerializedName("itemPromoFlag")
    private int itemPromoFlag;

    @SerializedName("categoryId")
    private int categoryId;

    /**
     * This field has no access modifier, so code in the same package can read or replace the list
     * without the accessors. It is null when the JSON omits the key. The getter hands back this
     * same reference, so changes made through it show up in this object.
     */
    @SerializedName("modifier_details")
    List<ModifierDetail> modifier_details;

    /**
     * These flags, with mainCheck and isPaymentDone below, start false and change only through
     * their own setters.
     */
    private boolean isSelectedForPayment;
    private boolean isSelectedForPromo;
    private boolean splitDone;
    @SerializedName("itemImageUrl")
    private String itemImageUrl;

    @SerializedName("updatedItemTotal")
    private double updatedItemTotal;

    public int getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(int detailsId) {
        this.detailsId = detailsId;
    }

    public int getItemPromoFlag() {
        return this.itemPromoFlag;
    }

    public void setItemPromoFlag(int itempromoFlag) {
        this.itemPromoFlag = itempromoFlag;
    }

    public double getUpdatedItemTotal() {
        return updatedItemTotal;
    }

    public void setUpdatedItemTotal(double updatedItemTotal) {
        this.updatedItemTotal = updatedItemTotal;
    }

    /**
     * Setting false here matches the default a boolean field already gets, so the value stays
     * false unless the JSON or the setter supplies another.
     */
    private boolean mainCheck = false;

    private boolean isPaymentDone;

    public List<ModifierDetail> getModifier_details() {
        return this.modifier_details;
    }

    public void setModifier_details(List<ModifierDetail> modifier_details) {
        this.modifier_details = modifier_details;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean getIsSelectedForPayment() {
        return isSelectedForPayment;
    }

    public void setIsSelectedForPayment(boolean isSelectedForPayment) {
        this.isSelectedForPayment = isSelectedForPayment;
    }

    public boolean isSelectedForPromo() {
        return isSelectedForPromo;
    }

    public void setSelectedForPromo(boolean selectedForPromo) {
        isSelectedForPromo = selectedForPromo;
    }

    public boolean isSplitDone() {
        return splitDone;
    }

    public void setSplitDone(boolean splitDone) {
        this.splitDone = splitDone;
    }

    public boolean isMainCheck() {
        return mainCheck;
    }

    public void setMainCheck(boolean mainCheck) {
        this.mainCheck = mainCheck;
    }

    public boolean isPaymentDone() {
        return isPaymentDone;
    }

    public void setPaymentDone(boolean paymentDone) {
        isPaymentDone = paymentDone;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemDiscount(double itemDiscount) {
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

    public void setItemPrice(double itemPrice) {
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

    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    public void setItemTax(double itemTax) {
        this.itemTax = itemTax;
    }

    public double getItemTax() {
        return itemTax;
    }

    @Override
    public String toString() {
        return
                "ItemDetailsItem{" +
                        "item_image_url = '" + itemImageUrl + '\'' +
                        ",item_discount = '" + itemDiscount + '\'' +
                        ",item_id = '" + itemId + '\'' +
                        ",item_price = '" + itemPrice + '\'' +
                        ",qty = '" + qty + '\'' +
                        ",name = '" + name + '\'' +
                        ",item_total = '" + itemTotal + '\'' +
                        ",item_tax = '" + itemTax + '\'' +
                        "}";
    }
}
