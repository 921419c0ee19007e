/*
 * Holds the parsed reply for an item's options and modifiers, split into info, data and error
 * objects at the top level. Data lists OptionalNewItem options and standalone ModifiersNewItem
 * modifiers. Each option carries its own flat modifier list plus a list of Option_GroupModifier
 * groups, which in turn hold Option_Modifier entries. Besides the JSON-bound fields, the option
 * and modifier classes keep unannotated fields such as selection flags, counts, quantities and tax
 * values. An Expose-only Gson never fills these, so they hold only what their setters store, and
 * one object serves as both parsed data and working state.
 */
package com.pelvora.milagro.PojoClass.ResponseBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Item_Modifier {

    @SerializedName("info")
    @Expose
    private Info info;

    public void setData(Data data) {
        this.data = data;
    }

    @SerializedName("data")
    @Expose
    private Data data;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }
    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Maps to the empty Error class, so only whether an error object was present survives parsing.
     */
    @SerializedName("error")
    @Expose
    private Error error;

    /**
     * One option of the item. optionId and id are separate keys, both boxed, so either can be
     * null. taxApplicable and groupId are primitives and read as 0 when absent. salePrice and
     * doubleTaxOfOption are strings and need parsing before use in totals.
     */
    public class OptionalNewItem {

        @SerializedName("optionId")
        @Expose
        private Integer optionId;

        @SerializedName("salePrice")
        @Expose
        private String salePrice;

        @SerializedName("optionName")
        @Expose
        private String optionName;

        @SerializedName("taxApplicable")
        @Expose
        private int taxApplicable;

        @SerializedName("groupId")
        @Expose
        private int groupId;

        @SerializedName("doubleTaxOfOption")
        @Expose
        private String doubleTaxOfOption;

        @SerializedName("id")
        @Expose
        private Integer id;

        private Integer isDefaultOption=0;

        private Integer selectedCount=0;

        @SerializedName("itemchecked")
        @Expose
        private Integer itemchecked;

        public Integer getItemchecked() {
            return itemchecked;
        }

        public void setItemchecked(Integer itemchecked) {
            this.itemchecked = itemchecked;
        }

        public Integer getIsDefaultOption() {
            return isDefaultOption;
        }

        public void setIsDefaultOption(Integer isDefaultOption) {
            this.isDefaultOption = isDefaultOption;
        }

        public Integer getOptional() {
            return optional;
        }

        public void setOptional(Integer optional) {
            this.optional = optional;
        }

        public Integer getSelectedCount() {
            return selectedCount;
        }

        public void setSelectedCount(Integer selectedCount) {
            this.selectedCount = selectedCount;
        }

        private Integer optional=0;

        /**
         * Both lists hold Option_Modifier entries: modifier holds them directly, while
         * modifierGroupData nests them one level inside each group. Either list is null when its
         * key is missing.
         */
        @SerializedName("modifier")
        @Expose
        private List<Option_Modifier> modifier;

        @SerializedName("modifierGroupData")
        @Expose
        private List<Option_GroupModifier> modifierGroupData;

        /**
         * A boolean flag for the option itself with no Gson annotation. Option_Modifier keeps its
         * own selection flag as an int instead.
         */
        private boolean IsSelected;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getOptionId() {
            return optionId;
        }

        public void setOptionId(Integer optionId) {
            this.optionId = optionId;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getOptionName() {
            return optionName;
        }

        public void setOptionName(String optionName) {
            this.optionName = optionName;
        }

        public int getTaxApplicable() {
            return taxApplicable;
        }

        public void setTaxApplicable(int taxApplicable) {
            this.taxApplicable = taxApplicable;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getDoubleTaxOfOption() {
            return doubleTaxOfOption;
        }

        public void setDoubleTaxOfOption(String doubleTaxOfOption) {
            this.doubleTaxOfOption = doubleTaxOfOption;
        }

        public boolean isSelected() {
            return IsSelected;
        }

        public void setSelected(boolean selected) {
            IsSelected = selected;
        }

        public List<Option_Modifier> getModifier() {
            return modifier;
        }

        public void setModifier(List<Option_Modifier> modifier) {
            this.modifier = modifier;
        }

        public List<Option_GroupModifier> getModifierGroupData() {
            return modifierGroupData;
        }

        public void setModifierGroupData(List<Option_GroupModifier> modifierGroupData) {
            this.modifierGroupData = modifierGroupData;
        }

        /**
         * A named group holding its modifiers. groupId is boxed here although
         * OptionalNewItem.groupId is an int, so compare with equals, or unbox only after a null
         * check.
         */
        public class Option_GroupModifier {

            @SerializedName("groupName")
            @Expose
            private String groupName;

            @SerializedName("groupId")
            @Expose
            private Integer groupId;

            @SerializedName("modifier")
            @Expose
            private List<Option_Modifier> modifier;

            public Integer getGroupId() {
                return groupId;
            }

            public void setGroupId(Integer groupId) {
                this.groupId = groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public List<Option_Modifier> getModifier() {
                return modifier;
            }

            public void setModifier(List<Option_Modifier> modifier) {
                this.modifier = modifier;
            }

        }

        /**
         * One modifier under an option. The fields bound to JSON keys come from the server. The
         * unannotated ones (doubleActualTax, addModifier, IsSelected, qty, saleAfterTaxPrice,
         * ItemExtraAndAdded, AddNoExtraOnSide, ToPrint) get no value from an Expose-only Gson and
         * change only via their setters or, for qty, direct access.
         */
        public class Option_Modifier {

            @SerializedName("modifierName")
            @Expose
            private String modifierName;

            @SerializedName("id")
            @Expose
            private Integer id;

            @SerializedName("modifierId")
            @Expose
            private Integer modifierId;

            @SerializedName("salePrice")
            @Expose
            private String salePrice;

            @SerializedName("itemchecked")
            @Expose
            private Integer itemchecked;

            @SerializedName("isOptional")
            @Expose
            private Integer isOptional;

            @SerializedName("taxApplicable")
            @Expose
            private Integer taxApplicable;

            @SerializedName("groupId")
            @Expose
            private Integer groupId;

            @SerializedName("groupName")
            @Expose
            private String groupName;

            /**
             * Boxed, so it can be null. Unboxing it for arithmetic before a value has been stored
             * throws NullPointerException.
             */
            private Double doubleActualTax;
            /**
             * Its declared start value is -1, distinct from 0, so a check against -1 can tell an
             * untouched entry from one that was given 0.
             */
            private Integer addModifier = -1;

            /**
             * An int here, and isSelected() returns that int rather than a boolean, so callers
             * compare it with a number.
             */
            private int IsSelected;

            /**
             * minQty and maxQty arrive as strings. Parse them before comparing against qty, which
             * is an int.
             */
            @SerializedName("minQty")
            @Expose
            private String minQty;

            @SerializedName("maxQty")
            @Expose
            private String maxQty;

            public String getMinQty() {
                return minQty;
            }

            public void setMinQty(String minQty) {
                this.minQty = minQty;
            }

            public String getMaxQty() {
                return maxQty;
            }

            public void setMaxQty(String maxQty) {
                this.maxQty = maxQty;
            }

            public int getQty() {
                return qty;
            }

            public void setQty(int qty) {
                this.qty = qty;
            }

            /**
             * Has package access in addition to its getter and setter, so other classes in this
             * package can change it directly.
             */
            int qty = 0;

            public Integer getAddModifier() {
                return addModifier;
            }

            public void setAddModifier(Integer addModifier) {
                this.addModifier = addModifier;
            }

            public int isSelected() {
                return IsSelected;
            }

            public void setSelected(int selected) {
                IsSelected = selected;
            }

            private String saleAfterTaxPrice;

            public String getSaleAfterTaxPrice() {
                return saleAfterTaxPrice;
            }

            public void setSaleAfterTaxPrice(String saleAfterTaxPrice) {
                this.saleAfterTaxPrice = saleAfterTaxPrice;
            }

            public Double getDoubleActualTax() {
                return doubleActualTax;
            }

            public void setDoubleActualTax(Double doubleActualTax) {
                this.doubleActualTax = doubleActualTax;
            }


            private int ItemExtraAndAdded;

            public int getItemExtraAndAdded() {
                return ItemExtraAndAdded;
            }

            public void setItemExtraAndAdded(int itemExtraAndAdded) {
                ItemExtraAndAdded = itemExtraAndAdded;
            }


            private String AddNoExtraOnSide;

            public String getAddNoExtraOnSide() {
                return AddNoExtraOnSide;
            }

            public void setAddNoExtraOnSide(String addNoExtraOnSide) {
                AddNoExtraOnSide = addNoExtraOnSide;
            }

            private boolean ToPrint;

            public boolean isToPrint() {
                return ToPrint;
            }

            public void setToPrint(boolean toPrint) {
                ToPrint = toPrint;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getModifierId() {
                return modifierId;
            }

            public void setModifierId(Integer modifierId) {
                this.modifierId = modifierId;
            }

            public String getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(String salePrice) {
                this.salePrice = salePrice;
            }

            public Integer getItemchecked() {
                return itemchecked;
            }

            public void setItemchecked(Integer itemchecked) {
                this.itemchecked = itemchecked;
            }

            public Integer getIsOptional() {
                return isOptional;
            }

            public void setIsOptional(Integer isOptional) {
                this.isOptional = isOptional;
            }

            public String getModifierName() {
                return modifierName;
            }

            public void setModifierName(String modifierName) {
                this.modifierName = modifierName;
            }

            public Integer getTaxApplicable() {
                return taxApplicable;
            }

            public void setTaxApplicable(Integer taxApplicable) {
                this.taxApplicable = taxApplicable;
            }

            public Integer getGroupId() {
                return groupId;
            }

            public void setGroupId(Integer groupId) {
                this.groupId = groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

        }

    }

    /**
     * A standalone modifier listed under the data's "modifier" key. Unlike Option_Modifier, its
     * numeric fields are primitive ints, so a missing key reads as 0 rather than null, and a real
     * 0 cannot be told apart from an absent value.
     */
    public class ModifiersNewItem {

        @SerializedName("modifierName")
        @Expose
        private String modifierName;

        private boolean IsSelected;

        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("modifierId")
        @Expose
        private int modifierId;

        @SerializedName("salePrice")
        @Expose
        private String salePrice;

        @SerializedName("taxApplicable")
        @Expose
        private int taxApplicable;

        @SerializedName("itemchecked")
        @Expose
        private int itemchecked;

        @SerializedName("isOptional")
        @Expose
        private int isOptional;

        public int getTaxApplicable() {
            return taxApplicable;
        }

        public void setTaxApplicable(int taxApplicable) {
            this.taxApplicable = taxApplicable;
        }

        @SerializedName("groupId")
        @Expose
        private int groupId;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setItemchecked(int itemchecked) {
            this.itemchecked = itemchecked;
        }

        public int getItemchecked() {
            return itemchecked;
        }

        public void setModifierId(int modifierId) {
            this.modifierId = modifierId;
        }

        public int getModifierId() {
            return modifierId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setIsOptional(int isOptional) {
            this.isOptional = isOptional;
        }

        public int getIsOptional() {
            return isOptional;
        }

        public void setModifierName(String modifierName) {
            this.modifierName = modifierName;
        }

        public String getModifierName() {
            return modifierName;
        }

        public boolean isSelected() {
            return IsSelected;
        }

        public void setSelected(boolean selected) {
            IsSelected = selected;
        }

    }


    public class Data {

        public void setOptions(List<OptionalNewItem> options) {
            this.options = options;
        }

        @SerializedName("options")
        private List<OptionalNewItem> options;


        public List<OptionalNewItem> getOptions() {
            return options;
        }


        @SerializedName("modifier")
        private List<ModifiersNewItem> modifiers;

        public void setModifiers(List<ModifiersNewItem> modifiers) {
            this.modifiers = modifiers;
        }

        public List<ModifiersNewItem> getModifiers() {
            return modifiers;
        }

        /**
         * Builds its text from each list's own toString. The nested classes do not override
         * toString, so each element prints as its class name and hash code, and a null list prints
         * as null, e.g. Data{options = 'null',modifiers = '[]'}.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "options = '" + options + '\'' +
                    ",modifiers = '" + modifiers + '\'' +
                    "}";
        }
    }

    /**
     * Has no fields, so Gson drops the contents of the error object.
     */
    public class Error {

    }

    /**
     * Status text and numeric code of the reply. code is boxed and null when missing, so compare
     * it with equals or after a null check rather than with ==.
     */
    public class Info {

        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("code")
        @Expose
        private Integer code;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

    }

}
