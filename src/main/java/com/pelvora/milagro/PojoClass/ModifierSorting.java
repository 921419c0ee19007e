/*
 * Holds one modifier line of an item (name, cost, printable text and a quantity string) and
 * derives display values from it. getFormattedModifierName, getFormattedModifierCost and
 * getFormattedModifierQty all read qty, where "-1" marks a modifier with no quantity. None of them
 * changes a field, so they can be called in any order.
 */
package com.pelvora.milagro.PojoClass;

import android.util.Log;

public class ModifierSorting {
    String modifierName,modifeirCost,modifierToPrint;
    /**
     * Starts as an empty string, so the formatting methods skip the quantity until it is set; the
     * constructor can still replace it with null, which all three methods check for.
     */
    String qty = "";

    public String getModifierName() {
        return modifierName;
    }

    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    public String getModifeirCost() {
        return modifeirCost;
    }

    public void setModifeirCost(String modifeirCost) {
        this.modifeirCost = modifeirCost;
    }

    public String getModifierToPrint() {
        return modifierToPrint;
    }

    public void setModifierToPrint(String modifierToPrint) {
        this.modifierToPrint = modifierToPrint;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
    public String getFormattedModifierName()
    {
        String formattedName = modifierName;

        // Example: name "Cheese" with qty "2" gives "Cheese x 2"; a qty that is null, empty or
        // contains "-1" leaves the name unchanged.
        if(qty!=null && !qty.isEmpty() && !qty.trim().contains("-1")){

            formattedName = formattedName + " x " + qty;
        }

        return formattedName;
    }
    public String getFormattedModifierCost()
    {
        String formattedprice = modifeirCost;

        // The cost is blanked only when the trimmed qty equals "-1" and the cost is null, "0",
        // "0.0" or "0.00". So qty "-1" with cost "0.00" gives "", while qty "2" with cost "0.00"
        // keeps "0.00".
        if(qty!=null && qty.trim().equalsIgnoreCase("-1")){

            if(modifeirCost == null || modifeirCost.equalsIgnoreCase("0.0") || modifeirCost.equalsIgnoreCase("0.00") || modifeirCost.equalsIgnoreCase("0")){

                formattedprice = "";
            }

        }

        return formattedprice;
    }

    public int getFormattedModifierQty()
    {
        // The default of 1 covers a qty that is null, empty, contains "-1", equals "0" or fails to
        // parse. A parse error is logged and swallowed, so "abc" gives 1 and " 3 " gives 3.
        int formattedModifierQty = 1;

        try {

            if(qty!=null && !qty.isEmpty() && !qty.trim().contains("-1") && !qty.trim().equals("0")){

                formattedModifierQty = Integer.parseInt(qty.trim());

            }
        }
        catch (Exception ex){Log.d("Except ",""+ex.getMessage());}

        return formattedModifierQty;
    }

    public ModifierSorting(String modifierName, String modifeirCost, String modifierToPrint, String qty) {
        this.modifierName = modifierName;
        this.modifierToPrint = modifierToPrint;
        this.modifeirCost = modifeirCost;
        this.qty = qty;
    }
}
