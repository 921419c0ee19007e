/*
 * Shows a list of ModifiersForAddedItem rows in a RecyclerView and turns taps into quantity
 * changes, row colours and callbacks to a NewOptionModifierCLick listener. The adapter runs in one
 * mode, addModifier, set when it is built. In modes 0 and 2 the plus and minus icons are hidden
 * and a row tap goes straight to handleModifications; in other modes a tap first passes through
 * modifyQuantity. modifyQuantity stores the row's quantity in oldQuantity before writing the new
 * one, and handleModifications prices the row from oldQuantity, so the two must run in that order.
 * handleModifications then picks a style from the row's itemchecked value and reports removals and
 * additions to the listener, passing back the same list and optionId.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.ModifiersForAddedItem;
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.PojoClass.ModEnum;
import com.pelvora.milagro.R;

import java.util.List;

public class Modifier_AddNo_dialog_adapter_Option extends RecyclerView.Adapter<Modifier_AddNo_dialog_adapter_Option.ItemListHolder> {
    /**
     * Mode used for every row. 0 and 2 hide the quantity icons. 1, 4 and 5 each select their own
     * branch in modifyQuantity and handleModifications, and any other value falls through to the
     * branch that clears the quantity.
     */
    int addModifier = 0;
    NewOptionModifierCLick newModifierCLick;
    /**
     * Held by reference, so the quantity, selected and toPrint changes made here show up in the
     * caller's list, and that same list object goes back in every callback.
     */
    List<ModifiersForAddedItem> ModifierList;
    Context context;
    /**
     * Quantity the row had before the latest modifyQuantity call. handleModifications multiplies
     * the sale price and tax by it, so a REMOVE_6 callback can take back the amount that was
     * charged before the step.
     */
    int oldQuantity = 0;
    private AppUtils appUtils;
    private Constatnts constatnts;
    private Integer optionId;

    /**
     * The fragment is stored as the NewOptionModifierCLick listener, so Quick_Service_Fragment has
     * to implement that interface. optionId is not read here; it is only passed back through every
     * callback.
     */
    public Modifier_AddNo_dialog_adapter_Option(Context context, List<ModifiersForAddedItem> ModifierList, int addModifiers, Quick_Service_Fragment quick_service_fragment, Integer optionId) {
        this.context = context;
        this.ModifierList = ModifierList;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        this.addModifier = addModifiers;
        this.newModifierCLick = quick_service_fragment;
        this.optionId = optionId;
    }

    @Override
    public ItemListHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._add_no_modifier_recy_items, parent, false);
        ItemListHolder dataObjectHolder = new ItemListHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final ItemListHolder holder, final int position) {
        try {
            // If getSalePrice cannot be parsed as a double, the exception skips the rest of the
            // bind, including the click listeners, because the catch below discards it.
            holder.btnNoModifierMoney.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(ModifierList.get(position).getSalePrice())));
            holder.btnNoModifierText.setText(ModifierList.get(position).getModifierName());
            holder.tvCatNumber.setText("" + (ModifierList.get(position).getQty()));

            // Modes 0 and 2 have no quantity stepping, so the icons are hidden but still take up
            // space. INVISIBLE keeps the row layout the same in every mode.
            if (addModifier == 0 || addModifier == 2) {
                holder.plus.setVisibility(View.INVISIBLE);
                holder.minus.setVisibility(View.INVISIBLE);
            } else {
                holder.plus.setVisibility(View.VISIBLE);
                holder.minus.setVisibility(View.VISIBLE);

            }

            // Tapping the row works like plus in stepping modes. In modes 0 and 2 it skips
            // modifyQuantity, which leaves oldQuantity unchanged, so the default pricing branch in
            // handleModifications reloads it from the current quantity.
            holder.relativeAddNoModifier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (addModifier == 0 || addModifier == 2) {
                        handleModifications(holder, position, false);

                    } else {
                        modifyQuantity(position, holder, true, addModifier);
                        Log.e("HOLDER PLUS_ " + position, " QTY " + ModifierList.get(position).getQty());
                        handleModifications(holder, position, true);
                    }
                }
            });


            // position is the value captured at bind time. The listeners use it to find the list
            // entry, so they stay correct only while that entry stays at that index.
            holder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyQuantity(position, holder, true, addModifier);
                    Log.e("HOLDER PLUS " + position, " QTY " + ModifierList.get(position).getQty());
                    handleModifications(holder, position, true);
                }
            });


            holder.minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The guard checks the stored quantity before the step. At 0 it shows a toast
                    // and changes neither the quantity nor the styling, and at 1 or more the
                    // mode's own step is applied.
                    if (ModifierList.get(position).getQty() > 0) {
                        modifyQuantity(position, holder, false, addModifier);
                        Log.e("HOLDER minus " + position, " QTY " + ModifierList.get(position).getQty());
                        handleModifications(holder, position, false);
                    } else {
                        appUtils.showToast(context, "Quantity cannot be negative");
                    }
                }
            });


            // Each bind copies itemchecked into selected and styles the row: 1 green, 2 red, 4
            // extra, 5 on-side, and anything else plain with selected set to 3.
            // handleModifications later reads selected to tell how the row was last drawn.
            if (ModifierList.get(position).getItemchecked() == 1) {
                setBackground(holder, BK_COLOR._green_border_rect);
                ModifierList.get(position).setSelected(1);
                setTextBackground(holder, TXT_COLOR.reserved);
            } else if (ModifierList.get(position).getItemchecked() == 2) {
                setBackground(holder, BK_COLOR._red_border_rect);
                ModifierList.get(position).setSelected(2);
                setTextBackground(holder, TXT_COLOR.table_border_red);

            } else if (ModifierList.get(position).getItemchecked() == 4) {
                setTextBackground(holder, TXT_COLOR.extracolorcode);
                setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);
                ModifierList.get(position).setSelected(4);

            } else if (ModifierList.get(position).getItemchecked() == 5) {
                setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);
                ModifierList.get(position).setSelected(5);

            } else {
                setBackground(holder, BK_COLOR._modifire_dialog_rect);
                ModifierList.get(position).setSelected(3);
                setTextBackground(holder, TXT_COLOR.black_blue);
            }
        } catch (Exception e) {
            // Any exception thrown while binding is caught and its message dropped, so a failed
            // bind leaves the row partly filled rather than crashing the list.
            e.getMessage();
        }
    }

    /**
     * Passes every argument through to the listener unchanged. The addModifier argument here is
     * the action being reported (for example 2 or REMOVE_6), not always the adapter's own mode.
     */
    void notifyOnNewOptionModifierClick(String ItemCost, boolean isSelectedItem, Double doubleActualTax, Integer modifierId, int position, int isOptional, int addModifier, List<ModifiersForAddedItem> modifierList, Integer optionId) {
        newModifierCLick.onNew_OptionModifierClick(ItemCost, isSelectedItem, doubleActualTax, modifierId, position, isOptional, addModifier, modifierList, optionId);
    }

    /**
     * Every message goes to the error log level under the tag "-".
     */
    private void makeLog(String x) {
        Log.e("-", "" + x);
    }

    /**
     * Works out the new quantity from the mode, the row's itemchecked state and the button
     * direction, then stores it through SetQuantity. When the row is in a different state from the
     * mode, the quantity is reset to that mode's starting value instead of being stepped.
     */
    private void modifyQuantity(int position, ItemListHolder holder, boolean isPlusClicked, int addModifier) {
        makeLog("ADD MODIFIER IS " + addModifier);
        int quantity = 0;
        // Saved before the new value is written, so handleModifications can price what the row
        // held before this tap.
        oldQuantity = ModifierList.get(position).getQty();
        int qty = ModifierList.get(position).getQty();
        int selected = ModifierList.get(position).getItemchecked();
        // Add mode: rows in state 1 or with no state step by 1, and rows that were extra (4) or
        // on-side (5) restart at 1. For example, quantity 3 in state 4 becomes 1.
        if (addModifier == ModEnum.ADD_1.getValue()) {
            if (selected == 1) {
                if (isPlusClicked)
                    quantity = qty + 1;
                else
                    quantity = qty - 1;
            } else if (selected == 4 || selected == 5) {
                quantity = 1;
            } else {
                if (isPlusClicked)
                    quantity = qty + 1;
                else
                    quantity = qty - 1;
            }
            } else if (addModifier == ModEnum.DOUBLE_4.getValue()) {
                // Double mode steps in twos. Rows in state 1 or 5 are set to 2, and rows in state
                // 4 or with no state move by 2, so quantity 2 with plus becomes 4 and with minus
                // becomes 0.
                if (selected == 1) {
                    quantity = 2;
                } else if (selected == 4) {
                    if (!isPlusClicked)
                        quantity = qty - 2;
                    else
                        quantity = qty + 2;
                } else if (selected == 5) {
                    quantity = 2;
                } else {
                    if (!isPlusClicked)
                        quantity = qty - 2;
                    else
                        quantity = qty + 2;
                }
            } else if (addModifier == ModEnum.SIDE_5.getValue()) {
                // Side mode: rows already on-side (5) or with no state step by 1, and rows in
                // state 4 or 1 restart at 1.
                if (selected == 5) {
                    if (isPlusClicked)
                        quantity = qty + 1;
                    else
                        quantity = qty - 1;
                } else if (selected == 4 || selected == 1) {
                    quantity = 1;
                } else {
                    if (isPlusClicked)
                        quantity = qty + 1;
                    else
                        quantity = qty - 1;
                }
            } else {
                // Any other mode steps by 1 in the clicked direction.
                if (isPlusClicked) {
                    quantity = qty + 1;
                } else {
                    quantity = qty - 1;
                }
            }

        SetQuantity(position, holder, quantity);
    }

    /**
     * Updates both the model and this holder's label. No notify call is made, so only the tapped
     * row is redrawn.
     */
    private void SetQuantity(int position, ItemListHolder holder, int quantity) {
        ModifierList.get(position).setQty(quantity);
        holder.tvCatNumber.setText("" + (quantity));
    }

    /**
     * Prices the row from oldQuantity, then uses the mode and the row's itemchecked state to set
     * colours and toPrint and to send one or two callbacks. When the row moves into a new state, a
     * REMOVE_6 callback with the old total usually comes before the callback that adds the new
     * one.
     */
    private void handleModifications(ItemListHolder holder, int position, boolean isPlusclicked) {
        String modifierPrice = String.valueOf(0d);
        double modifiersPrice = 0;
        Double modifiersTax = 0D;

        try {
            // Price and tax are read at holder.getAdapterPosition(), while everything else uses
            // the bind-time position. For example, sale price "2.50" and tax 0.10 with oldQuantity
            // 2 give modifierPrice "5.0" and taxTotal 0.2.
            switch (addModifier) {
                case 1:
                    modifiersPrice = Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice()) * oldQuantity;
                    modifiersTax = ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax() * oldQuantity;
                    break;
                case 4:
                    modifiersPrice = Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice()) * oldQuantity;
                    modifiersTax = ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax() * oldQuantity;
                    break;
                case 5:
                    modifiersPrice = Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice()) * oldQuantity;
                    modifiersTax = ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax() * oldQuantity;
                    break;

                default:
                    // The assignment inside the expression reloads oldQuantity from the current
                    // quantity, so in modes that skip modifyQuantity the price reflects what the
                    // row holds right now.
                    modifiersPrice = Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice()) * (oldQuantity = ModifierList.get(position).getQty());
                    modifiersTax = ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax() * oldQuantity;

                    break;
            }

            modifierPrice = String.valueOf(modifiersPrice);
            Double taxTotal = modifiersTax;


            // Add mode, starting from the row's current state.
            if (addModifier == 1) {
                if (ModifierList.get(position).getItemchecked() == 1) {
                    makeLog("1==1");
                    // After a step that reaches 0 or less, a required row (isOptional 0) goes back
                    // to plain and toPrint false, and an optional row turns red with toPrint true.
                    // Either way the callback reports the row as unselected with action 2. Above
                    // 0, the callback passes the plus flag and reports addModifier for plus or 2
                    // for minus.
                    if (ModifierList.get(position).getQty() <= 0) {
                        if (ModifierList.get(position).getIsOptional() == 0) {
                            setBackground(holder, BK_COLOR._modifire_dialog_rect);
                            ModifierList.get(position).setToPrint(false);
                            setTextBackground(holder, TXT_COLOR.black_blue);
                        } else {
                            setBackground(holder, BK_COLOR._red_border_rect);
                            ModifierList.get(position).setToPrint(true);
                            setTextBackground(holder, TXT_COLOR.table_border_red);
                        }
                        notifyOnNewOptionModifierClick(String.valueOf(ModifierList.get(position).getSalePrice()), false, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList, optionId);
                    } else
                        notifyOnNewOptionModifierClick(String.valueOf(ModifierList.get(position).getSalePrice()), isPlusclicked, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), isPlusclicked ? addModifier : 2, ModifierList, optionId);
                } else if (ModifierList.get(position).getItemchecked() == 4) {
                    makeLog("1==4");
                    // Each of the four 0/1 combinations of isOptional and itemExtraAndAdded gets
                    // the same green style and the same REMOVE_6 callback for the old extra total.
                    // Other values skip both and go straight to the add callback.
                    if (ModifierList.get(position).getIsOptional() == 0 && ModifierList.get(position).getItemExtraAndAdded() == 0) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, optionId);
                    } else if (ModifierList.get(position).getIsOptional() == 0 && ModifierList.get(position).getItemExtraAndAdded() == 1) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, optionId);
                    } else if (ModifierList.get(position).getIsOptional() == 1 && ModifierList.get(position).getItemExtraAndAdded() == 1) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, optionId);
                    } else if (ModifierList.get(position).getIsOptional() == 1 && ModifierList.get(position).getItemExtraAndAdded() == 0) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, optionId);
                    }
                    // After the old extra amount is removed, the row is added back at one unit's
                    // sale price in add mode.
                    notifyOnNewOptionModifierClick(String.valueOf(ModifierList.get(position).getSalePrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, optionId);

                } else if (ModifierList.get(position).getItemchecked() == 5) {
                    makeLog("1==5");
                    // A row that was on-side becomes a normal addition: the old on-side total is
                    // removed, then one unit is added.
                    setBackground(holder, BK_COLOR._green_border_rect);
                    setTextBackground(holder, TXT_COLOR.reserved);
                    notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, optionId);
                    notifyOnNewOptionModifierClick(String.valueOf(ModifierList.get(position).getSalePrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, optionId);
                } else {
                    makeLog("1==else");
                    setBackground(holder, BK_COLOR._green_border_rect);
                    setTextBackground(holder, TXT_COLOR.reserved);
                    // Both isOptional branches do the same thing. The add callback is sent only
                    // when the row was not last drawn as extra (selected 4).
                    if (ModifierList.get(position).getIsOptional() == 0) {
                        if (ModifierList.get(position).isSelected() != 4) {
                            notifyOnNewOptionModifierClick(String.valueOf(ModifierList.get(position).getSalePrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, optionId);
                        }
                    } else {
                        if (ModifierList.get(position).isSelected() != 4) {
                            notifyOnNewOptionModifierClick(String.valueOf(ModifierList.get(position).getSalePrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, optionId);
                        }
                    }
                }
            } else if (addModifier == 4) {
                // Double mode charges twice the unit price and tax per callback. For example, sale
                // price 1.5 gives itemCost 3.0.
                double itemCost = Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice());
                itemCost = itemCost * 2;
                Double taxAmount = ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax();
                taxAmount = taxAmount * 2;
                if (ModifierList.get(position).getItemchecked() == 1) {
                    // A plain added row becomes extra only if it was not already drawn as extra.
                    // The single-unit total is removed, then the doubled cost is added and the row
                    // gets the extra colours.
                    if (ModifierList.get(position).isSelected() != 4) {
                        makeLog("4==1");
                        notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, optionId);
                        notifyOnNewOptionModifierClick(String.valueOf(itemCost), true, taxAmount, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, optionId);
                        setTextBackground(holder, TXT_COLOR.extracolorcode);
                        setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);
                    }
                } else if (ModifierList.get(position).getItemchecked() == 4) {
                    makeLog("4==4");
                    // Already extra: the doubled cost is reported with the plus flag, as
                    // addModifier on plus or 2 on minus.
                    notifyOnNewOptionModifierClick(String.valueOf(itemCost), isPlusclicked, taxAmount, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), isPlusclicked ? addModifier : 2, ModifierList, optionId);
                    if (ModifierList.get(position).getQty() <= 0) {
                        if (ModifierList.get(position).getIsOptional() == 0) {
                            setBackground(holder, BK_COLOR._modifire_dialog_rect);
                            ModifierList.get(position).setToPrint(false);
                            setTextBackground(holder, TXT_COLOR.black_blue);
                        } else {
                            // An optional row that drops to 0 or below falls back to quantity 1 as
                            // a plain addition, reported with action 1 at the single-unit price. A
                            // required row instead goes to the plain style with toPrint false.
                            SetQuantity(position, holder, 1);
                            setBackground(holder, BK_COLOR._green_border_rect);
                            setTextBackground(holder, TXT_COLOR.reserved);
                            notifyOnNewOptionModifierClick(String.valueOf(ModifierList.get(position).getSalePrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 1, ModifierList, optionId);
                        }
                    }
                } else if (ModifierList.get(position).getItemchecked() == 5) {
                    makeLog("4==5");
                    // An on-side row is switched to extra, unless it was already drawn as extra.
                    // The old on-side total is removed and the doubled cost is added.
                    if (ModifierList.get(position).isSelected() != 4) {
                        ModifierList.get(position).setToPrint(true);
                        notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, optionId);
                        notifyOnNewOptionModifierClick(String.valueOf(itemCost), true, taxAmount, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, optionId);
                        setTextBackground(holder, TXT_COLOR.extracolorcode);
                        setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);
                    }
                } else {
                    // A row with no state becomes extra straight away, with no removal callback
                    // because nothing was charged for it yet.
                    setTextBackground(holder, TXT_COLOR.extracolorcode);
                    setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);
                    notifyOnNewOptionModifierClick(String.valueOf(itemCost), true, taxAmount, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, optionId);
                    ModifierList.get(position).setToPrint(true);
                }
            } else if (addModifier == 5) {
                if (ModifierList.get(position).getItemchecked() == 1) {
                    makeLog("5==1");
                    // In side mode a plain added row moves to on-side only when selected is also
                    // 1. The old total is removed, then one unit is re-added in side mode.
                    if (ModifierList.get(position).isSelected() == 1) {
                        ModifierList.get(position).setToPrint(true);
                        setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                        setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);
                        notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, optionId);
                        notifyOnNewOptionModifierClick(String.valueOf(ModifierList.get(position).getSalePrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, optionId);
                    }
                } else if (ModifierList.get(position).getItemchecked() == 5) {
                    makeLog("5==5");
                    // Already on-side: the step is reported at the single-unit price, as
                    // addModifier on plus or 2 on minus.
                    notifyOnNewOptionModifierClick(String.valueOf(ModifierList.get(position).getSalePrice()), isPlusclicked, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), isPlusclicked ? addModifier : 2, ModifierList, optionId);
                    if (ModifierList.get(position).getQty() <= 0) {
                        if (ModifierList.get(position).getIsOptional() == 0) {
                            setBackground(holder, BK_COLOR._modifire_dialog_rect);
                            ModifierList.get(position).setToPrint(true);
                            setTextBackground(holder, TXT_COLOR.black_blue);
                        } else {
                            // An optional row that reaches 0 gets only the green text colour. Its
                            // background is left unchanged, and it is re-added as a plain addition
                            // with action 1.
                            setTextBackground(holder, TXT_COLOR.reserved);
                            notifyOnNewOptionModifierClick(String.valueOf(ModifierList.get(position).getSalePrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 1, ModifierList, optionId);
                        }
                    }
                } else if (ModifierList.get(position).getItemchecked() == 4) {
                    makeLog("5==4");
                    // An extra row moves to on-side: the extra total is removed and one unit is
                    // added in side mode.
                    ModifierList.get(position).setToPrint(true);
                    notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, optionId);
                    notifyOnNewOptionModifierClick(String.valueOf(ModifierList.get(position).getSalePrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, optionId);

                    setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                    setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);
                } else {
                    makeLog("5==else");
                    // A row with no state becomes on-side with one add callback and no removal.
                    setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                    setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);
                    ModifierList.get(position).setToPrint(true);
                    notifyOnNewOptionModifierClick(String.valueOf(ModifierList.get(position).getSalePrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, optionId);

                }

            } else {
                // Any other mode clears the quantity and marks a selected modifier as removed
                SetQuantity(position, holder, 0);

                // The pricing switch above ran before the quantity was cleared, so the removal
                // uses the quantity from before this tap: quantity 3 at 2.0 sends "6.0". Each
                // branch needs the drawn state (selected) to match itemchecked.
                if (ModifierList.get(position).getItemchecked() == 4 && ModifierList.get(position).isSelected() == 4) {
                    ModifierList.get(position).getItemExtraAndAdded().intValue();
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList, optionId);
                } else if (ModifierList.get(position).getItemchecked() == 1 && ModifierList.get(position).isSelected() == 1) {
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList, optionId);

                } else if (ModifierList.get(position).getItemchecked() == 5 && ModifierList.get(position).isSelected() == 5) {
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList, optionId);

                } else if (ModifierList.get(position).getIsOptional() == 1 && (ModifierList.get(position).getItemchecked() == 4 || ModifierList.get(position).getItemchecked() == 1)) {
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifyOnNewOptionModifierClick(modifierPrice, false, taxTotal, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList, optionId);
                }
            }
        } catch (Exception e) {
            // A failed parse or lookup ends the handling, and any callbacks already sent stay
            // sent.
            e.getMessage();
        }
    }

    /**
     * Maps the enum to the drawable of the same name and sets it as the row background. If
     * newDrawable is still null after the switch, the existing background is kept.
     */
    private void setBackground(ItemListHolder holder, BK_COLOR backgroundColor) {
        Drawable newDrawable = null;
        switch (backgroundColor) {
            case _red_border_rect:
                newDrawable = context.getResources().getDrawable(R.drawable._red_border_rect);
                break;
            case _onside_border_rect_withoutcornew:
                newDrawable = context.getResources().getDrawable(R.drawable._onside_border_rect_withoutcornew);
                break;
            case black_border_rect:
                newDrawable = context.getResources().getDrawable(R.drawable.black_border_rect);
                break;
            case _extra_border_rect_withoutcornew:
                newDrawable = context.getResources().getDrawable(R.drawable._extra_border_rect_withoutcornew);
                break;
            case _green_border_rect:
                newDrawable = context.getResources().getDrawable(R.drawable._green_border_rect);
                break;
            case _modifire_dialog_rect:
                newDrawable = context.getResources().getDrawable(R.drawable._modifire_dialog_rect);
                break;
        }
        if (newDrawable != null)
            holder.relativeAddNoModifier.setBackground(newDrawable);
    }

    /**
     * Maps the enum to the colour resource of the same name, falling back to gray, and paints both
     * the price text and the layout around it.
     */
    private void setTextBackground(ItemListHolder holder, TXT_COLOR textColor) {
        int color = R.color.gray;
        switch (textColor) {
            case reserved:
                color = R.color.reserved;
                break;
            case table_border_red:
                color = R.color.table_border_red;
                break;
            case extracolorcode:
                color = R.color.extracolorcode;
                break;
            case onsidecolorcode:
                color = R.color.onsidecolorcode;
                break;
            case black_blue:
                color = R.color.black_blue;
                break;
            default:
                color = R.color.gray;
        }
        Log.e("SWTICHING COLOR", "yep");
        holder.btnNoModifierMoney.setBackgroundColor(context.getResources().getColor(color));
        holder.layoutModifierMoney.setBackgroundColor(context.getResources().getColor(color));

    }


    @Override
    public int getItemCount() {
        // One row per list entry. The list is never copied, so changes to it are seen on the next
        // layout.
        return ModifierList.size();
    }

    /**
     * Finds the row's views once by id so binding and clicks can reach them without searching the
     * view again.
     */
    class ItemListHolder extends RecyclerView.ViewHolder {
        TextView btnNoModifierText, btnNoModifierMoney, tvCatNumber;
        LinearLayout   layoutModifierMoney;
        ImageView minus, plus;
        ConstraintLayout relativeAddNoModifier;

        public ItemListHolder(View view) {
            super(view);
            btnNoModifierText = (TextView) view.findViewById(R.id.btnNoModifierText);
            btnNoModifierMoney = (TextView) view.findViewById(R.id.btnNoModifierMoney);
            layoutModifierMoney = (LinearLayout) view.findViewById(R.id.layoutModifierMoney);
            relativeAddNoModifier = (ConstraintLayout) view.findViewById(R.id.relativeAddNoModifier);
            tvCatNumber = (TextView) view.findViewById(R.id.tvCatNumber);
            minus = (ImageView) view.findViewById(R.id.minus);
            plus = (ImageView) view.findViewById(R.id.plus);
        }
    }

    /**
     * Each constant is named after the colour resource that setTextBackground applies for it.
     */
    enum TXT_COLOR {
        reserved,
        table_border_red,
        extracolorcode,
        onsidecolorcode,
        black_blue
    }

    /**
     * Each constant is named after the drawable resource that setBackground applies for it.
     */
    enum BK_COLOR {
        black_border_rect,
        _onside_border_rect_withoutcornew,
        _extra_border_rect_withoutcornew,
        _red_border_rect,
        _green_border_rect,
        _modifire_dialog_rect
    }

    /**
     * Called once or twice per tap. isSelectedItem false together with action 2 or REMOVE_6 takes
     * ItemCost and the tax off the item, and true adds them; modifierList is the adapter's own
     * list.
     */
    public interface NewOptionModifierCLick {
        void onNew_OptionModifierClick(String ItemCost, boolean isSelectedItem, Double doubleActualTax, Integer modifierId, int position, int isOptional, int addModifier, List<ModifiersForAddedItem> modifierList, Integer optionId);
    }
}
