/*
 * Shows the modifiers of one group as RecyclerView rows, each with its after-tax price, name and
 * quantity. It turns taps into quantity changes and callbacks to a NewModifierGroupChildCLick
 * listener. The mode passed as typeModifyOrAdd decides whether plus and minus buttons appear, how
 * modifyQuantity steps the count, and which branch of handleModifications runs. On a plus or row
 * tap, modifyQuantity must run before handleModifications, because it saves the pre-change count
 * in oldQuantity, which handleModifications multiplies by price and tax to work out what to take
 * off. The item objects in the shared list are changed in place, and that same list is handed to
 * the listener on every callback.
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
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.PojoClass.ModEnum;
import com.pelvora.milagro.PojoClass.Modifiergroup.ModifierItem;
import com.pelvora.milagro.R;

import java.util.List;

/**
 * Each row index is also the index into ModifierList that every click handler, quantity change and
 * callback uses.
 */
public class Modifier_Group_Child_dialog_adapter extends RecyclerView.Adapter<Modifier_Group_Child_dialog_adapter.ItemListHolder> {


    /**
     * Receives every price and tax change. It is assigned from the fragment passed to the
     * constructor, so that fragment type implements this interface.
     */
    NewModifierGroupChildCLick newModifierGroupChildCLick;
    /**
     * Mode code from typeModifyOrAdd. 0 and 2 hide plus and minus and make a tap remove the
     * modifier. 1, 5 and 4 select their own branches in handleModifications, and any other value
     * shows the buttons but falls to the removal branch there.
     */
    int addModifier = 0;
    int intGroupDataItemPosition = 0;
    /**
     * Passed unchanged, along with strGroupModifier, as the last two arguments of every listener
     * callback.
     */
    String strMaxQty = "";
    String strGroupModifier = "";
    /**
     * Count before the latest change. modifyQuantity sets it, and the removal branch of
     * handleModifications resets it, so Cost and Tax always price the amount that was on the row
     * before the tap.
     */
    int oldQuantity = 0;
    Context context;
    List<ModifierItem> ModifierList;
    private AppUtils appUtils;
    private Constatnts constatnts;
    /**
     * Names the border drawables setBackground can apply, one constant per drawable of the same
     * name.
     */
    enum BK_COLOR {
        black_border_rect, _onside_border_rect_withoutcornew,
        _extra_border_rect_withoutcornew,
        _red_border_rect,
        _green_border_rect
    }
    /**
     * Names the color resources that setTextBackground paints behind the price.
     */
    enum TXT_COLOR {
        reserved, table_border_red, extracolorcode, onsidecolorcode, black_blue
    }

    /**
     * The list reference is kept as given, so every quantity and state change made by this adapter
     * is made on the caller's own item objects.
     */
    public Modifier_Group_Child_dialog_adapter(Context context, List<ModifierItem> ModifierList,
                                               int typeModifyOrAdd, Quick_Service_Fragment quick_service_fragment,
                                               int intGroupDataItemPosition, String strMaxQty,
                                               String strGroupModifier) {
        this.context = context;
        this.ModifierList = ModifierList;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        this.addModifier = typeModifyOrAdd;
        this.newModifierGroupChildCLick = quick_service_fragment;
        this.strMaxQty = strMaxQty;
        this.strGroupModifier = strGroupModifier;
    }

    @Override
    public ItemListHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._add_no_modifier_recy_items, parent, false);
        return new ItemListHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemListHolder holder, final int position) {
        try {
            // The after-tax price string is parsed to a double and formatted through AppUtils. A
            // string that does not parse throws, and the catch below ends binding of this row at
            // that step.
            holder.btnNoModifierMoney.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(ModifierList.get(position).getSaleAfterTaxPrice())));
            holder.btnNoModifierText.setText((ModifierList.get(position).getModifierName()));
            holder.tvCatNumber.setText("" + ModifierList.get(position).getQty());
            // Modes 0 and 2 make the row a plain toggle, so the count cannot be edited there.
            if (addModifier == 0 || addModifier == 2) {
                holder.plus.setVisibility(View.INVISIBLE);
                holder.minus.setVisibility(View.INVISIBLE);
            } else {
                holder.plus.setVisibility(View.VISIBLE);
                holder.minus.setVisibility(View.VISIBLE);
            }
            // In toggle modes a tap goes straight to handleModifications with selected false,
            // which reaches its removal branch. In other modes a tap acts exactly like pressing
            // plus.
            holder.relativeAddNoModifier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addModifier == 0 || addModifier == 2) {
                        handleModifications(holder, position, false);
                    } else {
                        modifyQuantity(position, holder, true, addModifier);
                        Log.e("HOLDER PLUS_ " + position, " QTY " + ModifierList.get(position).getQty());
                        handleModifications(holder, position, true);
                    }
                }
            });
            //  check state of children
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
                setBackground(holder, BK_COLOR.black_border_rect);
                ModifierList.get(position).setSelected(3);
                setTextBackground(holder, TXT_COLOR.black_blue);
            }
            // Plus always steps the count first, so oldQuantity holds the pre-tap count when
            // handleModifications runs.
            holder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    modifyQuantity(position, holder, true, addModifier);
                    Log.e("HOLDER PLUS " + position, " QTY " + ModifierList.get(position).getQty());
                    handleModifications(holder, position, true);
                }
            });
            holder.minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Minus is refused with a toast once the count is 0, so a decrement is never
                    // requested from zero.
                    if (ModifierList.get(position).getQty() > 0) {
                        modifyQuantity(position, holder, false, addModifier);
                        Log.e("HOLDER minus " + position, " QTY " + ModifierList.get(position).getQty());
                        handleModifications(holder, position, false);
                    } else {
                        appUtils.showToast(context, "Quantity cannot be negative");

                    }
                }
            });

        } catch (Exception e) {
            // The message is read and dropped. Any failure during binding leaves the row as far as
            // it got, with nothing logged.
            e.getMessage();
        }
    }

    /**
     * Writes at error level under the tag "-"; used to trace which mode and state branch ran.
     */
    private void makeLog(String intForNo) {
        Log.e("-", "" + intForNo);
    }

    /**
     * Computes the next count from the mode and the row's itemchecked state, then stores it
     * through SetQuantity. In the ModEnum.ADD_1 mode, a row in state 4 or 5 resets to 1. In
     * DOUBLE_4, state 1 or 5 jumps to 2 and other states step by 2, e.g. 3 becomes 5 on plus. In
     * SIDE_5, states 1 and 4 reset to 1. Every other case steps by 1 in the tap direction.
     */
    private void modifyQuantity(int position, Modifier_Group_Child_dialog_adapter.ItemListHolder holder, boolean selected, int addModifier) {
        makeLog("ADD MODIFIER IS " + addModifier);
        // Saved before any change, so handleModifications can take back the amount that was on the
        // row.
        oldQuantity = ModifierList.get(position).getQty();

        int newQty;
        int qty = ModifierList.get(position).getQty();
        int modType = ModifierList.get(position).getItemchecked();
        if (addModifier == ModEnum.ADD_1.getValue()) {
            if (modType == 1) {
                if (selected) {
                    newQty = qty + 1;
                } else
                    newQty = qty - 1;
            } else if (modType == 4 || modType == 5) {
                newQty = 1;
            } else {
                if (selected) {
                    newQty = qty + 1;
                } else
                    newQty = qty - 1;
            }
        } else if (addModifier == ModEnum.DOUBLE_4.getValue()) {
            if (modType == 1) {
                newQty = 2;
            } else if (modType == 4) {
                if (selected) newQty = qty + 2;
                else
                    newQty = qty - 2;
            } else if (modType == 5) {
                newQty = 2;
            } else {
                if (selected) newQty = qty + 2;
                else
                    newQty = qty - 2;
            }
        } else if (addModifier == ModEnum.SIDE_5.getValue()) {
            if (modType == 1) {
                newQty = 1;
            } else if (modType == 5) {//On SIDE
                if (selected) newQty = qty + 1;
                else
                    newQty = qty - 1;

            } else if (modType == 4) {
                newQty = 1;
            } else {
                if (selected) newQty = qty + 1;
                else
                    newQty = qty - 1;
            }
        } else {
            if (selected) {
                newQty = qty + 1;
            } else
                newQty = qty - 1;
        }
        SetQuantity(position, holder, newQty);
    }

    /**
     * Keeps the item's qty and the shown count in step. Used by modifyQuantity and by
     * handleModifications when it forces a count.
     */
    private void SetQuantity(int position, Modifier_Group_Child_dialog_adapter.ItemListHolder holder, int newQty) {
        ModifierList.get(position).setQty(newQty);
        holder.tvCatNumber.setText("" + newQty);
    }

    /**
     * Runs after the count has changed. Depending on the mode and the row's itemchecked state, it
     * repaints the row and tells the listener what to add or take off. A take-off sends Cost and
     * Tax, the sale price and actual tax times oldQuantity, with ModEnum.REMOVE_6 or 2. An add
     * sends the after-tax price and the mode code. For example, sale price "2.50", tax 0.25 and
     * oldQuantity 3 give Cost "7.5" and Tax 0.75.
     */
    private void handleModifications(ItemListHolder holder, int position, boolean selected) {
        try {
            // The pre-tax sale price is read at the holder's current adapter position. A price
            // that does not parse throws, and the catch at the end then skips every callback.
            double salePrice = Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice());

            // Add mode: Cost and Tax price the count as it stood before this tap.
            if (addModifier == 1) {
                String Cost = String.valueOf(salePrice * oldQuantity);
                Double Tax = ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax() * oldQuantity;

                // Row already added. At a count of zero or below, a non-optional item goes back to
                // black and an optional one to red (marked to print), and the listener gets code
                // 2. Otherwise the listener gets the tap direction and the mode, or 2 on a
                // decrement.
                if (ModifierList.get(position).getItemchecked() == 1) {
                    makeLog("1==1");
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
                        // Sent with selected false whatever the tap direction, because the row has
                        // emptied.
                        notifyNewItemModifierGroupChildClick(String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), false, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList, strMaxQty, strGroupModifier);
                        ModifierList.get(position).setAddNoExtraOnSide("");
                    } else {
                        // selected ? addModifier : 2 reports an increment as this mode and a
                        // decrement as 2.
                        notifyNewItemModifierGroupChildClick(String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), selected, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), selected ? addModifier : 2, ModifierList, strMaxQty, strGroupModifier);
                        ModifierList.get(position).setAddNoExtraOnSide("");
                    }

                } else if (ModifierList.get(position).getItemchecked() == 4) {
                    makeLog("1==4");
                    if (ModifierList.get(position).getIsOptional() == 0 && ModifierList.get(position).getItemExtraAndAdded() == 0) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, strMaxQty, strGroupModifier);
                    } else if (ModifierList.get(position).getIsOptional() == 0 && ModifierList.get(position).getItemExtraAndAdded() == 1) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, strMaxQty, strGroupModifier);
                    } else if (ModifierList.get(position).getIsOptional() == 1 && ModifierList.get(position).getItemExtraAndAdded() == 0) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, strMaxQty, strGroupModifier);
                    } else if (ModifierList.get(position).getIsOptional() == 1 && ModifierList.get(position).getItemExtraAndAdded() == 1) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, strMaxQty, strGroupModifier);
                    }
                    notifyNewItemModifierGroupChildClick(String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, strMaxQty, strGroupModifier);
                } else if (ModifierList.get(position).getItemchecked() == 5) {
                    makeLog("1==5");
                    setBackground(holder, BK_COLOR._green_border_rect);
                    setTextBackground(holder, TXT_COLOR.reserved);
                    notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, strMaxQty, strGroupModifier);
                    notifyNewItemModifierGroupChildClick(String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, strMaxQty, strGroupModifier);
                } else {
                    makeLog("1==else");
                    setBackground(holder, BK_COLOR._green_border_rect);
                    setTextBackground(holder, TXT_COLOR.reserved);

                    if (ModifierList.get(position).getIsOptional() == 0) {
                        if (ModifierList.get(position).isSelected() != 4) {
                            notifyNewItemModifierGroupChildClick(String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, strMaxQty, strGroupModifier);
                        }
                    } else {
                        if (ModifierList.get(position).isSelected() != 4) {
                            notifyNewItemModifierGroupChildClick(String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, strMaxQty, strGroupModifier);
                        }
                    }
                }


            } else if (addModifier == 5) {
                String Cost = String.valueOf(salePrice * oldQuantity);
                Double Tax = ModifierList.get(position).getDoubleActualTax() * oldQuantity;
                // Only an added row whose selected state is still 1 switches to on-side: its old
                // amount is taken off and it is added again under this mode. Otherwise nothing is
                // sent.
                if (ModifierList.get(position).getItemchecked() == 1) {
                    makeLog("5==1");
                    if (ModifierList.get(position).isSelected() == 1) {
                        setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                        setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);
                        notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, strMaxQty, strGroupModifier);
                        notifyNewItemModifierGroupChildClick(String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, strMaxQty, strGroupModifier);

                    }

                } else if (ModifierList.get(position).getItemchecked() == 5) {
                    makeLog("5==5");
                    notifyNewItemModifierGroupChildClick(String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), selected, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), selected ? addModifier : 2, ModifierList, strMaxQty, strGroupModifier);
                    if (ModifierList.get(position).getQty() <= 0) {
                        ModifierList.get(position).setAddNoExtraOnSide("");
                        if (ModifierList.get(position).getIsOptional() == 0) {
                            setBackground(holder, BK_COLOR.black_border_rect);
                            ModifierList.get(position).setToPrint(false);
                            setTextBackground(holder, TXT_COLOR.black_blue);
                        } else {
                            // Optional rows are not left empty here: the count goes back to 1, the
                            // row turns green, and it is re-added at the single after-tax price
                            // with code 1.
                            SetQuantity(position, holder, 1);
                            setBackground(holder, BK_COLOR._green_border_rect);
                            setTextBackground(holder, TXT_COLOR.reserved);
                            notifyNewItemModifierGroupChildClick(String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 1, ModifierList, strMaxQty, strGroupModifier);
                        }


                    }
                } else if (ModifierList.get(position).getItemchecked() == 4) {
                    makeLog("5==4");
                    ModifierList.get(position).setToPrint(true);
                    notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, strMaxQty, strGroupModifier);
                    setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                    setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);
                    notifyNewItemModifierGroupChildClick(String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, strMaxQty, strGroupModifier);
                } else {
                    makeLog("5==else");
                    setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                    setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);
                    notifyNewItemModifierGroupChildClick(String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, strMaxQty, strGroupModifier);
                }
            } else if (addModifier == 4) {
                String Cost = String.valueOf(salePrice * oldQuantity);
                Double Tax = ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax() * oldQuantity;
                double doubledPrice = Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice()) * 2.0;
                Double doubledTax = ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax() * 2.0;

                if (ModifierList.get(position).getItemchecked() == 1) {
                    makeLog("4==1");
                    // A row whose selected state is 4 is left as it is. Otherwise the plain amount
                    // is taken off, the doubled amount is added, and the row shows as extra.
                    if (ModifierList.get(position).isSelected() == 4) {
                        //NO ACTION
                    } else {
                        notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, strMaxQty, strGroupModifier);
                        notifyNewItemModifierGroupChildClick(String.valueOf(doubledPrice), true, doubledTax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, strMaxQty, strGroupModifier);
                        setTextBackground(holder, TXT_COLOR.extracolorcode);
                        setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);
                    }

                } else if (ModifierList.get(position).getItemchecked() == 4) {
                    // Already extra: the doubled amount is sent with the tap direction. At zero or
                    // below, the row falls back the same way as in the on-side case.
                    makeLog("4==4");
                    notifyNewItemModifierGroupChildClick(String.valueOf(doubledPrice), selected, doubledTax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), selected ? addModifier : 2, ModifierList, strMaxQty, strGroupModifier);
                    if (ModifierList.get(position).getQty() <= 0) {
                        if (ModifierList.get(position).getIsOptional() == 0) {
                            setBackground(holder, BK_COLOR.black_border_rect);
                            ModifierList.get(position).setToPrint(false);
                            setTextBackground(holder, TXT_COLOR.black_blue);
                        } else {
                            // Optional rows are forced back to 1 and re-added at the single
                            // after-tax price with code 1.
                            SetQuantity(position, holder, 1);
                            setBackground(holder, BK_COLOR._green_border_rect);
                            setTextBackground(holder, TXT_COLOR.reserved);
                            notifyNewItemModifierGroupChildClick(String.valueOf(ModifierList.get(position).getSaleAfterTaxPrice()), true, ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 1, ModifierList, strMaxQty, strGroupModifier);
                        }
                    }
                } else if (ModifierList.get(position).getItemchecked() == 5) {
                    makeLog("4==5");
                    if (ModifierList.get(position).isSelected() == 4) {
                        //NO ACTION
                    } else {
                        notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList, strMaxQty, strGroupModifier);
                        notifyNewItemModifierGroupChildClick(String.valueOf(doubledPrice), true, doubledTax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, strMaxQty, strGroupModifier);
                        setTextBackground(holder, TXT_COLOR.extracolorcode);
                        setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);
                    }
                } else {
                    setTextBackground(holder, TXT_COLOR.extracolorcode);
                    setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);
                    notifyNewItemModifierGroupChildClick(String.valueOf(doubledPrice), true, doubledTax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), addModifier, ModifierList, strMaxQty, strGroupModifier);
                }
            } else {
                // remove the modifier: reset its quantity and mark it red
                oldQuantity = ModifierList.get(position).getQty();
                // This branch runs without modifyQuantity, so oldQuantity is read from the current
                // count. Cost and Tax then price everything on the row, e.g. a count of 2 at
                // "4.00" gives "8.0".
                String Cost = String.valueOf(salePrice * oldQuantity);
                Double Tax = ModifierList.get(position).getDoubleActualTax() * oldQuantity;
                // The count is zeroed before the state checks. A row that matches none of them
                // still ends at 0, but keeps its colors and sends nothing.
                SetQuantity(position, holder, 0);
                // The first three cases require selected to match itemchecked, which
                // onBindViewHolder set. The last catches optional rows in state 4 or 1 whose
                // selected differs. Each case paints red, marks the row to print, and sends code 2
                // with the full Cost and Tax.
                if (ModifierList.get(position).getItemchecked() == 4 && ModifierList.get(position).isSelected() == 4) {
                    ModifierList.get(position).getItemExtraAndAdded();
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList, strMaxQty, strGroupModifier);
                } else if (ModifierList.get(position).getItemchecked() == 1 && ModifierList.get(position).isSelected() == 1) {
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList, strMaxQty, strGroupModifier);
                } else if (ModifierList.get(position).getItemchecked() == 5 && ModifierList.get(position).isSelected() == 5) {
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList, strMaxQty, strGroupModifier);
                    ModifierList.get(position).setAddNoExtraOnSide("");
                } else if (ModifierList.get(position).getIsOptional() == 1 && (ModifierList.get(position).getItemchecked() == 4 || ModifierList.get(position).getItemchecked() == 1)) {
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifyNewItemModifierGroupChildClick(Cost, false, Tax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), 2, ModifierList, strMaxQty, strGroupModifier);
                    ModifierList.get(position).setAddNoExtraOnSide("");
                }
            }
        } catch (Exception e) {
            // A failure part-way stops the remaining repaint and callback steps, with nothing
            // logged.
            e.getMessage();
        }
    }

    /**
     * Forwards the arguments unchanged to the listener. Call sites pass the row position as
     * intGroupDataItemPosition, the item's isOptional flag as itemOrModifier and a mode code as
     * isModifier.
     */
    void notifyNewItemModifierGroupChildClick(String ItemCost, boolean isSelectedItem, Double doubleActualTax, Integer modifierId, int intGroupDataItemPosition, int itemOrModifier, int isModifier, List<ModifierItem> ModifierList, String strMaxQty, String strGroupModifier) {
        newModifierGroupChildCLick.onNewItemModifierGroupChildClick(ItemCost, isSelectedItem, doubleActualTax, modifierId, intGroupDataItemPosition, itemOrModifier, isModifier, ModifierList, strMaxQty, strGroupModifier);
    }


    /**
     * Maps each constant to its drawable of the same name and sets it as the row background. draw
     * stays null only for a constant outside the switch, and then the background is left
     * unchanged.
     */
    private void setBackground(ItemListHolder holder, BK_COLOR color) {
        Drawable draw = null;
        switch (color) {
            case _green_border_rect:
                draw = context.getResources().getDrawable(R.drawable._green_border_rect);
                break;
            case black_border_rect:
                draw = context.getResources().getDrawable(R.drawable.black_border_rect);
                break;
            case _extra_border_rect_withoutcornew:
                draw = context.getResources().getDrawable(R.drawable._extra_border_rect_withoutcornew);
                break;
            case _onside_border_rect_withoutcornew:
                draw = context.getResources().getDrawable(R.drawable._onside_border_rect_withoutcornew);
                break;
            case _red_border_rect:
                draw = context.getResources().getDrawable(R.drawable._red_border_rect);

                break;
        }
        if (draw != null)
            holder.relativeAddNoModifier.setBackground(draw);
    }

    /**
     * Starts from gray as the fallback, then paints both the price text and its container with the
     * chosen color so they show as one block.
     */
    private void setTextBackground(ItemListHolder holder, TXT_COLOR color) {
        int draw = R.color.gray;
        switch (color) {
            case black_blue:
                draw = R.color.black_blue;
                break;
            case table_border_red:
                draw = R.color.table_border_red;
                break;
            case reserved:
                draw = R.color.reserved;
                break;
            case extracolorcode:
                draw = R.color.extracolorcode;
                break;
            case onsidecolorcode:
                draw = R.color.onsidecolorcode;
                break;
        }
        Log.e("SWTICHING COLOR", "yep");
        // The value passed is a color resource id, resolved here to the actual color before use.
        holder.btnNoModifierMoney.setBackgroundColor(context.getResources().getColor(draw));
        holder.layoutModifierMoney.setBackgroundColor(context.getResources().getColor(draw));
    }

    @Override
    public int getItemCount() {
        return ModifierList.size();
    }

    /**
     * Implemented by the fragment given to the constructor. It is called once or twice per tap,
     * with the take-off before the add when a row changes type.
     */
    public interface NewModifierGroupChildCLick {
        void onNewItemModifierGroupChildClick(String ItemCost, boolean isSelectedItem, Double doubleActualTax, Integer modifierId, int intGroupDataItemPosition, int itemOrModifier, int isModifier, List<ModifierItem> ModifierList, String strMaxQty, String strGroupModifier);
    }

    /**
     * Holds the row's views, looked up once when the row is inflated from the
     * _add_no_modifier_recy_items layout and reused on every bind.
     */
    class ItemListHolder extends RecyclerView.ViewHolder {

        TextView btnNoModifierText;
        TextView btnNoModifierMoney;

        ConstraintLayout relativeAddNoModifier;
        ImageView minus, plus;

        TextView tvCatNumber;

        LinearLayout layoutModifierMoney;

        public ItemListHolder(View itemView) {
            super(itemView);

            btnNoModifierText = itemView.findViewById(R.id.btnNoModifierText);
            btnNoModifierMoney = itemView.findViewById(R.id.btnNoModifierMoney);
            relativeAddNoModifier = itemView.findViewById(R.id.relativeAddNoModifier);
            tvCatNumber = itemView.findViewById(R.id.tvCatNumber);
            minus = itemView.findViewById(R.id.minus);
            plus = itemView.findViewById(R.id.plus);
            layoutModifierMoney = itemView.findViewById(R.id.layoutModifierMoney);

        }
    }
}
