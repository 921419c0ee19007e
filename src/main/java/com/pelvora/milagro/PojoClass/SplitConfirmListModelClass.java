/*
 * Holds one row of a split confirmation list: a header name, an ItemModel with its items, a
 * ConfirmOrder, an int paid marker and an isAddMoreItems string. The nested ItemModel pairs its
 * own header name with a list of Item. All state is set through plain setters.
 */
package com.pelvora.milagro.PojoClass;

import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ConfirmOrder;

import java.io.Serializable;
import java.util.List;

public class SplitConfirmListModelClass  implements Serializable {

    public int getIsSplitAlreadyPaid() {
        return isSplitAlreadyPaid;
    }

    public void setIsSplitAlreadyPaid(int isSplitAlreadyPaid) {
        this.isSplitAlreadyPaid = isSplitAlreadyPaid;
    }

    /**
     * Stored as an int with no range check; it reads 0 until set.
     */
    int isSplitAlreadyPaid;
    String headerName;

    public String getIsAddMoreItems() {
        return isAddMoreItems;
    }

    public void setIsAddMoreItems(String isAddMoreItems) {
        this.isAddMoreItems = isAddMoreItems;
    }

    /**
     * Kept as a String rather than a boolean, and never parsed here.
     */
    String isAddMoreItems;
    ItemModel itemModel;


    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public ItemModel getItemModel() {
        return itemModel;
    }

    public void setItemModel(ItemModel itemModel) {
        this.itemModel = itemModel;
    }

    public ConfirmOrder getConfirmOrder() {
        return confirmOrder;
    }

    public void setConfirmOrder(ConfirmOrder confirmOrder) {
        this.confirmOrder = confirmOrder;
    }

    ConfirmOrder confirmOrder;



    /**
     * Static, so it can be created without an outer instance. Its fields are public and can be
     * written directly as well as through accessors; getHeaderName and setHeaderName work on the
     * field headerNames.
     */
    public static class ItemModel  {

         public String headerNames;

        public String getHeaderName() {
            return headerNames;
        }

        public void setHeaderName(String headerName) {
            this.headerNames = headerName;
        }

        public List<Item> getItemList() {
            return itemList;
        }

        public void setItemList(List<Item> itemList) {
            this.itemList = itemList;
        }

        /**
         * The key matches the field name, so it stays "itemList". headerNames has no annotation,
         * so Gson uses "headerNames" as its key, not "headerName".
         */
        @SerializedName("itemList")
       public List<Item> itemList;
    }

}
