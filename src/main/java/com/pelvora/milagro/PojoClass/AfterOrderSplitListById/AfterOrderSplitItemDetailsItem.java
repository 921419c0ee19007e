/*
 * Holds one order line item as Gson reads it from JSON or writes it back, with price, quantity,
 * discount, tax and totals kept as plain fields. Each accessor only stores or returns one field,
 * and no method works out one value from another. Fields with @SerializedName take their JSON key
 * from it. The selection and payment flags have no annotation, so when Gson handles them it uses
 * the Java field name as the key. Being Serializable lets a whole instance be passed wherever Java
 * serialization is used.
 */
package com.pelvora.milagro.PojoClass.AfterOrderSplitListById;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AfterOrderSplitItemDetailsItem implements Serializable {

	/**
	 * Primitive numeric fields like this one read as 0 or 0.0 when the JSON lacks the key, so a
	 * missing value looks the same as a real zero.
	 */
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
	
	@SerializedName("detailsId")
	private int detailsId;
	
	@SerializedName("itemTax")
	private double itemTax;
	
    @SerializedName("itemPromoFlag")
    private int itemPromoFlag;

	@SerializedName("categoryId")
	private int categoryId;



    /**
     * Modifiers are kept here as one raw String under the key modifierDetails, unlike the Model
     * class, which holds a list of ModifierDetail under modifier_details.
     */
    @SerializedName("modifierDetails")
    private String modifierDetails;

    /**
     * These flags, with mainCheck and isPaymentDone further down, start false, and nothing in this
     * class changes them apart from their setters.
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

    private boolean mainCheck = false;

    private boolean isPaymentDone;

    public String getModifierDetails() {
        return modifierDetails;
    }

    public void setModifierDetails(String modifierDetails) {
        this.modifierDetails = modifierDetails;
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

    /**
     * This setter drops the Is prefix that setIsSelectedForPayment keeps, so bean-style tools see
     * a property named selectedForPromo here.
     */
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

    public void setItemImageUrl(String itemImageUrl){
		this.itemImageUrl = itemImageUrl;
	}

	public String getItemImageUrl(){
		return itemImageUrl;
	}

	public void setItemDiscount(double itemDiscount){
		this.itemDiscount = itemDiscount;
	}

	public double getItemDiscount(){
		return itemDiscount;
	}

	public void setItemId(int itemId){
		this.itemId = itemId;
	}

	public int getItemId(){
		return itemId;
	}

	public void setItemPrice(double itemPrice){
		this.itemPrice = itemPrice;
	}

	public double getItemPrice(){
		return itemPrice;
	}

	public void setQty(int qty){
		this.qty = qty;
	}

	public int getQty(){
		return qty;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setItemTotal(double itemTotal){
		this.itemTotal = itemTotal;
	}

	public double getItemTotal(){
		return itemTotal;
	}

	public void setItemTax(double itemTax){
		this.itemTax = itemTax;
	}

	public double getItemTax(){
		return itemTax;
	}

	@Override
 	public String toString(){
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
