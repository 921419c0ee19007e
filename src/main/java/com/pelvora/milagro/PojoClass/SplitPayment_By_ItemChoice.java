/*
 * Serializable per-item row for splitting a bill by item. It combines display data (name,
 * quantity, image, price) with payment progress flags and charge adjustments. The constructor
 * fills every field except the move flag. Every field has a getter and setter, so its state can
 * change after creation. The fields are package-private, so classes in this package can also read
 * or write them directly, bypassing the accessors.
 */
package com.pelvora.milagro.PojoClass;

import java.io.Serializable;

public class SplitPayment_By_ItemChoice implements Serializable {

    String name;
    /**
     * Quantity is text, not a number, so callers must parse it before counting or multiplying with
     * it.
     */
    String qty;
    String itemImageUrl;
    double itemPrice;
    /**
     * The constructor never sets this flag, so each new item starts with it false until
     * setItemToMove is called.
     */
    boolean isItemToMove;

    String strOrderID;
    /**
     * Three independent booleans track payment state; nothing here keeps them consistent, so an
     * item can be marked both paying and paid at once.
     */
    boolean isPayDone;
    boolean isPaying;
    boolean isSplitDone;
    public boolean isSplitDone() { return isSplitDone; }
    public void setSplitDone(boolean splitDone) { isSplitDone = splitDone; }
    public boolean isPayDone() { return isPayDone; }
    public void setPayDone(boolean payDone) { isPayDone = payDone; }
    public String getStrOrderID() { return strOrderID; }
    public void setStrOrderID(String strOrderID) { this.strOrderID = strOrderID; }
    public boolean isPaying() { return isPaying; }
    public void setPaying(boolean paying) { isPaying = paying; }
    public double getItemTax() { return itemTax; }
    public void setItemTax(double itemTax) { this.itemTax = itemTax; }
    /**
     * Tax is stored per item beside itemPrice and is never combined with it here, so callers must
     * compute any totals.
     */
    double itemTax;

    /**
     * The flag-like fields below are ints rather than booleans; the class puts no limit on the
     * values stored, so their meaning rests with the callers.
     */
    public int getIsPartialPayment() { return isPartialPayment; }
    public void setIsPartialPayment(int isPartialPayment) { this.isPartialPayment = isPartialPayment; }
    public double getPartialAmount() { return partialAmount; }
    public void setPartialAmount(double partialAmount) { this.partialAmount = partialAmount; }

    int isPartialPayment;
    double partialAmount;
    public int getIsTaxExempted() { return isTaxExempted; }
    public void setIsTaxExempted(int isTaxExempted) { this.isTaxExempted = isTaxExempted; }
    int isTaxExempted;
    public int getIsPromoApplied() { return isPromoApplied; }
    public void setIsPromoApplied(int isPromoApplied) { this.isPromoApplied = isPromoApplied; }
    int isPromoApplied;

    public int getIsLoyaltyApplied() { return isLoyaltyApplied; }
    public void setIsLoyaltyApplied(int isLoyaltyApplied) { this.isLoyaltyApplied = isLoyaltyApplied; }
    int isLoyaltyApplied;

    public int getIsServiceChargeApplied() { return isServiceChargeApplied; }
    public void setIsServiceChargeApplied(int isServiceChargeApplied) { this.isServiceChargeApplied = isServiceChargeApplied; }
    public double getServiceChargeFee() { return serviceChargeFee; }
    public void setServiceChargeFee(double serviceChargeFee) { this.serviceChargeFee = serviceChargeFee; }

    int isServiceChargeApplied;
    double serviceChargeFee;

    public int getDetailId() { return detailId; }
    public void setDetailId(int detailId) { this.detailId = detailId; }
    /**
     * Primitive ints and doubles default to 0, not null, so an unset value cannot be told apart
     * from a real zero.
     */
    int detailId;

    public boolean isItemToMove() { return isItemToMove; }
    public void setItemToMove(boolean itemToMove) { isItemToMove = itemToMove; }


    /**
     * Copies each argument straight into its field. The parameters isPartialPayments,
     * partialAmounts and isLoyaltyAppliedint feed isPartialPayment, partialAmount and
     * isLoyaltyApplied, despite their different names.
     */
    public SplitPayment_By_ItemChoice(String name, String qty, String itemImageUrl, double itemPrice, String strOrderID, boolean isPayDone,
                                      boolean isPaying, boolean isSplitDone, double itemTax, int isPartialPayments, double partialAmounts, int isTaxExempted,
                                      int isPromoApplied, int isLoyaltyAppliedint, int isServiceChargeApplied, double serviceChargeFee, int detailId) {
        this.name = name;
        this.qty = qty;
        this.itemImageUrl = itemImageUrl;
        this.itemPrice = itemPrice;

        this.strOrderID = strOrderID;
        this.isPayDone = isPayDone;
        this.isPaying = isPaying;
        this.isSplitDone = isSplitDone;
        this.itemTax = itemTax;
        this.isPartialPayment = isPartialPayments;
        this.partialAmount = partialAmounts;
        this.isTaxExempted = isTaxExempted;
        this.isPromoApplied = isPromoApplied;

        this.isLoyaltyApplied = isLoyaltyAppliedint;
        this.isServiceChargeApplied = isServiceChargeApplied;
        this.serviceChargeFee = serviceChargeFee;
        this.detailId = detailId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }
}
