/*
 * Holds one item together with its quantity, price, modifiers and assorted flags as a mutable
 * bean, filled either by the 39-argument constructor or by Gson from JSON. Fields marked @Expose
 * are the ones a Gson built with excludeFieldsWithoutExposeAnnotation reads and writes, under
 * their @SerializedName keys. Such a Gson skips the unannotated fields, such as taxOptionEnabled,
 * totalItem_Taxes and categoryId; a default Gson serializes them under their Java names. Prices
 * and quantities are held as String, so any arithmetic needs parsing by the caller. Each accessor
 * reads or writes exactly one field, and nothing relates fields to each other.
 */
package com.pelvora.milagro.PojoClass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no no-arg constructor, so Gson creates instances without running any constructor.
 * Fields absent from the JSON then stay null for object types and 0 or 0.0 for the int and double
 * fields.
 */
public class Item {
    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    /**
     * Filled from the constructor's printers argument in code, or from the JSON key printer when
     * Gson builds the object.
     */
    @Expose
    @SerializedName("printer")
    private String printer;

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    @Expose
    @SerializedName("specialInstruction")
    private String specialInstruction;

    public String getIsItemOutOfStock() {
        return isItemOutOfStock;
    }

    public void setIsItemOutOfStock(String isItemOutOfStock) {
        this.isItemOutOfStock = isItemOutOfStock;
    }

    /**
     * Of all the exposed fields, this is the only one the constructor never assigns. An Item built
     * in code therefore keeps null here until setIsItemOutOfStock is called.
     */
    @Expose
    @SerializedName("isItemOutOfStock")
    private String isItemOutOfStock;
    /**
     * Package-private and not exposed, so classes in this package can write it directly without
     * the setter, and an expose-only Gson ignores it.
     */
    String taxOptionEnabled;

    public String getModifiersNewName() {
        return modifiersNewName;
    }

    public void setModifiersNewName(String modifiersNewName) {
        this.modifiersNewName = modifiersNewName;
    }

    public String getModifiersNewId() {
        return modifiersNewId;
    }

    public void setModifiersNewId(String modifiersNewId) {
        this.modifiersNewId = modifiersNewId;
    }

    public String getModifiersNewPrice() {
        return modifiersNewPrice;
    }

    public void setModifiersNewPrice(String modifiersNewPrice) {
        this.modifiersNewPrice = modifiersNewPrice;
    }

    public String getModifiersNewAdded() {
        return modifiersNewAdded;
    }

    public void setModifiersNewAdded(String modifiersNewAdded) {
        this.modifiersNewAdded = modifiersNewAdded;
    }

    public String getModifiersToPrint() {
        return modifiersToPrint;
    }

    public String getOptionPriceWithOutMnyFrmt() {
        return optionPriceWithOutMnyFrmt;
    }

    public void setOptionPriceWithOutMnyFrmt(String optionPriceWithOutMnyFrmt) {
        this.optionPriceWithOutMnyFrmt = optionPriceWithOutMnyFrmt;
    }

    public String getModifiersPriceWthtMnyFrmt() {
        return modifiersPriceWthtMnyFrmt;
    }

    public void setModifiersPriceWthtMnyFrmt(String modifiersPriceWthtMnyFrmt) {
        this.modifiersPriceWthtMnyFrmt = modifiersPriceWthtMnyFrmt;
    }

    public void setModifiersToPrint(String modifiersToPrint) {
        this.modifiersToPrint = modifiersToPrint;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getModifierAdded() {
        return ModifierAdded;
    }

    public void setModifierAdded(String modifierAdded) {
        ModifierAdded = modifierAdded;
    }

    /**
     * Quantity is stored as text, so a null or non-numeric value fails only where a caller parses
     * it, not here.
     */
    @Expose
    @SerializedName("qtytaken")
    private String qtytaken;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("itemname")
    private String itemname;
    @Expose
    @SerializedName("itemprice")
    private String itemprice;
    /**
     * These four getters have no matching setters, so qtytaken, id, itemname and itemprice change
     * only through the constructor or Gson's reflective filling.
     */
    public String getQtytaken() { return qtytaken; }
    public Integer getId() { return id; }
    public String getItemname() { return itemname; }
    public String getItemprice() { return itemprice; }
    @Expose
    @SerializedName("modifier_name")
    private String modifier_name;
    @Expose
    @SerializedName("modifier_id")
    private String modifier_id;
    @Expose
    @SerializedName("item_image")
    private String item_image;
    @Expose
    @SerializedName("modifier_price")
    private String modifier_price;

    private String ModifierAdded;

    @Expose
    @SerializedName("itemTaxFlag")
    private String itemTaxFlag;
    /**
     * The modifiersNew* fields, together with modifiersNewQty below, are exposed separately from
     * the modifier_* fields; nothing here links or syncs the two groups.
     */
    @Expose
    @SerializedName("modifiersNewName")
    private String modifiersNewName;
    @Expose
    @SerializedName("modifiersNewId")
    private String modifiersNewId;
    @Expose
    @SerializedName("modifiersNewPrice")
    private String modifiersNewPrice;
    @Expose
    @SerializedName("modifiersNewAdded")
    private String modifiersNewAdded;

    /**
     * Unannotated, so an expose-only Gson neither reads nor writes these; they hold values
     * supplied in code through the constructor or setters.
     */
    private String modifiersToPrint;
    private Integer categoryId;
    /**
     * Two package-private fields in one declaration; the constructor sets both, and each has its
     * own getter and setter.
     */
    String optionPriceWithOutMnyFrmt,modifiersPriceWthtMnyFrmt;
    String isOption;
    String isModifier;
    String isDefault;

    String isNewDefault;
    String isNewModifier;
    String isNewOption;

    /**
     * Primitive doubles, so an unset total reads as 0.0 rather than null, and a missing total
     * looks the same as a zero total.
     */
    double totalItem_Taxes;
    double doubleTotalOptionAndModifierTax;

    String isWeighted;
    String weighItem;
    String selectedCups;

    /**
     * An int, unlike the String amounts around it, so it can hold whole numbers only.
     */
    int itemOpenAmount;
    String salePriceForMiscellenous;
    String nestedModifiersId;

    /**
     * The JSON key onHold differs from the field name, so renaming the field leaves the key
     * unchanged. As an Integer it stays null when the key is absent.
     */
    @Expose
    @SerializedName("onHold")
    private Integer itemOnHold;

    public String getIsDefault() {
        return isDefault;
    }

    @Expose
    @SerializedName("modifiersNewQty")
    private String modifiersNewQty;
    /**
     * Filled by the constructor's last argument, optionsQty, and read through getModifier_Qty,
     * whose spelling differs from the field name.
     */
    @Expose
    @SerializedName("modifier_qty")
    private String modifier_qty;
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
    public String getIsModifier() {
        return isModifier;
    }

    public void setIsModifier(String isModifier) {
        this.isModifier = isModifier;
    }

    public String getIsOption() {
        return isOption;
    }

    public void setIsOption(String isOption) {
        this.isOption = isOption;
    }

    public String getIsNewDefault() {
        return isNewDefault;
    }

    public void setIsNewDefault(String isNewDefault) {
        this.isNewDefault = isNewDefault;
    }


    public String getIsNewModifier() {
        return isNewModifier;
    }

    public void setIsNewModifier(String isNewModifier) {
        this.isNewModifier = isNewModifier;
    }

    public String getIsNewOption() {
        return isNewOption;
    }

    public void setIsNewOption(String isNewOption) {
        this.isNewOption = isNewOption;
    }

    public double getTotalItem_Taxes() {
        return totalItem_Taxes;
    }

    public void setTotalItem_Taxes(double totalItem_Taxes) {
        this.totalItem_Taxes = totalItem_Taxes;
    }

    public String getTaxOptionEnabled() {
        return taxOptionEnabled;
    }

    public void setTaxOptionEnabled(String taxOptionEnabled) {
        this.taxOptionEnabled = taxOptionEnabled;
    }

    public String getIsNewModifierTaxEnabled() {
        return isNewModifierTaxEnabled;
    }

    public void setIsNewModifierTaxEnabled(String isNewModifierTaxEnabled) {
        this.isNewModifierTaxEnabled = isNewModifierTaxEnabled;
    }

    String isNewModifierTaxEnabled;

    public double getDoubleTotalOptionAndModifierTax() {
        return doubleTotalOptionAndModifierTax;
    }

    public void setDoubleTotalOptionAndModifierTax(double doubleTotalOptionAndModifierTax) {
        this.doubleTotalOptionAndModifierTax = doubleTotalOptionAndModifierTax;
    }

    public String getIsWeighted() {
        return isWeighted;
    }

    public void setIsWeighted(String isWeighted) {
        this.isWeighted = isWeighted;
    }

    public String getWeighItem() {
        return weighItem;
    }

    public void setWeighItem(String weighItem) {
        this.weighItem = weighItem;
    }

    public String getNestedModifiersId() {
        return nestedModifiersId;
    }

    public void setNestedModifiersId(String nestedModifiersId) {
        this.nestedModifiersId = nestedModifiersId;
    }

    public String getSalePriceForMiscellenous() {
        return salePriceForMiscellenous;
    }

    public void setSalePriceForMiscellenous(String salePriceForMiscellenous) {
        this.salePriceForMiscellenous = salePriceForMiscellenous;
    }

    public String getSelectedCups() {
        return selectedCups;
    }

    public void setSelectedCups(String selectedCups) {
        this.selectedCups = selectedCups;
    }

    public int getItemOpenAmount() {
        return itemOpenAmount;
    }

    public void setItemOpenAmount(int itemOpenAmount) {
        this.itemOpenAmount = itemOpenAmount;
    }

    public Integer getItemOnHold() {
        return itemOnHold;
    }

    public void setItemOnHold(Integer itemOnHold) {
        this.itemOnHold = itemOnHold;
    }

    public String getModifiersNewQty() {
        return modifiersNewQty;
    }

    public void setModifiersNewQty(String modifiersNewQty) {
        this.modifiersNewQty = modifiersNewQty;
    }

    public String getModifier_Qty() {
        return modifier_qty;
    }

    public void setModifier_Qty(String modifier_qty) {
        this.modifier_qty = modifier_qty;
    }

    /**
     * Arguments are positional and most are String, so two adjacent Strings passed in swapped
     * order still compile and land in the wrong fields. The parameter order also differs from the
     * field declaration order.
     */
    public Item(String qtytaken, Integer id, String itemname, String itemprice, String modifier_name, String modifier_id, String modifier_price, String item_image, String itemTaxFlag, String modifierAdded, String modifiersNewName, String modifiersNewId, String modifiersNewPrice, String modifiersNewAdded,String modifiersToPrint, Integer categoryId,String optionPriceWithOutMnyFrmt,String modifiersPriceWthtMnyFrmt,String isDefault,String isModifier,String isOption,String isNewDefault,String isNewModifier,String isNewOption,double totalItem_Taxes,String taxOptionEnabled,String isNewModifierTaxEnabled,double doubleTotalOptionAndModifierTax,String isWeighteds,String weighItems,String selectedCups,int itemOpenAmount,String salePriceForMiscellenous,String nestedModifiersId,Integer itemOnHold,String specialInstructions,String printers,String modifiersNewQty,String optionsQty) {
        this.taxOptionEnabled=taxOptionEnabled;
        this.isNewModifierTaxEnabled=isNewModifierTaxEnabled;
        this.qtytaken = qtytaken;
        this.id = id;
        this.itemname = itemname;
        this.itemprice = itemprice;
        this.modifier_name = modifier_name;
        this.modifier_id= modifier_id;
        this.item_image= item_image;
        this.modifier_price= modifier_price;
        this.ModifierAdded= modifierAdded;
        this.itemTaxFlag=itemTaxFlag;
        this.modifiersNewName=modifiersNewName;
        this.modifiersNewId=modifiersNewId;
        this.modifiersNewPrice=modifiersNewPrice;
        this.modifiersNewAdded=modifiersNewAdded;
        this.modifiersToPrint=modifiersToPrint;
        this.categoryId=categoryId;
        this.optionPriceWithOutMnyFrmt=optionPriceWithOutMnyFrmt;
        this.modifiersPriceWthtMnyFrmt=modifiersPriceWthtMnyFrmt;
        // The parameters arrive as isDefault, isModifier, isOption but are assigned here in
        // reverse order. Each still goes to its own field, so the order of these lines does not
        // matter.
        this.isOption=isOption;
        this.isModifier=isModifier;
        this.isDefault=isDefault;
        this.isNewDefault=isNewDefault;
        this.isNewModifier=isNewModifier;
        this.isNewOption=isNewOption;

        this.totalItem_Taxes=totalItem_Taxes;
        this.doubleTotalOptionAndModifierTax=doubleTotalOptionAndModifierTax;

        // Several parameter names differ from their fields: isWeighteds, weighItems,
        // specialInstructions, printers and optionsQty. These assignments decide the mapping, not
        // the names.
        this.isWeighted=isWeighteds;
        this.weighItem=weighItems;
        this.selectedCups=selectedCups;
        this.itemOpenAmount=itemOpenAmount;
        this.salePriceForMiscellenous=salePriceForMiscellenous;
        this.nestedModifiersId=nestedModifiersId;
        this.itemOnHold=itemOnHold;
        this.specialInstruction =specialInstructions;
        this.printer =printers;
        this.modifiersNewQty=modifiersNewQty;
        this.modifier_qty=optionsQty;

    }

    public String getModifier_name() {
        return modifier_name;
    }

    public void setModifier_name(String modifier_name) {
        this.modifier_name = modifier_name;
    }

    public String getModifier_id() {
        return modifier_id;
    }

    public void setModifier_id(String modifier_id) {
        this.modifier_id = modifier_id;
    }

    public String getItem_image() {
        return item_image;
    }

    public void setItem_image(String item_image) {
        this.item_image = item_image;
    }

    public String getModifier_price() {
        return modifier_price;
    }

    public void setModifier_price(String modifier_price) {
        this.modifier_price = modifier_price;
    }

    public String getItemTaxFlag() {
        return itemTaxFlag;
    }

    public void setItemTaxFlag(String itemTaxFlag) {
        this.itemTaxFlag = itemTaxFlag;
    }

}
