/*
 * Gson-mapped response that sorts order items into four lists by JSON key: bar, hot kitchen, cold
 * kitchen and miscellaneous. Each list holds one of four nested static classes that share the same
 * item fields (name, id, quantity, price, tax, total, modifiers, special instruction, printer,
 * onHold value, selected cup) plus an unannotated selection flag. The outer class only stores the
 * lists: parsing fills them, the getters and setters swap whole lists, and toString joins the
 * string forms of the four lists.
 */
package com.pelvora.milagro.PojoClass.KitchenBarPrint;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KitchenAndBarResponse {
    /**
     * Any of the four lists stays null when its key is absent from the JSON, so a loop over it
     * needs a null check first.
     */
    @SerializedName("barItem")
    private List<BarItemNewItem> barItem;

    public List<BarItemNewItem> getBarItem() {
        return barItem;
    }

    /**
     * Replaces the whole list reference without copying, so later changes to the passed list show
     * through here.
     */
    public void setBarItem(List<BarItemNewItem> barItem) {
        this.barItem = barItem;
    }

    /**
     * Declared between the bar accessors and the cold list; field position has no effect on Gson
     * mapping, which goes by the key.
     */
    @SerializedName("kitchenHotItem")
    private List<KitchenHotPrinter> kitchenHotItem;
    public List<KitchenHotPrinter> getKitchenHotItem() {
        return kitchenHotItem;
    }

    public void setKitchenHotItem(List<KitchenHotPrinter> kitchenHotItem) {
        this.kitchenHotItem = kitchenHotItem;
    }

    /**
     * Cold kitchen items use their own class, but its toString shares the KitchenItemItem label
     * with the hot class. So printed output alone cannot tell the elements of these two lists
     * apart.
     */
    @SerializedName("kitchenColdItem")
    private List<KitchenColdPrinter> kitchenColdItem;

    public List<KitchenColdPrinter> getKitchenColdItem() {
        return kitchenColdItem;
    }

    public void setKitchenColdItem(List<KitchenColdPrinter> kitchenColdItem) {
        this.kitchenColdItem = kitchenColdItem;
    }

    /**
     * MiscItemNewItem defines no toString, so when this list is printed each element shows in the
     * default Object form: class name and hash code.
     */
    @SerializedName("miscItem")
    private List<MiscItemNewItem> miscItem;

    public List<MiscItemNewItem> getMiscItem() {
        return miscItem;
    }

    public void setMiscItem(List<MiscItemNewItem> miscItem) {
        this.miscItem = miscItem;
    }

    /**
     * Prints the lists in the order bar, hot, misc, cold, which differs from declaration order; a
     * null list prints as null.
     */
    @Override
    public String toString() {
        return "KitchenAndBarResponse{" +
                "barItem = '" + barItem + '\'' +
                ",kitchenHotItem = '" + kitchenHotItem + '\'' +
                ",miscItem = '" + miscItem + '\'' +
                ",kitchenColdItem = '" + kitchenColdItem + '\'' +
                "}";
    }


    /**
     * Miscellaneous-list item with the same fields as the other three item classes, but unlike
     * them it has no toString override.
     */
    public static class MiscItemNewItem {

        /**
         * Free-form text stored as received; nothing in this class reads or parses it.
         */
        @SerializedName("specialInstruction")
        private String specialInstruction;

        /**
         * Printer identifier kept as the raw JSON string; no lookup or validation happens here.
         */
        @SerializedName("printer")
        private String printer;

        @SerializedName("qty")
        private int qty;

        @SerializedName("itemTotal")
        private double itemTotal;

        /**
         * Kept as an int exactly as sent; the class attaches no meaning to particular values.
         */
        @SerializedName("onHold")
        private int onHold;

        /**
         * Has no SerializedName, so under Gson's default naming it maps to a JSON key spelled
         * IsSelected, and it starts false when that key is missing. It is not transient, so it is
         * also written out when the object is serialized.
         */
        private boolean IsSelected;

        /**
         * Uses the usual boolean getter naming over the capitalised field; the field name, not
         * this method, decides the JSON key.
         */
        public boolean isSelected() {
            return IsSelected;
        }

        public void setSelected(boolean selected) {
            IsSelected = selected;
        }

        public int getOnHold() {
            return onHold;
        }

        public void setOnHold(int onHold) {
            this.onHold = onHold;
        }


        /**
         * Stored as a string; null when the JSON omits it.
         */
        @SerializedName("selectedCup")
        private String selectedCup;

        public String getSelectedCup() {
            return selectedCup;
        }

        public void setSelectedCup(String selectedCup) {
            this.selectedCup = selectedCup;
        }

        /**
         * The JSON key is name while the Java field is itemName, so a key spelled itemName would
         * not be mapped.
         */
        @SerializedName("name")
        private String itemName;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        @SerializedName("itemId")
        private int itemId;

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

        /**
         * Modifier text kept as one raw string, as in the other item classes.
         */
        @SerializedName("modifierDetails")
        private String modifierDetails;

        public void setSpecialInstruction(String specialInstruction) {
            this.specialInstruction = specialInstruction;
        }

        public String getSpecialInstruction() {
            return specialInstruction;
        }

        public void setPrinter(String printer) {
            this.printer = printer;
        }

        public String getPrinter() {
            return printer;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public int getQty() {
            return qty;
        }

        /**
         * Unit price as a double; nothing here ties it to qty, itemTax or itemTotal.
         */
        @SerializedName("itemPrice")
        private double itemPrice;

        public void setItemPrice(double itemPrice) {
            this.itemPrice = itemPrice;
        }

        public double getItemPrice() {
            return itemPrice;
        }

        @SerializedName("itemTax")
        private double itemTax;

        public void setItemTax(double itemTax) {
            this.itemTax = itemTax;
        }

        public double getItemTax() {
            return itemTax;
        }

        public void setModifierDetails(String modifierDetails) {
            this.modifierDetails = modifierDetails;
        }

        public String getModifierDetails() {
            return modifierDetails;
        }
    }

    //################################### KitchenHotPrinter ################################

    public static class KitchenHotPrinter {

        /**
         * First field of the hot-kitchen item class, whose fields mirror MiscItemNewItem; it holds
         * special instruction text as received.
         */
        @SerializedName("specialInstruction")
        private String specialInstruction;

        @SerializedName("printer")
        private String printer;

        @SerializedName("qty")
        private int qty;

        /**
         * Line total as a double, stored as sent rather than computed from price, qty and tax.
         */
        @SerializedName("itemTotal")
        private double itemTotal;

        @SerializedName("name")
        private String itemName;

        @SerializedName("onHold")
        private int onHold;

        /**
         * The same unannotated selection flag as in the other item classes; Gson maps it by its
         * own name IsSelected, and it defaults to false.
         */
        private boolean IsSelected;

        public int getOnHold() {
            return onHold;
        }

        public void setOnHold(int onHold) {
            this.onHold = onHold;
        }
        /**
         * Left out of toString, like onHold and the selection flag, so printed forms of this item
         * never show them.
         */
        @SerializedName("selectedCup")
        private String selectedCup;

        public String getSelectedCup() {
            return selectedCup;
        }

        public void setSelectedCup(String selectedCup) {
            this.selectedCup = selectedCup;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public boolean isSelected() {
            return IsSelected;
        }

        public void setSelected(boolean selected) {
            IsSelected = selected;
        }

        @SerializedName("itemId")
        private int itemId;

        /**
         * Overwrites the id without checks, so zero or negative ids are accepted.
         */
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

        @SerializedName("modifierDetails")
        private String modifierDetails;

        public void setSpecialInstruction(String specialInstruction) {
            this.specialInstruction = specialInstruction;
        }

        public String getSpecialInstruction() {
            return specialInstruction;
        }

        public void setPrinter(String printer) {
            this.printer = printer;
        }

        public String getPrinter() {
            return printer;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public int getQty() {
            return qty;
        }

        @SerializedName("itemPrice")
        private double itemPrice;

        public void setItemPrice(double itemPrice) {
            this.itemPrice = itemPrice;
        }

        public double getItemPrice() {
            return itemPrice;
        }

        @SerializedName("itemTax")
        private double itemTax;

        public void setItemTax(double itemTax) {
            this.itemTax = itemTax;
        }

        public double getItemTax() {
            return itemTax;
        }

        public void setModifierDetails(String modifierDetails) {
            this.modifierDetails = modifierDetails;
        }

        public String getModifierDetails() {
            return modifierDetails;
        }

        /**
         * Prints nine of the twelve fields in a fixed order. The header reads KitchenItemItem
         * rather than the class name, and itemName is labelled with its JSON key, name.
         */
        @Override
        public String toString() {
            return "KitchenItemItem{" +
                    "itemId = '" + itemId + '\'' +
                    ",itemTotal = '" + itemTotal + '\'' +
                    ",specialInstruction = '" + specialInstruction + '\'' +
                    ",printer = '" + printer + '\'' +
                    ",qty = '" + qty + '\'' +
                    ",itemPrice = '" + itemPrice + '\'' +
                    ",itemTax = '" + itemTax + '\'' +
                    ",name = '" + itemName + '\'' +
                    ",modifierDetails = '" + modifierDetails + '\'' +
                    "}";
        }
    }

    //########################## kitchen cold item  #######################
    public static class KitchenColdPrinter {

        /**
         * First field of the cold-kitchen item class, which carries the same twelve fields as the
         * hot class; a field added to one class is absent from the other three unless it is added
         * there too.
         */
        @SerializedName("specialInstruction")
        private String specialInstruction;

        @SerializedName("printer")
        private String printer;

        @SerializedName("qty")
        private int qty;

        @SerializedName("itemTotal")
        private double itemTotal;

        /**
         * Declared before name here, unlike in the hot class; declaration order does not change
         * which JSON key fills it.
         */
        @SerializedName("onHold")
        private int onHold;

        @SerializedName("name")
        private String itemName;

        /**
         * Unannotated, so Gson reads and writes it under the key IsSelected; it is false after
         * parsing when that key is missing.
         */
        private boolean IsSelected;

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

        public boolean isSelected() {
            return IsSelected;
        }

        public void setSelected(boolean selected) {
            IsSelected = selected;
        }

        @SerializedName("itemId")
        private int itemId;

        /**
         * Stored as a raw string and left out of toString.
         */
        @SerializedName("selectedCup")
        private String selectedCup;

        public String getSelectedCup() {
            return selectedCup;
        }

        public void setSelectedCup(String selectedCup) {
            this.selectedCup = selectedCup;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public int getItemId() {
            return itemId;
        }

        /**
         * Takes a double, unlike the int-only setters in the order-detail classes, so fractional
         * totals can be set directly.
         */
        public void setItemTotal(double itemTotal) {
            this.itemTotal = itemTotal;
        }

        public double getItemTotal() {
            return itemTotal;
        }

        @SerializedName("modifierDetails")
        private String modifierDetails;

        public void setSpecialInstruction(String specialInstruction) {
            this.specialInstruction = specialInstruction;
        }

        public String getSpecialInstruction() {
            return specialInstruction;
        }

        public void setPrinter(String printer) {
            this.printer = printer;
        }

        public String getPrinter() {
            return printer;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public int getQty() {
            return qty;
        }

        @SerializedName("itemPrice")
        private double itemPrice;

        public void setItemPrice(double itemPrice) {
            this.itemPrice = itemPrice;
        }

        public double getItemPrice() {
            return itemPrice;
        }

        @SerializedName("itemTax")
        private double itemTax;

        public void setItemTax(double itemTax) {
            this.itemTax = itemTax;
        }

        public double getItemTax() {
            return itemTax;
        }

        public void setModifierDetails(String modifierDetails) {
            this.modifierDetails = modifierDetails;
        }

        public String getModifierDetails() {
            return modifierDetails;
        }

        /**
         * Identical in layout and header to the hot class's toString, so output such as
         * KitchenItemItem{itemId = '5',...} could come from either list.
         */
        @Override
        public String toString() {
            return "KitchenItemItem{" +
                    "itemId = '" + itemId + '\'' +
                    ",itemTotal = '" + itemTotal + '\'' +
                    ",specialInstruction = '" + specialInstruction + '\'' +
                    ",printer = '" + printer + '\'' +
                    ",qty = '" + qty + '\'' +
                    ",itemPrice = '" + itemPrice + '\'' +
                    ",itemTax = '" + itemTax + '\'' +
                    ",name = '" + itemName + '\'' +
                    ",modifierDetails = '" + modifierDetails + '\'' +
                    "}";
        }
    }

    //################################### BAR ITEM  ################################

    public static class BarItemNewItem {

        /**
         * First field of the bar item class, which carries the same twelve fields as the other
         * item classes; it holds special instruction text as received.
         */
        @SerializedName("specialInstruction")
        private String specialInstruction;

        @SerializedName("printer")
        private String printer;

        @SerializedName("qty")
        private int qty;

        @SerializedName("itemTotal")
        private double itemTotal;

        @SerializedName("name")
        private String itemName;

        /**
         * An int kept exactly as sent; the setter applies no range check.
         */
        @SerializedName("onHold")
        private int onHold;
        public int getOnHold() {
            return onHold;
        }

        public void setOnHold(int onHold) {
            this.onHold = onHold;
        }
        /**
         * Declared after the onHold accessors but still a plain field; being unannotated, it maps
         * to the JSON key IsSelected and defaults to false.
         */
        private boolean IsSelected;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public boolean isSelected() {
            return IsSelected;
        }

        public void setSelected(boolean selected) {
            IsSelected = selected;
        }

        @SerializedName("itemId")
        private int itemId;

        /**
         * Selected cup text, null when absent, and left out of toString like onHold and the
         * selection flag.
         */
        @SerializedName("selectedCup")
        private String selectedCup;

        public String getSelectedCup() {
            return selectedCup;
        }

        public void setSelectedCup(String selectedCup) {
            this.selectedCup = selectedCup;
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

        @SerializedName("modifierDetails")
        private String modifierDetails;

        public void setSpecialInstruction(String specialInstruction) {
            this.specialInstruction = specialInstruction;
        }

        public String getSpecialInstruction() {
            return specialInstruction;
        }

        public void setPrinter(String printer) {
            this.printer = printer;
        }

        public String getPrinter() {
            return printer;
        }

        /**
         * Overwrites qty without checks, so zero or negative counts are stored as given.
         */
        public void setQty(int qty) {
            this.qty = qty;
        }

        public int getQty() {
            return qty;
        }

        /**
         * Unit price as a double, not cross-checked against itemTotal.
         */
        @SerializedName("itemPrice")
        private double itemPrice;

        public void setItemPrice(double itemPrice) {
            this.itemPrice = itemPrice;
        }

        public double getItemPrice() {
            return itemPrice;
        }

        @SerializedName("itemTax")
        private double itemTax;

        public void setItemTax(double itemTax) {
            this.itemTax = itemTax;
        }

        public double getItemTax() {
            return itemTax;
        }

        public void setModifierDetails(String modifierDetails) {
            this.modifierDetails = modifierDetails;
        }

        public String getModifierDetails() {
            return modifierDetails;
        }

        /**
         * Prints the same nine fields as the kitchen classes, but with the header BarItemItem and
         * name printed before itemPrice, so bar lines can be told apart in printed output.
         */
        @Override
        public String toString() {
            return "BarItemItem{" +
                    "itemId = '" + itemId + '\'' +
                    ",itemTotal = '" + itemTotal + '\'' +
                    ",specialInstruction = '" + specialInstruction + '\'' +
                    ",printer = '" + printer + '\'' +
                    ",qty = '" + qty + '\'' +
                    ",name = '" + itemName + '\'' +
                    ",itemPrice = '" + itemPrice + '\'' +
                    ",itemTax = '" + itemTax + '\'' +
                    ",modifierDetails = '" + modifierDetails + '\'' +
                    "}";
        }
    }
}
