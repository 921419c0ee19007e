/*
 * Groups one item line: a name, an instruction, a quantity, and the modifiers held twice, once as
 * a single string and once as a list of ModifierDetail. The two forms are set independently, so
 * nothing here keeps them in agreement.
 */
package com.pelvora.milagro.PojoClass;

import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;

import java.util.List;

public class BarModel {

    private String itemName;
    private String specialInstruction;
    private int qty;
    private String modifierDetails;
    private List<ModifierDetail> modifierDetailsList;

    public List<ModifierDetail> getModifierDetailsList() {
        return modifierDetailsList;
    }

    public void setModifierDetailsList(List<ModifierDetail> modifierDetailsList) {
        this.modifierDetailsList = modifierDetailsList;
    }

    /**
     * The parameter order differs from the field order: the special instruction comes first and
     * the item name second. The list reference is stored as passed, not copied.
     */
    public BarModel(String strSpecialInstruction, String strItemName, String strModifierDetail, int intQty, List<ModifierDetail> modifierDetailsLists) {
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
