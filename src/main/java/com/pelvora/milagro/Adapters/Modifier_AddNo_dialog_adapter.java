/*
 * Shows the modifiers of one ordered item as RecyclerView rows, each with a name, a formatted
 * price, a quantity and plus/minus buttons, and reports every change to a listener. The int mode
 * given to the constructor picks the behaviour. In modes 0 and 2 the buttons are hidden and a row
 * tap only marks the modifier as removed. In any other mode a row tap or plus runs modifyQuantity
 * and then handleModifications. handleModifications recolours the row and sends price and tax
 * deltas through notifytemModifierClick, often a removal of the old total followed by a new
 * insert. Rows and callbacks share the list items, which are changed in place, and the oldQuantity
 * field, so modifyQuantity must run first to record the quantity as it was before the change.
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

/**
 * Binds ModifiersForAddedItem entries to rows inflated from _add_no_modifier_recy_items. Holds no
 * copy of the data: all per-row state lives in the list items.
 */
public class Modifier_AddNo_dialog_adapter extends RecyclerView.Adapter<Modifier_AddNo_dialog_adapter.ItemListHolder> {


    /**
     * Shared with the caller and changed in place (qty, selected, toPrint). The same reference is
     * passed back in every listener callback, so the receiver sees the updated values.
     */
    List<ModifiersForAddedItem> ModifierList;
    Context context;
    /**
     * Receives every price and tax delta; set from the fragment passed to the constructor.
     */
    NewModifierCLick newModifierCLick;
    private AppUtils appUtils;
    private Constatnts constatnts;
    /**
     * Mode code for the whole dialog. 0 and 2 hide the quantity buttons and clear the modifier on
     * tap. 1, 4 and 5 each have their own branch in handleModifications. Any other value behaves
     * like 0 and 2 there, but it keeps the buttons visible.
     */
    int addModifier = 0;


    /**
     * The fragment argument becomes the click listener, which only compiles because
     * Quick_Service_Fragment is a NewModifierCLick. AppUtils and Constatnts are created here only
     * to format prices in onBindViewHolder.
     */
    public Modifier_AddNo_dialog_adapter(Context context, List<ModifiersForAddedItem> ModifierList,
                                         int addModifiers, Quick_Service_Fragment mainActivity) {
        this.context = context;
        this.ModifierList = ModifierList;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        this.addModifier = addModifiers;
        this.newModifierCLick = mainActivity;


    }

    @Override
    public ItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout._add_no_modifier_recy_items, parent, false);
        ItemListHolder holder = new ItemListHolder(view);
        return holder;
    }

    /**
     * Fills the row from the list item, wires the listeners, and then paints the row from
     * getItemchecked. A sale price that Double.parseDouble cannot read throws on the first step,
     * so the rest of the binding for that row does not happen.
     */
    @Override
    public void onBindViewHolder(final ItemListHolder holder, final int position) {
        try {
            holder.btnNoModifierMoney.setText(appUtils.
                    setMoneyFormat(context, constatnts, Double.parseDouble(ModifierList.get(position).getSalePrice())));

            holder.btnNoModifierText.setText(ModifierList.get(position).getModifierName());
            // Concatenating with an empty string turns the int quantity into text, e.g. 3 becomes
            // "3".
            holder.tvCatNumber.setText("" + ModifierList.get(position).getQty());

            // INVISIBLE rather than GONE keeps the buttons' space in the layout, so rows line up
            // in every mode.
            if (addModifier == 0 || addModifier == 2) {
                holder.plus.setVisibility(View.INVISIBLE);
                holder.minus.setVisibility(View.INVISIBLE);
            } else {

                holder.plus.setVisibility(View.VISIBLE);
                holder.minus.setVisibility(View.VISIBLE);

            }

            // A tap on the row in a counting mode acts as a plus click. In modes 0 and 2 the tap
            // skips modifyQuantity, and handleModifications then takes its fallback branch, which
            // reads oldQuantity again itself.
            holder.relativeAddNoModifier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (addModifier != 0 && addModifier != 2)
                    {

                        modifyQuantity(position, holder, true, addModifier);
                        Log.e("HOLDER " + "PLUS_ " + position, " QTY " + ModifierList.get(position).getQty());
                        handleModifications(holder, position, true);
                    }
                    else {
                        handleModifications(holder, position, false);
                    }

                }
            });

            // Each bind copies the stored checked code into selected: 1 green, 2 red, 4 extra
            // colours, 5 on-side colours, and anything else black with selected 3.
            // handleModifications later compares selected against 4, 1 or 5 to know how the row
            // looked when it was bound.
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

            // Plus is not guarded, so it runs in every mode. The buttons are only shown outside
            // modes 0 and 2.
            holder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    modifyQuantity(position, holder, true, addModifier);
                    Log.e("HOLDER " + "PLUS " + position, " QTY " + ModifierList.get(position).getQty());
                    handleModifications(holder, position, true);
                }
            });
            // Minus works only while the quantity is above zero. At qty 0 it shows a toast, and
            // neither the quantity nor the listener is touched.
            holder.minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ModifierList.get(position).getQty() > 0) {
                        modifyQuantity(position, holder, false, addModifier);
                        Log.e("HOLDER " + "minus " + position, " QTY " + ModifierList.get(position).getQty());
                        handleModifications(holder, position, false);
                    } else {

                        appUtils.showToast(context, "Quantity cannot be negative");
                    }
                }
            });

        } catch (Exception e) {
            e.getMessage();
        }
    }



    /**
     * Set by modifyQuantity to the quantity before the change and read by handleModifications to
     * price the old line. The fallback branch of handleModifications resets it from the current
     * quantity.
     */
    int oldQuantity = 0;
    /**
     * Works out the new quantity from the mode and the item's checked code, then stores it through
     * SetQuantity. Same state as the mode (e.g. checked 1 under ADD_1, checked 5 under SIDE_5)
     * steps by one. Switching state resets the count. For example, an item checked 4 tapped in
     * ADD_1 mode becomes 1, and in DOUBLE_4 mode an item checked 1 or 5 jumps straight to 2.
     */
    private void modifyQuantity(int position, ItemListHolder holder, boolean IS_PLUS_CLICKED, int addModifier) {
        makeLog("ADD MODIFIER IS "+addModifier);
        // Captured before any change, so handleModifications can remove the full old amount, e.g.
        // 3 units rather than the new count.
        oldQuantity = ModifierList.get(position).getQty();
        int qty = ModifierList.get(position).getQty();
        int checkedcode = ModifierList.get(position).getItemchecked();
                  if (addModifier == ModEnum.ADD_1.getValue()) {
                      if (checkedcode == 1) {
                              if (IS_PLUS_CLICKED) {
                                  qty += 1;
                              } else {
                                  qty -= 1;
                              }
                      } else {
                          if (checkedcode == 4 || checkedcode == 5) {
                              qty = 1;
                          } else {
                              if (IS_PLUS_CLICKED) {
                                  qty += 1;
                              } else {
                                  qty -= 1;
                              }
                          }
                      }
                  } else {
                      // Double mode moves in steps of two: checked 4 with qty 2 and plus gives 4,
                      // and minus gives 0.
                      if (addModifier == ModEnum.DOUBLE_4.getValue()) {
                          if (checkedcode == 1) {
                              qty = 2;
                          } else {
                              if (checkedcode == 4) {
                                  if (!IS_PLUS_CLICKED) {
                                      qty -= 2;
                                  } else {
                                      qty += 2;
                                  }
                              } else if (checkedcode == 5) {
                                  qty = 2;
                              } else {
                                  if (!IS_PLUS_CLICKED) {
                                      qty -= 2;
                                  } else {
                                      qty += 2;
                                  }
                              }
                          }
                      } else {
                          // On-side mode counts by one only when the item is already on the side
                          // (checked 5). An item checked 4 or 1 restarts at 1.
                          if (addModifier == ModEnum.SIDE_5.getValue()) {
                              if (checkedcode == 5) {
                                  if (IS_PLUS_CLICKED) {
                                      qty += 1;
                                  } else {
                                      qty -= 1;
                                  }
                              } else {
                                  if (checkedcode == 4 || checkedcode == 1) {
                                      qty = 1;
                                  } else {
                                      if (IS_PLUS_CLICKED)
                                          qty += 1;
                                      else
                                          qty -= 1;
                                  }
                              }
                          } else {
                              // Every mode not matched above steps by one in the clicked
                              // direction.
                              if (IS_PLUS_CLICKED) {
                                  qty = qty + 1;
                              } else {
                                  qty = qty - 1;
                              }
                          }
                      }
                  }

        SetQuantity(position, holder, qty);

    }

    /**
     * Keeps the model and the visible counter in step. The value is written as given, with no
     * lower bound.
     */
    private void SetQuantity(int position, ItemListHolder holder, int qty) {
        ModifierList.get(position).setQty(qty);
        holder.tvCatNumber.setText("" + qty);

    }

    /**
     * Turns the new quantity into colour changes and listener calls for the current mode. Each
     * branch reads the item's checked code (its saved state) and, in places, its selected code
     * (the state at bind time). oldQuantity must already be set by modifyQuantity, except in the
     * fallback branch, which sets it itself.
     */
    private void handleModifications(ItemListHolder holder, int position, boolean isPlusClicked) {

        try {
            // Single-add mode. The four cases are: the item is already added (checked 1), it was
            // doubled (4), it was on the side (5), or it was not yet chosen.
            if (addModifier == 1) {
                if (ModifierList.get(position).getItemchecked() == 1) {
                    Log.e("PLUS CLICKED IS ", "--> " + isPlusClicked);
                    // Dropping to zero or below: a non-optional modifier turns back to black and
                    // is not printed, while an optional one turns red and stays printable. Either
                    // way the listener gets a deselect with code 2.
                    if (ModifierList.get(position).getQty() <= 0) {
                        if (ModifierList.get(position).getIsOptional() == 0) {
                            setBackground(holder, BK_COLOR.black_border_rect);
                            setTextBackground(holder, TXT_COLOR.black_blue);
                            ModifierList.get(holder.getAdapterPosition()).setToPrint(false);
                        } else {
                            setBackground(holder, BK_COLOR._red_border_rect);
                            ModifierList.get(position).setToPrint(true);
                            setTextBackground(holder, TXT_COLOR.table_border_red);

                        }
                        notifytemModifierClick(holder, String.valueOf(ModifierList.get(holder.getAdapterPosition()).getSalePrice()), false, ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax(),
                                ModifierList.get(holder.getAdapterPosition()).getModifierId(), holder.getAdapterPosition(), ModifierList.get(holder.getAdapterPosition()).getIsOptional(), 2, ModifierList);
                    } else {
                        // Normal step: a plus reports the unit price with the mode code, and a
                        // minus reports it with code 2.
                        notifytemModifierClick(holder, String.valueOf(ModifierList.get(holder.getAdapterPosition()).getSalePrice()), isPlusClicked, ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax(),
                                ModifierList.get(holder.getAdapterPosition()).getModifierId(), holder.getAdapterPosition(), ModifierList.get(holder.getAdapterPosition()).getIsOptional(), isPlusClicked ? addModifier : 2, ModifierList);
                    }
                } else if (ModifierList.get(position).getItemchecked() == 4) {
                    makeLog("ADD_MODIFIER 1  CHECKED 4 will rm qty");
                    // Cost of the whole old line, e.g. sale price "1.50" with oldQuantity 2 gives
                    // "3.0", and tax 0.1 per unit gives 0.2.
                    String fullCostMod = String.valueOf(Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice()) * oldQuantity);
                    Double totalTax = ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax() * oldQuantity;
                    // Each combination of optional 0 or 1 with extra-and-added 0 or 1 does the
                    // same thing: paint green and report a REMOVE_6 of the old total. If either
                    // flag holds any other value, no removal is sent.
                    if (ModifierList.get(position).getIsOptional() == 0 && ModifierList.get(position).getItemExtraAndAdded() == 0) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifytemModifierClick(holder, fullCostMod, false, totalTax, ModifierList.get(holder.getAdapterPosition()).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList);

                    } else if (ModifierList.get(position).getIsOptional() == 0 && ModifierList.get(position).getItemExtraAndAdded() == 1) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifytemModifierClick(holder, fullCostMod, false, totalTax, ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList);

                    } else if (ModifierList.get(position).getIsOptional() == 1 && ModifierList.get(position).getItemExtraAndAdded() == 1) {

                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifytemModifierClick(holder, fullCostMod, false, totalTax, ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList);

                    } else if (ModifierList.get(position).getIsOptional() == 1 && ModifierList.get(position).getItemExtraAndAdded() == 0) {
                        setBackground(holder, BK_COLOR._green_border_rect);
                        setTextBackground(holder, TXT_COLOR.reserved);
                        notifytemModifierClick(holder, fullCostMod, false, totalTax, ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList);

                    }

                    makeLog("ADD_MODIFIER 1 CHECKED 4 will insert ADD");
                    // After the old double line is removed, one unit is inserted under the current
                    // mode.
                    notifytemModifierClick(holder, String.valueOf(ModifierList.get(holder.getAdapterPosition()).getSalePrice()), true,
                            ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax(), ModifierList.get(holder.getAdapterPosition()).getModifierId(), holder.getAdapterPosition(), ModifierList.get(holder.getAdapterPosition()).getIsOptional(), addModifier, ModifierList);

                } else if (ModifierList.get(position).getItemchecked() == 5) {
                    // Moving from on-side to added: remove the whole old line, then insert one
                    // unit. Unlike checked 4, this needs no flag checks.
                    makeLog("ADD_MODIFIER 1 CHECKED 5 will rm qty");
                    String fullCostMod = String.valueOf(Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice()) * oldQuantity);
                    Double totalTax = ModifierList.get(position).getDoubleActualTax() * oldQuantity;
                    setBackground(holder, BK_COLOR._green_border_rect);
                    setTextBackground(holder, TXT_COLOR.reserved);
                    notifytemModifierClick(holder, fullCostMod, false, totalTax, ModifierList.get(position).getModifierId(), position, ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList);
                    makeLog("ADD_MODIFIER 1 CHECKED 5 will insert qty");

                    notifytemModifierClick(holder, String.valueOf(ModifierList.get(position).getSalePrice()), true,
                            ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), addModifier, ModifierList);
                } else {
                    // An item not chosen before turns green and is inserted at the unit price.
                    // Both optional branches do the same, and both skip the insert when the row
                    // was bound in the doubled state (selected 4).
                    setBackground(holder, BK_COLOR._green_border_rect);
                    setTextBackground(holder, TXT_COLOR.reserved);
                    if (ModifierList.get(position).getIsOptional() == 0) {
                        if (ModifierList.get(position).isSelected()!=4) {
                            notifytemModifierClick(holder, String.valueOf(ModifierList.get(position).getSalePrice()), true,
                                    ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(),
                                    holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), addModifier, ModifierList);

                        }
                    } else {
                        if (ModifierList.get(position).isSelected()!=4) {
                            notifytemModifierClick(holder, String.valueOf(ModifierList.get(position).getSalePrice()), true,
                                    ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(),
                                    holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), addModifier, ModifierList);
                        }
                    }
                }
            } else if (addModifier == 4) {

                String fullCostMod = String.valueOf(Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice()) * oldQuantity);
                Double totalTax = ModifierList.get(position).getDoubleActualTax() * oldQuantity;
                String twiceQty = String.valueOf(Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice()) * 2);
                Double twiceTax = ModifierList.get(holder.getAdapterPosition()).getDoubleActualTax() * 2;
                if (ModifierList.get(position).getItemchecked() == 1) {
                    // Added to doubled: remove the old line, insert two units and switch to the
                    // extra colours, but only if the row was not already doubled when bound.
                    if (ModifierList.get(position).isSelected() != 4) {
                        makeLog("Rm chkd 1 !=4 ");
                        notifytemModifierClick(holder, fullCostMod, false, totalTax,
                                ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList);
                        makeLog("Insert 1st twiceQty DOUBLE");
                        notifytemModifierClick(holder, twiceQty, true, twiceTax,
                                ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), addModifier, ModifierList);
                        setTextBackground(holder, TXT_COLOR.extracolorcode);
                        setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);

                    }
                } else if (ModifierList.get(position).getItemchecked() == 4) {
                    makeLog("4_==4 isPLus " + isPlusClicked);
                    // Already doubled: each plus or minus reports two units, with the mode code on
                    // plus and 2 on minus.
                    notifytemModifierClick(holder, twiceQty, isPlusClicked, twiceTax,
                            ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), isPlusClicked ? addModifier : 2, ModifierList);

                    // At zero, a non-optional modifier turns black and is not printed. An optional
                    // one is put back to a quantity of 1, shown green, and re-inserted as a single
                    // unit with code 1.
                    if (ModifierList.get(position).getQty() <= 0) {
                        if (ModifierList.get(position).getIsOptional() == 0) {
                            setBackground(holder, BK_COLOR.black_border_rect);
                            setTextBackground(holder, TXT_COLOR.black_blue);
                            ModifierList.get(position).setToPrint(false);
                        } else {
                            SetQuantity(position, holder, 1);
                            setBackground(holder, BK_COLOR._green_border_rect);
                            setTextBackground(holder, TXT_COLOR.reserved);
                            notifytemModifierClick(holder, String.valueOf(ModifierList.get(position).getSalePrice()), true,
                                    ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), 1, ModifierList);

                        }
                    }
                } else if (ModifierList.get(position).getItemchecked() == 5) {
                    // On-side to doubled follows the same remove-then-insert pattern, and it also
                    // marks the modifier for printing.
                    if (ModifierList.get(position).isSelected() != 4) {
                        ModifierList.get(position).setToPrint(true);
                        makeLog("Rm chkd 5 !=4 ");
                        notifytemModifierClick(holder, fullCostMod, false, totalTax,
                                ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList);
                        makeLog("Insert chkd 5 !=4 ");
                        notifytemModifierClick(holder, twiceQty, true, twiceTax,
                                ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), addModifier, ModifierList);
                        setTextBackground(holder, TXT_COLOR.extracolorcode);
                        setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);

                    }
                } else {
                    // A modifier that was not chosen is inserted straight as a double and marked
                    // for printing.
                    setTextBackground(holder, TXT_COLOR.extracolorcode);
                    setBackground(holder, BK_COLOR._extra_border_rect_withoutcornew);
                    notifytemModifierClick(holder, twiceQty, true, twiceTax,
                            ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), addModifier, ModifierList);
                    ModifierList.get(position).setToPrint(true);
                }
            } else if (addModifier == 5) {


                String fullCostMod = String.valueOf(Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice()) * oldQuantity);
                Double totalTax = ModifierList.get(position).getDoubleActualTax() * oldQuantity;
                if (ModifierList.get(position).getItemchecked() == 1) {
                    // Added to on-side happens only when the row was bound as added (selected 1).
                    // Then the old total is removed and one unit is inserted in the on-side
                    // colours.
                    if (ModifierList.get(position).isSelected() == 1) {
                        ModifierList.get(position).setToPrint(true);
                        setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                        setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);
                        makeLog("5_==1 rm old");
                        notifytemModifierClick(holder, String.valueOf(fullCostMod), false, totalTax,
                                ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList);

                        makeLog("5_==1 insert new");
                        notifytemModifierClick(holder, String.valueOf(ModifierList.get(position).getSalePrice()), true,
                                ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), addModifier, ModifierList);

                    }
                } else if (ModifierList.get(position).getItemchecked() == 5) {
                    // Already on the side: each step reports one unit, with the mode code on plus
                    // and 2 on minus. The zero handling matches the double branch.
                    notifytemModifierClick(holder, String.valueOf(ModifierList.get(position).getSalePrice()), isPlusClicked,
                            ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), isPlusClicked ? addModifier : 2, ModifierList);


                    if (ModifierList.get(position).getQty() <= 0) {
                        if (ModifierList.get(position).getIsOptional() == 0) {
                            setBackground(holder, BK_COLOR.black_border_rect);
                            setTextBackground(holder, TXT_COLOR.black_blue);
                            ModifierList.get(position).setToPrint(false);
                        } else {
                            SetQuantity(position, holder, 1);
                            setBackground(holder, BK_COLOR._green_border_rect);
                            setTextBackground(holder, TXT_COLOR.reserved);

                            notifytemModifierClick(holder, String.valueOf(ModifierList.get(position).getSalePrice()), true,
                                    ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), 1, ModifierList);

                        }
                    }
                } else if (ModifierList.get(position).getItemchecked() == 4) {

                    // Doubled to on-side always removes the old total and inserts one unit,
                    // without checking selected.
                    ModifierList.get(position).setToPrint(true);
                    makeLog("5_==4 rm old");
                    notifytemModifierClick(holder, String.valueOf(fullCostMod), false, totalTax,
                            ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), ModEnum.REMOVE_6.getValue(), ModifierList);

                    setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                    setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);
                    makeLog("5_==4 insert new");
                    notifytemModifierClick(holder, String.valueOf(ModifierList.get(position).getSalePrice()), true,
                            ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), addModifier, ModifierList);

                }
                else {

                    // A modifier that was not chosen is inserted as one on-side unit and marked
                    // for printing.
                    setTextBackground(holder, TXT_COLOR.onsidecolorcode);
                    setBackground(holder, BK_COLOR._onside_border_rect_withoutcornew);

                    makeLog("5_!=4 insert new");
                    notifytemModifierClick(holder, String.valueOf(ModifierList.get(position).getSalePrice()), true,
                            ModifierList.get(position).getDoubleActualTax(), ModifierList.get(position).getModifierId(), holder.getAdapterPosition(), ModifierList.get(position).getIsOptional(), addModifier, ModifierList);

                    ModifierList.get(position).setToPrint(true);

                }
            } else {
                // Re-read here because a row tap in modes 0 and 2 never runs modifyQuantity, so
                // the shared field could still hold another row's value.
                oldQuantity = ModifierList.get(position).getQty();
                String fullCostMod = String.valueOf(Double.parseDouble(ModifierList.get(holder.getAdapterPosition()).getSalePrice()) * oldQuantity);
                Double totalTax = ModifierList.get(position).getDoubleActualTax() * oldQuantity;
                // any other mode clears the quantity and marks a previously chosen modifier as removed
                SetQuantity(position, holder, 0);
                // A removal is reported only if the saved state still matches the bound state
                // (4/4, 1/1 or 5/5), or if an optional modifier was added or doubled. Such rows
                // turn red and stay printable, and the listener gets the old total with code 2.
                // Other rows get no callback, yet their quantity has already been zeroed.
                if (ModifierList.get(position).getItemchecked() == 4 && ModifierList.get(position).isSelected() == 4) {
                    int oldCount = ModifierList.get(position).getItemExtraAndAdded();
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifytemModifierClick(holder, fullCostMod, false, totalTax, ModifierList.get(position).getModifierId(), holder.getAdapterPosition(),
                            ModifierList.get(position).getIsOptional(), 2, ModifierList);
                } else if (ModifierList.get(position).getItemchecked() == 1 && ModifierList.get(position).isSelected() == 1) {
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifytemModifierClick(holder, fullCostMod, false, totalTax, ModifierList.get(position).getModifierId(), holder.getAdapterPosition(),
                            ModifierList.get(position).getIsOptional(), 2, ModifierList);
                } else if (ModifierList.get(position).getItemchecked() == 5 && ModifierList.get(position).isSelected() == 5) {
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifytemModifierClick(holder, fullCostMod, false, totalTax, ModifierList.get(position).getModifierId(), holder.getAdapterPosition(),
                            ModifierList.get(position).getIsOptional(), 2, ModifierList);
                } else if (ModifierList.get(position).getIsOptional() == 1 && (ModifierList.get(position).getItemchecked() == 4
                        || ModifierList.get(position).getItemchecked() == 1)) {
                    setBackground(holder, BK_COLOR._red_border_rect);
                    ModifierList.get(position).setToPrint(true);
                    setTextBackground(holder, TXT_COLOR.table_border_red);
                    notifytemModifierClick(holder, fullCostMod, false, totalTax, ModifierList.get(position).getModifierId(), holder.getAdapterPosition(),
                            ModifierList.get(position).getIsOptional(), 2, ModifierList);
                }
            }
        } catch (Exception e) {
            e.getMessage();

        }

    }

    /**
     * Logs at error level under the tag "-". The empty-string concatenation turns a null message
     * into "null" text.
     */
    private void makeLog(String exp) {
        Log.e("-", "" + exp);
    }


    /**
     * Passes the arguments through in the same order. The value named quantity fills the
     * interface's addModifer slot and carries mode codes such as 1, 2, the current mode or
     * REMOVE_6, not a count. The holder argument is not forwarded.
     */
    void notifytemModifierClick(ItemListHolder holder, String ItemCost, boolean isSelectedItem,
                                Double doubleActualTax, Integer modifierId, int position, int isOptional,
                                int quantity, List<ModifiersForAddedItem> modifierList) {
        newModifierCLick.onNewItemModifierClick(ItemCost, isSelectedItem, doubleActualTax, modifierId, position,
                isOptional, quantity, modifierList);
    }

    /**
     * Loads the drawable named like the enum constant and puts it on the row container. All five
     * constants have a case, so background is null only for a constant added later without one,
     * and then the row keeps its current background.
     */
    private void setBackground(ItemListHolder holder, BK_COLOR colorCodes) {
        Drawable background = null;
        switch (colorCodes) {
            case black_border_rect:
                background = context.getResources().getDrawable(R.drawable.black_border_rect);
                break;
            case _green_border_rect:
                background = context.getResources().getDrawable(R.drawable._green_border_rect);
                break;
            case _red_border_rect:
                background = context.getResources().getDrawable(R.drawable._red_border_rect);
                break;
            case _extra_border_rect_withoutcornew:
                background = context.getResources().getDrawable(R.drawable._extra_border_rect_withoutcornew);
                break;
            case _onside_border_rect_withoutcornew:
                background = context.getResources().getDrawable(R.drawable._onside_border_rect_withoutcornew);
                break;


        }

        if (background != null)
            holder.relativeAddNoModifier.setBackground(background);
    }

    /**
     * Despite the name, this sets the background colour of the price text view and of its
     * surrounding layout, not a text colour. Gray is used only for a constant that has no case.
     */
    private void setTextBackground(ItemListHolder holder, TXT_COLOR colorCode) {
        int textColorCode;
        switch (colorCode) {
            case black_blue:
                textColorCode = R.color.black_blue;
                break;
            case reserved:
                textColorCode = R.color.reserved;
                break;
            case table_border_red:
                textColorCode = R.color.table_border_red;
                break;
            case extracolorcode:
                textColorCode = R.color.extracolorcode;
                break;
            case onsidecolorcode:
                textColorCode = R.color.onsidecolorcode;
                break;
            default:
                textColorCode = R.color.gray;
                break;

        }
        Log.e("SWTICHING COLOR", "yep");


        holder.btnNoModifierMoney.setBackgroundColor(context.getResources().getColor
                (textColorCode));
        holder.layoutModifierMoney.setBackgroundColor(context.getResources().getColor
                (textColorCode));

    }

    /**
     * One row per list entry. The list is read on each call, so its current size is always used.
     */
    @Override
    public int getItemCount() {
        return ModifierList.size();
    }

    /**
     * Callback that carries a price string, a selected flag, the tax, the modifier id, the row
     * position, the optional flag, a mode or action code and the shared list.
     */
    public interface NewModifierCLick {
        void onNewItemModifierClick(String itemCost, boolean isSelectedItem, Double DoubleActualTax, Integer modifierId, int position, int isOptional, int addModifer,
                                    List<ModifiersForAddedItem> modifierList);
    }

    /**
     * Row background states, each named after the drawable that setBackground loads for it.
     */
    enum BK_COLOR {
        black_border_rect, _onside_border_rect_withoutcornew, _extra_border_rect_withoutcornew, _red_border_rect, _green_border_rect
    }

    /**
     * Price-area colour states, each named after the colour resource that setTextBackground
     * applies.
     */
    enum TXT_COLOR {
        reserved, table_border_red, extracolorcode, onsidecolorcode, black_blue
    }

    /**
     * Caches the row's views once at inflation. relativeAddNoModifier receives row taps and the
     * state background, and layoutModifierMoney takes the same colour as the price.
     */
    class ItemListHolder extends RecyclerView.ViewHolder {
        TextView btnNoModifierText, btnNoModifierMoney, tvCatNumber;

        ImageView plus, minus;
        ConstraintLayout relativeAddNoModifier;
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
}
