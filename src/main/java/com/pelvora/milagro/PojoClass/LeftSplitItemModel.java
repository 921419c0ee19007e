/*
 * Holds one item's price, tax, total, quantity and discount figures, along with promo, loyalty,
 * coupon, service-charge and partial-payment values and booleans for selection, moving, split and
 * payment state. It is Serializable. Its @SerializedName fields map to the given JSON keys, while
 * under Gson the unannotated ones use their Java names. Callers supply the figures through the
 * 18-argument constructor and change the state flags through setters afterwards. No method
 * computes or checks any value.
 */
package com.pelvora.milagro.PojoClass;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeftSplitItemModel implements Serializable {

    /**
     * The constructor never sets itemDiscount, itemId or itemImageUrl. An instance built in code
     * therefore has 0.0, 0 and null here until their setters run.
     */
    @SerializedName("itemDiscount")
    private double itemDiscount;

    @SerializedName("itemId")
    private int itemId;

    @SerializedName("itemImageUrl")
    private String itemImageUrl;

    /**
     * Neither flag is set by the constructor, so every new instance starts with both payment and
     * split false.
     */
    private boolean isPaymentDone;
    private boolean splitDone;

    @SerializedName("name")
    private String name;

    @SerializedName("itemTotal")
    private double itemTotal;

    @SerializedName("itemPrice")
    private double itemPrice;

    @SerializedName("itemTax")
    private double itemTax;

    @SerializedName("qty")
    private int qty;

    /**
     * Two accessor pairs below reach this field: isSelectedForPayment with setSelectedForPayment,
     * and getIsSelectedForPayment with setIsSelectedForPayment. Both pairs read and write this
     * same field.
     */
    private boolean isSelectedForPayment;

    /**
     * Not set by the constructor, so it starts false until setItemToMove is called.
     */
    private boolean isItemToMove;

    /**
     * Package-private ints and doubles filled straight from the constructor. This class stores
     * their codes and amounts as given and never interprets them.
     */
    int promocodeId;
    int isLoyaltyApplied;
    /**
     * isTaxExempt and the public taxExempt are separate fields filled from separate constructor
     * arguments. Only isTaxExempt has accessors, and nothing keeps the two equal.
     */
    int isTaxExempt;
    int isPartialPayment;
    double partialAmount;
    int isServiceChargeApplied;
    double serviceChargeFee;
    String loyaltyRedeemed;
    double discountedPrice;
    int detailId;
    /**
     * These three public fields have no accessors, so callers read and write them directly.
     */
    public int taxExempt;
    public double couponAmount;
    public double redeemedLoyaltyPrice;


    public int getPromocodeId() {
        return promocodeId;
    }

    public void setPromocodeId(int promocodeId) {
        this.promocodeId = promocodeId;
    }

    public int getIsLoyaltyApplied() {
        return isLoyaltyApplied;
    }

    public void setIsLoyaltyApplied(int isLoyaltyApplied) {
        this.isLoyaltyApplied = isLoyaltyApplied;
    }

    public int getIsTaxExempt() {
        return isTaxExempt;
    }

    public void setIsTaxExempt(int isTaxExempt) {
        this.isTaxExempt = isTaxExempt;
    }

    public int getIsServiceChargeApplied() {
        return isServiceChargeApplied;
    }

    public void setIsServiceChargeApplied(int isServiceChargeApplied) {
        this.isServiceChargeApplied = isServiceChargeApplied;
    }

    public int getIsPartialPayment() {
        return isPartialPayment;
    }

    public void setIsPartialPayment(int isPartialPayment) {
        this.isPartialPayment = isPartialPayment;
    }

    public double getPartialAmount() {
        return partialAmount;
    }

    public void setPartialAmount(double partialAmount) {
        this.partialAmount = partialAmount;
    }

    public double getServiceChargeFee() {
        return serviceChargeFee;
    }

    public void setServiceChargeFee(double serviceChargeFee) {
        this.serviceChargeFee = serviceChargeFee;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public boolean isItemToMove() {
        return isItemToMove;
    }

    public void setItemToMove(boolean itemToMove) {
        isItemToMove = itemToMove;
    }

    public String getLoyaltyRedeemed() {
        return loyaltyRedeemed;
    }

    public void setLoyaltyRedeemed(String loyaltyRedeemed) {
        this.loyaltyRedeemed = loyaltyRedeemed;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public boolean isSelectedForPayment() {
        return isSelectedForPayment;
    }

    public void setSelectedForPayment(boolean selectedForPayment) {
        isSelectedForPayment = selectedForPayment;
    }

    /**
     * All 18 arguments are positional, and many neighbours share a type (int or double), so
     * swapped values compile unnoticed. The parameter isServiceChargeApplieds fills
     * isServiceChargeApplied.
     */
    public LeftSplitItemModel(String name, double itemTotal, double itemPrice, double itemTax, int qty,int promocodeId,
                              int isLoyaltyApplied, int isTaxExempt, int isPartialPayment, double partialAmount,
                              int isServiceChargeApplieds, double serviceChargeFee, String loyaltyRedeemed,
                              double discountedPrice, int detailId,int taxExempt,double couponAmount,double redeemedLoyaltyPrice) {
        this.name = name;
        this.itemTotal = itemTotal;
        this.itemPrice = itemPrice;
        this.itemTax = itemTax;
        this.qty = qty;
        this.promocodeId=promocodeId;
        this.isLoyaltyApplied=isLoyaltyApplied;
        this.isTaxExempt=isTaxExempt;
        this.isPartialPayment=isPartialPayment;
        this.partialAmount=partialAmount;
        this.isServiceChargeApplied=isServiceChargeApplieds;
        this.serviceChargeFee=serviceChargeFee;
        this.loyaltyRedeemed = loyaltyRedeemed;
        this.discountedPrice = discountedPrice;
        this.detailId = detailId;
        this.taxExempt =taxExempt;
        this.couponAmount =couponAmount;
        this.redeemedLoyaltyPrice = redeemedLoyaltyPrice;
    }

    public boolean getIsSelectedForPayment() {
        return isSelectedForPayment;
    }

    public void setIsSelectedForPayment(boolean isSelectedForPayment) {
        this.isSelectedForPayment = isSelectedForPayment;
    }

    public boolean isSplitDone() {
        return splitDone;
    }

    public void setSplitDone(boolean splitDone) {
        this.splitDone = splitDone;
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

    /**
     * Prints only the eight JSON-mapped fields, under the label ItemDetailsItem with snake_case
     * names, and quotes every value. For example, qty 2 and itemPrice 4.5 print as qty = '2' and
     * item_price = '4.5'. Flags, promo, loyalty and payment fields are left out.
     */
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
