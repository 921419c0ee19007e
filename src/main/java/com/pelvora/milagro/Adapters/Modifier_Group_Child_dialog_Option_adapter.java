/*
 * Shows a modifier group's options as rows with price, name and quantity, and turns taps into
 * quantity changes, colour changes and callbacks to the fragment that created the adapter. A row
 * tap or plus tap first runs modifyQuantity, which records the previous quantity in oldQuantity
 * and writes the new one. It then runs handleModifications, which picks a branch from the
 * adapter-wide mode (addModifier) and the item's itemchecked and isSelected values. That branch
 * recolours the row and calls the listener, often first with the old cost to withdraw an entry and
 * then with the new price to add one. The order matters because handleModifications prices
 * removals with oldQuantity, which only modifyQuantity refreshes in modes 1, 4 and 5. Item state
 * (qty, selected, toPrint, on-side text) is written directly on the shared list objects, and the
 * same list is passed to every callback.
 */
package com.pelvora.milagro.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.PojoClass.ModEnum;
import com.pelvora.milagro.PojoClass.ResponseBody.Item_Modifier;
import com.pelvora.milagro.R;

import java.util.List;

/**
 * Holds the caller's list rather than a copy, so quantity and flag changes made here are visible
 * to the fragment, which receives that same list in each callback.
 */
public class Modifier_Group_Child_dialog_Option_adapter extends RecyclerView.Adapter<Modifier_Group_Child_dialog_Option_adapter.ItemListHolder> {

    Context context;
    List<Item_Modifier.OptionalNewItem.Option_Modifier> ModifierList;
    private AppUtils appUtils;
    private Constatnts constatnts;
    /**
     * Mode for every row. Modes 0 and 2 hide the steppers and make a row tap zero the quantity.
     * Modes 1, 4 and 5 each have their own branch in handleModifications, and any other value
     * takes the same final branch as 0 and 2.
     */
    int addModifier = 0;
    /**
     * Quantity before the latest modifyQuantity call. Example: with sale price "2.50" and a
     * quantity going from 3 to 4, the removal cost sent is 2.5 × 3 = "7.5".
     */
    int oldQuantity = 0;
    /**
     * Passed unchanged to every listener call so the receiver knows which option group the row
     * belongs to.
     */
    private Integer optionId;

    /**
     * Each constant maps to the drawable with the same name in setBackground.
     */
    enum BK_COLOR{black_border_rect,_onside_border_rect_withoutcornew,_extra_border_rect_withoutcornew,_red_border_rect,_green_border_rect}

    /**
     * Each constant maps to the colour resource with the same name in setTextBackground.
     */
    enum TXT_COLOR{reserved,table_border_red,extracolorcode,onsidecolorcode,black_blue}

    /**
     * Receives every notification. It is the fragment passed to the constructor.
     */
    NewModifierGroupChildCLick_Option modifierGroupChildAddSelectionInterface;

    /**
     * The fragment argument is stored as the listener, so Quick_Service_Fragment must implement
     * NewModifierGroupChildCLick_Option for this assignment to compile.
     */
    public Modifier_Group_Child_dialog_Option_adapter(Context context, List<Item_Modifier.OptionalNewItem.Option_Modifier> modifierList, int addModifier, Quick_Service_Fragment quick_service_fragment, Integer optionId) {
        this.context = context;
        ModifierList = modifierList;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        this.addModifier = addModifier;
        this.modifierGroupChildAddSelectionInterface=quick_service_fragment;
        this.optionId = optionId;
    }

    @Override
    public ItemListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but does not attach, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout._add_no_modifier_recy_items, parent, false);
        return new ItemListHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ItemListHolder holder, final int position) {
        try {
            // The price shown is the after-tax price parsed as a double. A null or non-numeric
            // value throws here, and the catch below then skips the rest of the binding for this
            // row.
            holder.btnNoModifierMoney.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(ModifierList.get(position).getSaleAfterTaxPrice())));
            holder.btnNoModifierText.setText(ModifierList.get(position).getModifierName());
            holder.tvCatNumber.setText("" + ModifierList.get(position).getQty());

            // INVISIBLE rather than GONE keeps the stepper space, so rows line up across modes.
            if (addModifier == 0 || addModifier == 2) {
                holder.plus.setVisibility(View.INVISIBLE);
                holder.minus.setVisibility(View.INVISIBLE);
            } else {
                holder.plus.setVisibility(View.VISIBLE);
                holder.minus.setVisibility(View.VISIBLE);
            }
            // The listener captures the bind-time position. In modes 0 and 2 the tap goes straight
            // to handleModifications with false, which reaches its final branch and zeroes the
            // quantity. In other modes the tap behaves exactly like plus.
            holder.relativeAddNoModifier.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    if (addModifier == 0 || addModifier == 2) {
                        handleModifications(holder, position, false);
                    } else {
                        // Must run before handleModifications, because it stores oldQuantity,
                        // which handleModifications uses to price the entry being replaced.
                        modifyQuantity(position, holder, true, addModifier);
                        Log.e("HOLDER PLUS_ " + position, " QTY " + ModifierList.get(position).getQty());
                        handleModifications(holder, position, true);
                    }
                }
            });

            // Bound in every mode, but in modes 0 and 2 the icon is invisible and so cannot be
            // tapped.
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
                    // Because of this guard, the one-step decrements in modifyQuantity never go
                    // below zero from this button; for example, a quantity of 1 becomes 0, and 0
                    // shows the toast instead.
                    if (ModifierList.get(position).getQty() > 0) {
                        modifyQuantity(position, holder, false, addModifier);
                        Log.e("HOLDER minus " + position, " QTY " + ModifierList.get(position).getQty());
                        handleModifications(holder, position, false);

                    } else {
                        appUtils.showToast(context, "Quantity cannot be negative");
                    }
                }
            });

            // Picks the row colours from itemchecked and copies the value into selected (3 for
            // anything other than 1, 2, 4 or 5). handleModifications later compares isSelected()
            // against itemchecked to tell what the row looked like at its last bind.
            if (ModifierList.get(position).getItemchecked()==1){
                setBackground(holder,BK_COLOR._green_border_rect);
                ModifierList.get(position).setSelected(1);
                setTextBackground(holder,TXT_COLOR.reserved);
            }else if (ModifierList.get(position).getItemchecked()==2){
                setBackground(holder,BK_COLOR._red_border_rect);
                ModifierList.get(position).setSelected(2);
                setTextBackground(holder,TXT_COLOR.table_border_red);
            }else if (ModifierList.get(position).getItemchecked()==4){
                setTextBackground(holder,TXT_COLOR.extracolorcode);
                setBackground(holder,BK_COLOR._extra_border_rect_withoutcornew);
                ModifierList.get(position).setSelected(4);
            }else if (ModifierList.get(position).getItemchecked()==5){
                setTextBackground(holder,TXT_COLOR.onsidecolorcode);
                setBackground(holder,BK_COLOR._onside_border_rect_withoutcornew);
                ModifierList.get(position).setSelected(5);
            }else {
                setBackground(holder,BK_COLOR.black_border_rect);
                ModifierList.get(position).setSelected(3);
                setTextBackground(holder,TXT_COLOR.black_blue);
            }

        } catch (Exception e) {
            // Any exception during binding is caught and dropped, so the row may be left partly
            // filled in with no log entry.
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, so the list must not be null.
        return ModifierList.size();
    }

    /**
     * Caches the row's views so each rebind does not repeat the findViewById lookups.
     */
    class ItemListHolder extends RecyclerView.ViewHolder {
        TextView btnNoModifierText;
        TextView btnNoModifierMoney;
        ConstraintLayout relativeAddNoModifier;
        TextView tvCatNumber;
        ImageView minus;
        ImageView plus;
        LinearLayout layoutModifierMoney;

        public ItemListHolder(View itemView) {
            super(itemView);
            btnNoModifierText = (TextView) itemView.findViewById(R.id.btnNoModifierText);
            btnNoModifierMoney = (TextView) itemView.findViewById(R.id.btnNoModifierMoney);
            relativeAddNoModifier = (ConstraintLayout) itemView.findViewById(R.id.relativeAddNoModifier);
            tvCatNumber = (TextView) itemView.findViewById(R.id.tvCatNumber);
            minus = (ImageView) itemView.findViewById(R.id.minus);
            plus = (ImageView) itemView.findViewById(R.id.plus);
            layoutModifierMoney = (LinearLayout) itemView.findViewById(R.id.layoutModifierMoney);

        }
    }

    /**
     * Logs at error level under the tag "-", with the data prefixed by an empty string so that
     * null prints as "null".
     */
    private void makeLog(String data){
        Log.e("-",""+data);
    }
    /**
     * Computes the new quantity from the mode, the direction and the item's itemchecked value,
     * saving the old quantity first, then writes the result through SetQuantity.
     */
    private void modifyQuantity(int position, ItemListHolder holder, boolean increase,int addModifier) {
            makeLog("ADD MODIFIER IS " + addModifier);
            // Recorded before any change so that handleModifications can price the entry being
            // replaced.
            oldQuantity = ModifierList.get(position).getQty();
            int quantity = ModifierList.get(position).getQty();
            int itemChecked = ModifierList.get(position).getItemchecked();
            // In the ADD_1 mode, rows already marked 1 step by one. Rows marked 4 or 5 restart at
            // 1 whatever the direction. Any other marking also steps by one.
            if (addModifier == ModEnum.ADD_1.getValue()){
                if (itemChecked == 1){
                        if (increase) {
                            quantity = quantity + 1;
                        } else {
                            quantity = quantity - 1;
                        }
                }else if (itemChecked == 4 || itemChecked == 5){
                    quantity = 1;
                }else {
                    if (increase) {
                        quantity = quantity + 1;
                    } else {
                        quantity = quantity - 1;
                    }
                }
            }else if (addModifier==ModEnum.DOUBLE_4.getValue()){
                if (itemChecked==1){
                    quantity = 2;
                }else if(itemChecked==4){
                    if (!increase){
                        // Clamped at zero; for example, a quantity of 1 decreased gives max(-1, 0)
                        // = 0.
                        quantity = Math.max(quantity - 2, 0);
                    }else{
                        quantity = quantity + 2;
                    }
                }else if(itemChecked==5){
                    quantity = 2;
                }else{
                    if (!increase){
                        quantity = Math.max(quantity - 2, 0);
                    }else{
                        quantity = quantity + 2;
                    }
                }
            }else if (addModifier == ModEnum.SIDE_5.getValue()){
                if (itemChecked == 5){
                    if (increase) {
                        quantity = quantity + 1;
                    } else {
                        quantity = quantity - 1;
                    }
                }else if (itemChecked == 4 || itemChecked == 1){
                    quantity = 1;
                }else {
                    if (increase) {
                        quantity = quantity + 1;
                    } else {
                        quantity = quantity - 1;
                    }
                }
            }else{
                if (increase) {
                    quantity = quantity + 1;
                } else {
                    quantity = quantity - 1;
                }
            }
            SetQuantity(position, holder, quantity);
    }

    /**
     * Keeps the model and the visible counter in step. Both must be updated, because
     * onBindViewHolder only refreshes the counter when the row is rebound.
     */
    private void SetQuantity(int position, ItemListHolder holder, int quantity) {
        ModifierList.get(position).setQty(quantity);
        holder.tvCatNumber.setText("" + quantity);
    }

    // Updates the item's colours and notifies the listener depending on the active modifier mode and the item's current state
    private void handleModifications(ItemListHolder holder, int position, boolean clicktype) {
        try {
            // In mode 1, the removal cost and tax are built from the pre-change quantity. Example:
            // a rate of 2.5 and a tax of 0.25 with oldQuantity 3 give a cost of "7.5" and a tax of
            // 0.75.
            if (this.addModifier ==1) {
                double rate = Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice());
                String ItemCost = String.valueOf(rate * oldQuantity);
                double new_tax_amount = (ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax()) * oldQuantity;
                // The row is already marked 1, so only the count changes. A count that drops to
                // zero or below reverts the row to its unselected look.
                if (ModifierList.get(position).getItemchecked() == 1) {
                    makeLog("1==1");
                    // The quantity checked here is already the updated one; for example, a minus
                    // tap from 1 leaves 0 and takes this branch.
                    if (ModifierList.get(position).getQty() <= 0) {
                        if (ModifierList.get(position).getIsOptional() == 0) {
                            setBackground(holder, BK_COLOR.black_border_rect);
                            ModifierList.get(position).setToPrint(false);
                            setTextBackground(holder, TXT_COLOR.black_blue);
                        } else {
                            setBackground(holder, BK_COLOR._red_border_rect);
                            ModifierList.get(position).setToPrint(true);
                            setTextBackground(holder, TXT_COLOR.table_border_red);
                        }
                        // Mode 2 with clicktype false tells the listener to take the item out at
                        // its single after-tax price.
                        notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), false, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList,optionId);
                    } else {
                        // Plus and row taps send mode 1 with true; minus taps send mode 2 with
                        // false.
                        notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), clicktype, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), clicktype ? addModifier : 2, ModifierList,optionId);
                    }
                } else if (ModifierList.get(position).getItemchecked() == 4) {
                    makeLog("1==4");
                    if (ModifierList.get(position).getIsOptional() == 0 && ModifierList.get(position).getItemExtraAndAdded() == 0) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, new_tax_amount, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(),ModEnum.REMOVE_6.getValue(), ModifierList,optionId);
                    } else if (ModifierList.get(position).getIsOptional() == 0 && ModifierList.get(position).getItemExtraAndAdded() == 1) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, new_tax_amount,
                                ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(),
                                ModEnum.REMOVE_6.getValue(), ModifierList,optionId);
                    } else if (ModifierList.get(position).getIsOptional() == 1 && ModifierList.get(position).getItemExtraAndAdded() == 1) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, new_tax_amount, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(),ModEnum.REMOVE_6.getValue(), ModifierList,optionId);
                    } else if (ModifierList.get(position).getIsOptional() == 1 && ModifierList.get(position).getItemExtraAndAdded() == 0) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, new_tax_amount, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList,optionId);
                    }
                    // Sent whenever the row is marked 4, whichever of the branches above ran.
                    notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true,ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList,optionId);
                } else if (ModifierList.get(position).getItemchecked() == 5) {
                    makeLog("1==5");
                    setBackground(holder,BK_COLOR._green_border_rect);
                    setTextBackground(holder,TXT_COLOR.reserved);
                    notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, new_tax_amount,
                            ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(),
                            ModEnum.REMOVE_6.getValue(), ModifierList,optionId);
                    notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(ModifierList.
                            get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(),
                            ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(),
                            addModifier, ModifierList,optionId);
                } else {
                    makeLog("1==else");
                    setBackground(holder, BK_COLOR._green_border_rect);
                    setTextBackground(holder,TXT_COLOR.reserved);
                    if (ModifierList.get(position).getIsOptional() == 0) {
                        if (ModifierList.get(position).isSelected()==4){
                        }else{
                            notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList,optionId);
                        }
                    } else {
                        if (ModifierList.get(position).isSelected()==4){
                        }else{
                            notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList,optionId);
                    }
                    }

                }
            }else if(this.addModifier ==4){
                double rate = Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice());
                String ItemCost = String.valueOf(rate * oldQuantity);
                double new_tax_amount = (ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax()) * oldQuantity;

                // Example: a sale price of "2.50" gives an add amount of 5.0.
                double amount=Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice())*2d;
                double tax=(ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax())*2d;

                if (ModifierList.get(position).getItemchecked() == 1) {
                    // When the last bind saw selected 4, no callback or recolour happens for a row
                    // marked 1.
                    if (ModifierList.get(position).isSelected()==4){

                    }else{
                        makeLog("4==1");
                        // Withdraws the single entry at its old cost before adding the doubled
                        // one.
                        notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, new_tax_amount, ModifierList.get(position).getModifierId(), position,ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList,optionId);
                        notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(amount), true, tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList,optionId);
                        setTextBackground(holder, TXT_COLOR.extracolorcode);
                        setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);
                    }
                } else if (ModifierList.get(position).getItemchecked() == 4) {
                    makeLog("4==4");
                    notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(amount), clicktype, tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), clicktype ? addModifier : 2, ModifierList,optionId);
                    // After a decrease of two clamped at zero, a non-optional row reverts to
                    // unselected and unprinted.
                    if (ModifierList.get(position).getQty() <= 0) {
                        if (ModifierList.get(position).getIsOptional() == 0) {
                            setBackground(holder, BK_COLOR.black_border_rect);
                            ModifierList.get(position).setToPrint(false);
                            setTextBackground(holder, TXT_COLOR.black_blue);
                        } else {
                            // An optional row cannot drop to zero here. It is reset to quantity 1,
                            // turned green, and re-added at the single after-tax price with mode
                            // 1.
                            SetQuantity(position, holder, 1);
                            setBackground(holder, BK_COLOR._green_border_rect);
                            setTextBackground(holder, TXT_COLOR.reserved);
                            notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 1, ModifierList,optionId);
                        }
                    }
                } else if (ModifierList.get(position).getItemchecked() == 5) {
                    makeLog("4==5");
                    if (ModifierList.get(position).isSelected()==4){

                    }else{
                        notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, new_tax_amount, ModifierList.get(position).getModifierId(), position,ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList,optionId);
                        notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(amount), true, tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList,optionId);
                        setTextBackground(holder, TXT_COLOR.extracolorcode);
                        setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);
                    }
                }else{
                    setTextBackground(holder, TXT_COLOR.extracolorcode);
                    setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);
                    notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(amount), true, tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList,optionId);
                }
            }else if (this.addModifier == 5){
                double rate = Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice());
                String ItemCost = String.valueOf(rate * oldQuantity);
                double new_tax_amount = (ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax()) * oldQuantity;
                if (ModifierList.get(position).getItemchecked() == 1) {
                    makeLog("5==1");
                    // For a row marked 1, work happens only if the last bind also saw selected 1;
                    // otherwise the tap changes the count without a callback.
                    if (ModifierList.get(position).isSelected() == 1) {
                        setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                        setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);
                        notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, new_tax_amount, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList,optionId);
                        notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList,optionId);
                    }
                } else if (ModifierList.get(position).getItemchecked() == 5) {
                    makeLog("5==5");
                    notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), clicktype,ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), clicktype ? addModifier : 2, ModifierList,optionId);
                    if (ModifierList.get(position).getQty() <= 0) {
                            // When the count reaches zero, the on-side text is cleared before the
                            // row falls back to unselected or to an optional quantity of 1.
                            ModifierList.get(position).setAddNoExtraOnSide("");
                            if (ModifierList.get(position).getIsOptional() == 0) {
                                setBackground(holder, BK_COLOR.black_border_rect);
                                ModifierList.get(position).setToPrint(false);
                                setTextBackground(holder, TXT_COLOR.black_blue);
                            } else {
                                SetQuantity(position, holder, 1);
                                setBackground(holder, BK_COLOR._green_border_rect);
                                setTextBackground(holder, TXT_COLOR.reserved);
                                notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 1, ModifierList,optionId);
                            }
                    }
                } else if (ModifierList.get(position).getItemchecked() == 4) {
                    makeLog("5==4");
                    ModifierList.get(position).setToPrint(true);
                    notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(),ModEnum.REMOVE_6.getValue(), ModifierList,optionId);
                    notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList,optionId);
                    setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                    setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);
                }else{
                    makeLog("5==else");
                    setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                    setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);
                    notifyNewItemModifierGroupChildClick_Option(holder, String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList,optionId);
                }
            }else {
                // other modes: reset the quantity and mark the item as removed
                double rate = Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice());
                // Re-read here because these modes never call modifyQuantity, so the field could
                // still hold a value from an earlier tap.
                oldQuantity = ModifierList.get(position).getQty();
                String ItemCost = String.valueOf(rate * oldQuantity);
                double new_tax_amount = (ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax()) * oldQuantity;
                // Zeroed before the branches run. If none of the branches matches, the quantity
                // stays zero and no callback is sent.
                SetQuantity(position, holder, 0);
                // Each branch requires the mark and the last-bound selection to agree (4/4, 1/1,
                // 5/5), with a fallback for optional rows marked 4 or 1.
                if (ModifierList.get(position).getItemchecked() == 4 && ModifierList.get(position).isSelected() == 4) {
                    // Non-optional rows return to the plain unprinted look; optional rows show red
                    // and stay marked for printing.
                    if (ModifierList.get(position).getIsOptional() == 0) {
                        setBackground(holder, BK_COLOR.black_border_rect);
                        ModifierList.get(position).setToPrint(false);
                        setTextBackground(holder, TXT_COLOR.black_blue);
                    } else {
                        setBackground(holder, BK_COLOR._red_border_rect);
                        ModifierList.get(position).setToPrint(true);
                        setTextBackground(holder, TXT_COLOR.table_border_red);
                    }
                    // Mode 2 with the old cost tells the listener to remove the whole previous
                    // quantity.
                    notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, new_tax_amount, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList,optionId);
                } else if (ModifierList.get(position).getItemchecked() == 1 && ModifierList.get(position).isSelected() == 1) {
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, new_tax_amount, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList,optionId);
                } else if (ModifierList.get(position).getItemchecked() == 5 && ModifierList.get(position).isSelected() == 5) {
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, new_tax_amount, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList,optionId);
                    // Clears the on-side text after the callback, so the listener still sees the
                    // old value on the list item.
                    ModifierList.get(position).setAddNoExtraOnSide("");
                } else if (ModifierList.get(position).getIsOptional() == 1 && (ModifierList.get(position).getItemchecked() == 4 || ModifierList.get(position).getItemchecked() == 1)) {
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifyNewItemModifierGroupChildClick_Option(holder, ItemCost, false, new_tax_amount, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList,optionId);
                    // Same clearing for the optional fallback, again after the listener has been
                    // told.
                    ModifierList.get(position).setAddNoExtraOnSide("");
                }
            }
        } catch (Exception e) {
            // Parse failures, such as a non-numeric sale price, or out-of-range lookups end the
            // handling silently, possibly after some colours or callbacks have already been
            // applied.
            e.getMessage();
        }
    }

    /**
     * Forwards every argument except the holder to the listener.
     */
    private void notifyNewItemModifierGroupChildClick_Option(ItemListHolder holder, String itemCost, boolean clicktype, Double new_tax_amount, Integer modifierId, int position, int isOptional, int addModifier, List<Item_Modifier.OptionalNewItem.Option_Modifier> modifierList, Integer optionId) {
        modifierGroupChildAddSelectionInterface.onNewItemModifierGroupChildClick_Option(itemCost,   clicktype,  new_tax_amount,   modifierId,   position,   isOptional,   addModifier,  modifierList, optionId);
    }

    /**
     * Each enum constant has a case, so a drawable is always found for the values used here; the
     * null check only matters if a constant is added without a case.
     */
    private void setBackground(ItemListHolder holder,BK_COLOR color){
        Drawable drawable=null;
        switch (color){
            case black_border_rect:
                drawable=context.getResources().getDrawable(R.drawable.black_border_rect);
                break;
            case _green_border_rect:
                drawable=context.getResources().getDrawable(R.drawable._green_border_rect);
                break;
            case _red_border_rect:
                drawable=context.getResources().getDrawable(R.drawable._red_border_rect);
                break;
            case _onside_border_rect_withoutcornew:
                drawable=context.getResources().getDrawable(R.drawable._onside_border_rect_withoutcornew);
                break;
            case _extra_border_rect_withoutcornew:
                drawable=context.getResources().getDrawable(R.drawable._extra_border_rect_withoutcornew);
                break;
        }
        if (drawable!=null){
            holder.relativeAddNoModifier.setBackground(drawable);
        }
    }

    /**
     * Falls back to gray for any constant without a case. Every current constant has one.
     */
    private void setTextBackground(ItemListHolder holder,TXT_COLOR color){
        int col= R.color.gray;
        switch (color){
            case onsidecolorcode:
                col=R.color.onsidecolorcode;
                break;
            case extracolorcode:
                col=R.color.extracolorcode;
                break;
            case black_blue:
                col=R.color.black_blue;
                break;
            case table_border_red:
                col=R.color.table_border_red;
                break;
            case reserved:
                col=R.color.reserved;
                break;
        }
        Log.e("SWTICHING COLOR","yep");
        // Tints both the price text and its container, so the money strip shows one solid colour.
        holder.btnNoModifierMoney.setBackgroundColor(context.getResources().getColor(col));
        holder.layoutModifierMoney.setBackgroundColor(context.getResources().getColor(col));
    }

    /**
     * Callback contract used by the fragment. itemCost is a decimal string, clicktype is true for
     * adds, and addModifier carries the mode code sent: 1, 4 or 5 for adds, 2 for removals, or
     * ModEnum.REMOVE_6's value for withdrawing the previous entry.
     */
    public interface  NewModifierGroupChildCLick_Option {
        void onNewItemModifierGroupChildClick_Option(String itemCost, boolean clicktype, Double new_tax_amount, Integer modifierId, int position, int isOptional, int addModifier, List<Item_Modifier.OptionalNewItem.Option_Modifier> modifierList, Integer optionId);
    }

}
