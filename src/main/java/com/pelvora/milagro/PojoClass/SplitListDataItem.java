/*
 * Serializable holder for one item in a split list: names, total, tax, price, image URL, quantity,
 * item id, hold marker and payment and selection flags. Only onHold, itemName, name and
 * itemImageUrl have setters. The remaining fields have getters only and no code here assigns them.
 */
package com.pelvora.milagro.PojoClass;

import java.io.Serializable;

public class SplitListDataItem implements Serializable {

    private String itemName, itemTotal, itemTax, itemPrice, itemImageUrl;
    /**
     * splitDone, isSelectedForPayment and mainCheck read false until something assigns them, and
     * qty and itemId read 0.
     */
    private boolean isPaymentDone,splitDone, isSelectedForPayment, mainCheck;  // isPaymentDone is storing true if payment is done for perticular item, isPaymentDone is false, if it is not paid

    private int qty,itemId;
    private int onHold;

    public int getOnHold() {
        return onHold;
    }

    public void setOnHold(int onHold) {
        this.onHold = onHold;
    }


    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    /**
     * name is a separate field from itemName; each accessor pair reads and writes only its own
     * field.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;
    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    /**
     * Getters for boolean fields already named "is..." add another "is", so this one returns
     * isSelectedForPayment.
     */
    public boolean isIsSelectedForPayment() {
        return isSelectedForPayment;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemTotal() {
        return itemTotal;
    }

    public boolean isIsPaymentDone() {
        return isPaymentDone;
    }

    public boolean isMainCheck() {
        return mainCheck;
    }

    public int getQty() {
        return qty;
    }

    public String getItemTax() {
        return itemTax;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public boolean isSplitDone() {
        return splitDone;
    }
}
