/*
 * Pairs an item id with a split id, both kept as strings, with plain accessors and no derived
 * values.
 */
package com.pelvora.milagro.PojoClass;

public class MultipleOnHoldItems {
    String itemId,splitId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSplitId() {
        return splitId;
    }

    public void setSplitId(String splitId) {
        this.splitId = splitId;
    }
}
