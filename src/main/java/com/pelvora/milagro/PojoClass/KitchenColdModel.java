/*
 * Holds one item line: name, quantity, special instruction and modifiers. The modifiers are kept
 * twice, once as a single text string and once as a list of ModifierDetail, and nothing keeps the
 * two consistent, so a caller updating one must update the other.
 */
package com.pelvora.milagro.PojoClass;

import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;

import java.util.List;

public class KitchenColdModel {

    public List<ModifierDetail> getModifierDetailsList() {
        return modifierDetailsList;
    }

    public void setModifierDetailsList(List<ModifierDetail> modifierDetailsList) {
        this.modifierDetailsList = modifierDetailsList;
    }

    private List<ModifierDetail> modifierDetailsList;
    private String itemName;
    private String specialInstruction;
    private int qty;
    private String modifierDetails;

    /**
     * Argument order is instruction, name, modifier text, quantity, list, which differs from the
     * field order. The list reference is stored as given, so later changes to the caller's list
     * show up here.
     */
    public KitchenColdModel(String strSpecialInstruction, String strItemName, String strModifierDetail, int intQty, List<ModifierDetail> modifierDetailsLists) {
        this.specialInstruction = strSpecialInstruction;
        this.itemName = strItemName;
        this.modifierDetails = strModifierDetail;
        this.modifierDetailsList = modifierDetailsLists;
        this.qty = intQty;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getQty() {
        return qty;
    }

    public void setModifierDetails(String modifierDetails) {
        this.modifierDetails = modifierDetails;
    }

    public String getModifierDetails() {
        return modifierDetails;
    }
}
