/*
 * Shows each ordered Item as a RecyclerView row with its image, name, total price, quantity,
 * modifier summary and comment, and lets the user change these in place. A quantity change builds
 * a new Item whose total price is scaled from its per-unit price. That Item replaces the old one
 * in the list given to the constructor, or the old one is removed when the count reaches zero. The
 * whole list then goes to the ConfirmItemDataClick callback; the adapter calls no notify method
 * itself. Tapping a row opens a panel built from the base and new modifier strings. Dialogs set a
 * quantity, a free-text instruction, or per-unit comments kept in Room.
 */
package com.pelvora.milagro.Adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.PojoClass.Item;
import com.pelvora.milagro.PojoClass.ModifierSorting;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Room.AppDatabase;
import com.pelvora.milagro.Room.comment.Comments;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Binds one row per Item in ModifierList. Every listener reads and writes that same list, so its
 * size and order decide both what is shown and what the callback receives.
 */
public class Confirm_order_list_adpter extends RecyclerView.Adapter<Confirm_order_list_adpter.ItemListHolder> {

        Context context;
        /**
         * This is the caller's list itself, not a copy. The remove and set calls in this class
         * change the list the fragment passed in, and getConfirmOrderData returns this same
         * object.
         */
        List<Item> ModifierList;
        /**
         * Prices are formatted by calling setMoneyFormat with this and constatnts. Each adapter
         * creates its own instance of both in the constructor.
         */
        private final AppUtils appUtils;
        private final Constatnts constatnts;
        /**
         * Receives every list change, the image tap and each dialog close. It is typed as the
         * interface but is supplied by the fragment in the constructor.
         */
        ConfirmItemDataClick itemDataClick;
        /**
         * Only tableId gets the empty default here; the constructor overwrites both fields with
         * its arguments.
         */
        String floorMapId, tableId = "";
        /**
         * The Room database, used only by the per-unit comment dialog to read and replace stored
         * comments.
         */
        AppDatabase appDB;

        int rotationAngle = 0;
        @Override
        public ItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.conform_order_list_adapter, parent, false);

            return new ItemListHolder(view);
        }

        /**
         * Takes the fragment as the callback receiver and gets the database once here, so later
         * dialogs reuse the same instance.
         */
        public Confirm_order_list_adpter(Context context, List<Item> ModifierList, Quick_Service_Fragment clickinterface, String floorMapId, String id) {
            this.context = context;
            this.ModifierList = ModifierList;
            this.floorMapId = floorMapId;
            this.tableId = id;
            itemDataClick = clickinterface;

            appUtils = new AppUtils();
            constatnts = new Constatnts();

            appDB = AppDatabase.getDatabase(context);
        }

        @Override
        public void onBindViewHolder(final ItemListHolder holder, final int position1) {
            try {
                // Rows are recycled, so the modifier panel is closed on every bind. Without this,
                // a panel opened for an earlier item would still show under this one.
                holder.modifierlist_linear.setVisibility(View.GONE);
                // Placeholder and error use the same drawable, so a missing or failing image still
                // shows the default. DATA caches the original downloaded data on disk rather than
                // the resized result.
                RequestOptions myOptions = new RequestOptions();
                myOptions.placeholder(R.drawable.blue_m);
                myOptions.error(R.drawable.blue_m);
                myOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
                Glide.with(context)
                        .setDefaultRequestOptions(myOptions)
                        .load(ModifierList.get(position1).getItem_image())
                        .into(holder.item_img);
                // TextUtils.isEmpty treats null and empty alike, so a null name shows as blank
                // text.
                if (TextUtils.isEmpty(ModifierList.get(position1).getItemname())) {
                    holder.itemname_tv.setText("");
                } else {
                    holder.itemname_tv.setText(ModifierList.get(position1).getItemname());
                }
                // The base modifier names take priority; the row falls back to ModifiersNewName
                // only when they are empty. The more arrow shows when either string has text,
                // though the check after the try block can still hide it.
                if (TextUtils.isEmpty(ModifierList.get(position1).getModifier_name())) {
                    holder.modifiername.setText("");
                    holder.more_relative.setVisibility(View.GONE);
                    holder.more_img.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(ModifierList.get(position1).getModifiersNewName())) {
                        holder.modifiername.setText("");
                        holder.more_relative.setVisibility(View.GONE);
                        holder.more_img.setVisibility(View.GONE);
                    } else {
                        holder.more_relative.setVisibility(View.VISIBLE);
                        holder.more_img.setVisibility(View.VISIBLE);
                        holder.modifiername.setText(ModifierList.get(position1).getModifiersNewName());
                    }
                } else {
                    holder.more_relative.setVisibility(View.VISIBLE);
                    holder.more_img.setVisibility(View.VISIBLE);
                    holder.modifiername.setText(ModifierList.get(position1).getModifier_name());
                }

                // getItemprice holds the line total for the whole quantity, not the unit price. An
                // empty value shows as zero. Text that does not parse throws into the catch below,
                // and the rest of this row is left unbound.
                if (TextUtils.isEmpty(ModifierList.get(position1).getItemprice())) {
                    holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
                } else {
                    holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(ModifierList.get(position1).getItemprice())));
                }

                // Quantity is shown as the raw stored string, with no formatting.
                if (TextUtils.isEmpty(ModifierList.get(position1).getQtytaken())) {
                    holder.qty_tv.setText("");
                } else {
                    holder.qty_tv.setText(ModifierList.get(position1).getQtytaken());
                }

                // The switch is set to GONE here. Its listener below rebuilds the Item with the
                // on-hold flag as 1 or 0 and keeps the same quantity and total.
                holder.switchOnHold.setVisibility(View.GONE);
                holder.switchOnHold.setOnCheckedChangeListener((button, isOnHold) -> {
                    if (ModifierList != null && ModifierList.size() != 0) {
                        // Qty must be positive before the total is divided by it; at qty 0 the
                        // listener does nothing.
                        if (Integer.parseInt(ModifierList.get(position1).getQtytaken()) > 0) {
                            double it_Cost_Loc_costPrice_single = Double.parseDouble(ModifierList.get(position1).getItemprice()) / Double.parseDouble(ModifierList.get(position1).getQtytaken());
                            int intQty_loc_qty_new = Integer.parseInt(ModifierList.get(position1).getQtytaken());
                            String strQty_lp_tube_qty_str = String.valueOf(intQty_loc_qty_new);
                            // Converting through String.valueOf and parseDouble gives back the
                            // same double. Here the product is the old total again, up to
                            // floating-point rounding.
                            double totalPrice = Double.parseDouble(String.valueOf(it_Cost_Loc_costPrice_single * intQty_loc_qty_new));
                            String strQty_loc_createString = String.valueOf(totalPrice);
                            // A new Item is built from every getter, changing only qty, price and
                            // the on-hold flag. The same argument list appears in five places in
                            // this class, so a field added to Item has to be passed in each of
                            // them.
                            Item tubeData = new Item(
                                    strQty_lp_tube_qty_str, //Item qty
                                    ModifierList.get(position1).getId(), //item id
                                    ModifierList.get(position1).getItemname(), //item name
                                    strQty_loc_createString, //item price
                                    ModifierList.get(position1).getModifier_name(), //modifer name
                                    ModifierList.get(position1).getModifier_id(),//modifier id (need for edit)
                                    ModifierList.get(position1).getModifier_price(),//modifier price
                                    ModifierList.get(position1).getItem_image(), //item image
                                    ModifierList.get(position1).getItemTaxFlag(), //tax flag
                                    ModifierList.get(position1).getModifierAdded(), // modifier added
                                    ModifierList.get(position1).getModifiersNewName(), //modifer new name
                                    ModifierList.get(position1).getModifiersNewId(), //modifer new id
                                    ModifierList.get(position1).getModifiersNewPrice(),//modifer new price
                                    ModifierList.get(position1).getModifiersNewAdded(),// modifier new  added
                                    ModifierList.get(position1).getModifiersToPrint(),// modifier to print
                                    ModifierList.get(position1).getCategoryId(),// category id
                                    ModifierList.get(position1).getOptionPriceWithOutMnyFrmt(),// option price without moneyformat
                                    ModifierList.get(position1).getModifiersPriceWthtMnyFrmt(),// modifiers price without moneyformat
                                    ModifierList.get(position1).getIsDefault(),// option default
                                    ModifierList.get(position1).getIsModifier(),// option modifier
                                    ModifierList.get(position1).getIsOption(),// option option
                                    ModifierList.get(position1).getIsNewDefault(),// modifie rdefault
                                    ModifierList.get(position1).getIsNewModifier(),// modifier modifier
                                    ModifierList.get(position1).getIsNewOption(),// modifier option
                                    ModifierList.get(position1).getTotalItem_Taxes(),// total item taxes
                                    ModifierList.get(position1).getTaxOptionEnabled(), //tax option enabled or not
                                    ModifierList.get(position1).getIsNewModifierTaxEnabled(), //tax modifier enabled or not
                                    ModifierList.get(position1).getDoubleTotalOptionAndModifierTax(), //tax for modifier and option
                                    ModifierList.get(position1).getIsWeighted(), //is weighted item
                                    ModifierList.get(position1).getWeighItem(),  //weighted value
                                    ModifierList.get(position1).getSelectedCups(),
                                    ModifierList.get(position1).getItemOpenAmount(), //open amount
                                    ModifierList.get(position1).getSalePriceForMiscellenous(),//sale price,
                                    ModifierList.get(position1).getNestedModifiersId(),
                                    isOnHold ? 1 : 0, //on hold item
                                    ModifierList.get(position1).getSpecialInstruction(), // special instruction
                                    ModifierList.get(position1).getPrinter(),//printer
                                    ModifierList.get(position1).getModifiersNewQty(), //new modififer qty
                                    ModifierList.get(position1).getModifier_Qty() //modifier qty
                            );
                            if (intQty_loc_qty_new == 0) {
                                ModifierList.remove(position1);
                                itemDataClick.onConfirmItemDataClick(ModifierList);
                            } else {
                                ModifierList.set(position1, tubeData);
                                itemDataClick.onConfirmItemDataClick(ModifierList);
                            }
                        }
                    }
                });

                // Decrement works out unit price as total divided by qty, then new total as unit
                // times (qty − 1). Example: price "12.0" with qty "3" gives unit 4.0, new qty 2
                // and stored price "8.0".
                holder.decrement_tv.setOnClickListener(view -> {
                    Log.e("decrement_tv", " decrement clicked");
                    if (ModifierList != null && ModifierList.size() != 0) {
                        // A row already at zero is left alone, which also avoids dividing by zero
                        // below.
                        if (Integer.parseInt(ModifierList.get(position1).getQtytaken()) > 0) {
                            double it_Cost_Loc_costPrice_single = Double.parseDouble(ModifierList.get(position1).getItemprice()) / Double.parseDouble(ModifierList.get(position1).getQtytaken());
                            int intQty_loc_qty_new = Integer.parseInt(ModifierList.get(position1).getQtytaken()) - 1;
                            String strQty_lp_tube_qty_str = String.valueOf(intQty_loc_qty_new);
                            double totalPrice = Double.parseDouble(String.valueOf(it_Cost_Loc_costPrice_single * intQty_loc_qty_new));
                            String strQty_loc_createString = String.valueOf(totalPrice);
                            Item tubeData = new Item(
                                    strQty_lp_tube_qty_str, //Item qty
                                    ModifierList.get(position1).getId(), //item id
                                    ModifierList.get(position1).getItemname(), //item name
                                    strQty_loc_createString, //item price
                                    ModifierList.get(position1).getModifier_name(), //modifer name
                                    ModifierList.get(position1).getModifier_id(),//modifier id (need for edit)
                                    ModifierList.get(position1).getModifier_price(),//modifier price
                                    ModifierList.get(position1).getItem_image(), //item image
                                    ModifierList.get(position1).getItemTaxFlag(), //tax flag
                                    ModifierList.get(position1).getModifierAdded(), // modifier added
                                    ModifierList.get(position1).getModifiersNewName(), //modifer new name
                                    ModifierList.get(position1).getModifiersNewId(), //modifer new id
                                    ModifierList.get(position1).getModifiersNewPrice(),//modifer new price
                                    ModifierList.get(position1).getModifiersNewAdded(),// modifier new  added
                                    ModifierList.get(position1).getModifiersToPrint(),// modifier to print
                                    ModifierList.get(position1).getCategoryId(),// category id
                                    ModifierList.get(position1).getOptionPriceWithOutMnyFrmt(),// option price without moneyformat
                                    ModifierList.get(position1).getModifiersPriceWthtMnyFrmt(),// modifiers price without moneyformat
                                    ModifierList.get(position1).getIsDefault(),// option default
                                    ModifierList.get(position1).getIsModifier(),// option modifier
                                    ModifierList.get(position1).getIsOption(),// option option
                                    ModifierList.get(position1).getIsNewDefault(),// modifie rdefault
                                    ModifierList.get(position1).getIsNewModifier(),// modifier modifier
                                    ModifierList.get(position1).getIsNewOption(),// modifier option
                                    ModifierList.get(position1).getTotalItem_Taxes(),// total item taxes
                                    ModifierList.get(position1).getTaxOptionEnabled(), //tax option enabled or not
                                    ModifierList.get(position1).getIsNewModifierTaxEnabled(), //tax modifier enabled or not
                                    ModifierList.get(position1).getDoubleTotalOptionAndModifierTax(), //tax for modifier and option
                                    ModifierList.get(position1).getIsWeighted(), //is weighted item
                                    ModifierList.get(position1).getWeighItem(),  //weighted value
                                    ModifierList.get(position1).getSelectedCups(),
                                    ModifierList.get(position1).getItemOpenAmount(), //open amount
                                    ModifierList.get(position1).getSalePriceForMiscellenous(),//sale price,
                                    ModifierList.get(position1).getNestedModifiersId(),
                                    ModifierList.get(position1).getItemOnHold(), //on hold item
                                    ModifierList.get(position1).getSpecialInstruction(), // special instruction
                                    ModifierList.get(position1).getPrinter(),//printer
                                    ModifierList.get(position1).getModifiersNewQty(), //new modififer qty
                                    ModifierList.get(position1).getModifier_Qty() //modifier qty
                            );
                            // Going from 1 to 0 removes the Item instead of storing a
                            // zero-quantity row, and the callback then receives the shorter list.
                            if (intQty_loc_qty_new == 0) {
                                ModifierList.remove(position1);
                                itemDataClick.onConfirmItemDataClick(ModifierList);
                            } else {
                                ModifierList.set(position1, tubeData);
                                itemDataClick.onConfirmItemDataClick(ModifierList);
                            }
                        }
                    }
                });

                // Increment mirrors decrement with qty + 1: qty 3 at total "12.0" becomes qty 4 at
                // "16.0". The same positive check guards it, so a row at qty 0 cannot be raised
                // here.
                holder.increment_tv.setOnClickListener(view -> {
                    if (ModifierList != null && ModifierList.size() != 0) {
                        if (Integer.parseInt(ModifierList.get(position1).getQtytaken()) > 0) {
                            double it_Cost_Loc_costPrice_single = Double.parseDouble(ModifierList.get(position1).getItemprice()) / Double.parseDouble(ModifierList.get(position1).getQtytaken());
                            int intQty_loc_qty_new = Integer.parseInt(ModifierList.get(position1).getQtytaken()) + 1;
                            String strQty_lp_tube_qty_str = String.valueOf(intQty_loc_qty_new);
                            double totalPrice = Double.parseDouble(String.valueOf(it_Cost_Loc_costPrice_single * intQty_loc_qty_new));
                            String strQty_loc_createString = String.valueOf(totalPrice);
                            Item tubeData = new Item(
                                    strQty_lp_tube_qty_str, //Item qty
                                    ModifierList.get(position1).getId(), //item id
                                    ModifierList.get(position1).getItemname(), //item name
                                    strQty_loc_createString, //item price
                                    ModifierList.get(position1).getModifier_name(), //modifer name
                                    ModifierList.get(position1).getModifier_id(),//modifier id (need for edit)
                                    ModifierList.get(position1).getModifier_price(),//modifier price
                                    ModifierList.get(position1).getItem_image(), //item image
                                    ModifierList.get(position1).getItemTaxFlag(), //tax flag
                                    ModifierList.get(position1).getModifierAdded(), // modifier added
                                    ModifierList.get(position1).getModifiersNewName(), //modifer new name
                                    ModifierList.get(position1).getModifiersNewId(), //modifer new id
                                    ModifierList.get(position1).getModifiersNewPrice(),//modifer new price
                                    ModifierList.get(position1).getModifiersNewAdded(),// modifier new  added
                                    ModifierList.get(position1).getModifiersToPrint(),// modifier to print
                                    ModifierList.get(position1).getCategoryId(),// category id
                                    ModifierList.get(position1).getOptionPriceWithOutMnyFrmt(),// option price without moneyformat
                                    ModifierList.get(position1).getModifiersPriceWthtMnyFrmt(),// modifiers price without moneyformat
                                    ModifierList.get(position1).getIsDefault(),// option default
                                    ModifierList.get(position1).getIsModifier(),// option modifier
                                    ModifierList.get(position1).getIsOption(),// option option
                                    ModifierList.get(position1).getIsNewDefault(),// modifie rdefault
                                    ModifierList.get(position1).getIsNewModifier(),// modifier modifier
                                    ModifierList.get(position1).getIsNewOption(),// modifier option
                                    ModifierList.get(position1).getTotalItem_Taxes(),// total item taxes
                                    ModifierList.get(position1).getTaxOptionEnabled(), //tax option enabled or not
                                    ModifierList.get(position1).getIsNewModifierTaxEnabled(), //tax modifier enabled or not
                                    ModifierList.get(position1).getDoubleTotalOptionAndModifierTax(), //tax for modifier and option
                                    ModifierList.get(position1).getIsWeighted(), //is weighted item
                                    ModifierList.get(position1).getWeighItem(),  //weighted value
                                    ModifierList.get(position1).getSelectedCups(),
                                    ModifierList.get(position1).getItemOpenAmount(), //open amount
                                    ModifierList.get(position1).getSalePriceForMiscellenous(),//sale price,
                                    ModifierList.get(position1).getNestedModifiersId(),
                                    ModifierList.get(position1).getItemOnHold(), //on hold item
                                    ModifierList.get(position1).getSpecialInstruction(), // special instruction
                                    ModifierList.get(position1).getPrinter(),//printer
                                    ModifierList.get(position1).getModifiersNewQty(), //new modififer qty
                                    ModifierList.get(position1).getModifier_Qty() //modifier qty
                            );
                            if (intQty_loc_qty_new == 0) {
                                ModifierList.remove(position1);
                                itemDataClick.onConfirmItemDataClick(ModifierList);
                            } else {
                                ModifierList.set(position1, tubeData);
                                itemDataClick.onConfirmItemDataClick(ModifierList);
                            }
                        }
                    }
                });

                // This listener is replaced at the end of onBindViewHolder, so tapping the image
                // ends up opening the modifier and option card, not this panel.
                holder.item_img.setOnClickListener(view -> {
                    if (ModifierList != null && ModifierList.size() != 0) {
                        ModifierOpenClose(holder, position1);
                    }
                });

                // The name area and the more button both open and close the inline modifier panel
                // through ModifierOpenClose.
                holder.relativeItemNameAndModifier.setOnClickListener(view -> {
                    if (ModifierList != null && ModifierList.size() != 0) {
                        ModifierOpenClose(holder, position1);
                    }
                });
                holder.more_relative.setOnClickListener(view -> {
                    if (ModifierList != null && ModifierList.size() != 0) {
                        ModifierOpenClose(holder, position1);
                    }
                });

                // A null instruction shows the generic comment label, while an empty string is
                // shown as it is, that is, blank.
                holder.addComment_relative.setVisibility(View.VISIBLE);
                if (ModifierList.get(position1).getSpecialInstruction() == null) {
                    holder.splicaialInst_tv.setText(context.getString(R.string.comment));
                } else {
                    holder.splicaialInst_tv.setText(ModifierList.get(position1).getSpecialInstruction());
                }
                // The dialog writes into the Item at position1 and updates this TextView directly.
                holder.addComment_relative.setOnClickListener(view -> {
                    if (ModifierList != null && ModifierList.size() != 0) {
                        setAddSpecialInstructionDialog(position1, holder.splicaialInst_tv);
                    }
                });
                // Unlike the other listeners, this one reads the holder's current adapter position
                // at tap time instead of the captured position1.
                holder.relQty.setOnClickListener(view -> {
                    SetAddQuantityDialog(holder.getAdapterPosition());
                });
            } catch (Exception e) {
                // Any exception while binding is only logged. Views not reached yet keep whatever
                // an earlier bind put in them.
                Log.d("confirmAddItemPrevious", e.getMessage() + " add " + e.getLocalizedMessage());
            }

            // Runs outside the try block, so an exception here is not caught by it. It writes
            // isOptionModifier, which the next lines read at once to override the more-arrow
            // visibility set above.
            HideMoreBtnIfThereisNoModiOptToPrint(position1);
            if (isOptionModifier == 0) {
                holder.more_relative.setVisibility(View.GONE);
                holder.more_img.setVisibility(View.GONE);
            } else {
                holder.more_relative.setVisibility(View.VISIBLE);
                holder.more_img.setVisibility(View.VISIBLE);
            }

            // The final image listener passes the whole list, the item id, its name and the
            // bind-time position, replacing the toggle listener set earlier.
            holder.item_img.setOnClickListener(view -> itemDataClick.onModifierAndOptionCardClick(ModifierList, ModifierList.get(position1).getId(), ModifierList.get(position1).getItemname(),position1));
        }

        /**
         * Sets isOptionModifier to 1 when the row has anything to show in the panel. Every base
         * modifier name counts as printable, and so does each ModifiersToPrint flag equal to "1".
         * Example: base "Cheese,Bacon" adds "1","1", giving 1; an empty base with flags "0,0"
         * leaves 0 and the arrow hides.
         */
        private void HideMoreBtnIfThereisNoModiOptToPrint(int position1) {
            isOptionModifier = 0;
            List<String> newList = new ArrayList<>();
            List<String> newMToPrint = new ArrayList<>();
            newList.clear();
            newMToPrint.clear();
            // Checked first because "".split(",") yields one empty element, which would otherwise
            // count as a base modifier.
            if (!ModifierList.get(position1).getModifier_name().equalsIgnoreCase("")) {
                // Only the number of base names matters here; each one adds a single "1".
                List<String> arrModifier_name = Arrays.asList(ModifierList.get(position1).getModifier_name().split(","));
                for (int i = 0; i < arrModifier_name.size(); i++) {
                    newList.add("1");
                }
            }
            List<String> modiToPrint = new ArrayList<>(newList);
            // split keeps the flags in order. An empty ModifiersToPrint adds one empty element,
            // which never equals "1".
            modiToPrint.addAll(Arrays.asList(ModifierList.get(position1).getModifiersToPrint().split(",")));
            for (int j = 0; j < modiToPrint.size(); j++) {
                if (modiToPrint.get(j).equalsIgnoreCase("1")) {
                    isOptionModifier = 1;
                }
            }
        }

        /**
         * Shared scratch result for every bind. It is only meaningful between the
         * HideMoreBtnIfThereisNoModiOptToPrint call and the check right after it.
         */
        int isOptionModifier = 0;

        /**
         * Looks up each row view once per inflated layout so that binds reuse the references. The
         * fields are package-visible, and the adapter reads them directly.
         */
        class ItemListHolder extends RecyclerView.ViewHolder {

            ImageView item_img;
            TextView itemname_tv;
            TextView itemcost_tv;
            /**
             * modifiername is the one-line summary in the row, while modifiername_tv and
             * modifiercost_tv fill the expandable panel.
             */
            TextView modifiername;
            ImageView decrement_tv;
            TextView qty_tv;
            ImageView increment_tv;
            LinearLayout modifierlist_linear;
            TextView modifiername_tv;
            TextView modifiercost_tv;
            RelativeLayout more_relative;
            ImageView more_img;
            RelativeLayout relativeItemNameAndModifier;
            RelativeLayout addComment_relative;
            CardView category_card;
            TextView splicaialInst_tv;
            SwitchCompat switchOnHold;

            RelativeLayout relQty;

            public ItemListHolder(View itemView) {
                super(itemView);
                item_img = (ImageView) itemView.findViewById(R.id.item_img);
                itemname_tv = (TextView) itemView.findViewById(R.id.itemname_tv);
                itemcost_tv = (TextView) itemView.findViewById(R.id.itemcost_tv);
                modifiername = (TextView) itemView.findViewById(R.id.modifiername);
                decrement_tv = (ImageView) itemView.findViewById(R.id.decrement_tv);
                qty_tv = (TextView) itemView.findViewById(R.id.qty_tv);
                increment_tv = (ImageView) itemView.findViewById(R.id.increment_tv);
                modifierlist_linear = (LinearLayout) itemView.findViewById(R.id.modifierlist_linear);
                modifiername_tv = (TextView) itemView.findViewById(R.id.modifiername_tv);
                modifiercost_tv = (TextView) itemView.findViewById(R.id.modifiercost_tv);
                more_relative = (RelativeLayout) itemView.findViewById(R.id.more_relative);
                more_img = (ImageView) itemView.findViewById(R.id.more_img);
                relativeItemNameAndModifier =  itemView.findViewById(R.id.relativeItemNameAndModifier);
                addComment_relative = itemView.findViewById(R.id.addComment_relative);
                splicaialInst_tv = itemView.findViewById(R.id.splicaialInst_tv);
                switchOnHold = itemView.findViewById(R.id.switchOnHold);
                category_card = itemView.findViewById(R.id.category_card);
                relQty = itemView.findViewById(R.id.relQty);
            }
        }

        /**
         * Rotates the more arrow and opens or closes the panel. The panel's own visibility, not a
         * stored flag, decides whether this call opens or closes it.
         */
        private void ModifierOpenClose(final ItemListHolder holder, int position1) {
            Log.e("ConfirmOrderListAdapter", "390");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The start angle comes from the panel state. The arrow ends at 180 when opening
                // and at 360, the same as 0, when closing, whatever taps happened on other rows.
                int startAngle = holder.modifierlist_linear.getVisibility() == View.VISIBLE ? 180 : 0;
                ObjectAnimator imageViewObjectAnimator = ObjectAnimator.ofFloat(holder.more_img,
                        "rotation", startAngle, startAngle + 180);
                imageViewObjectAnimator.setDuration(500);
                imageViewObjectAnimator.start();
            }
            // The arrow starts from this row's panel state: 0 when collapsed, 180 when expanded.
            // rotationAngle is one field for the whole adapter and only alternates between 0 and
            // 180.
            rotationAngle += 180;
            rotationAngle = rotationAngle % 360;

            // Nothing opens or closes when both name strings are empty, although the arrow still
            // turns above.
            if (!TextUtils.isEmpty(ModifierList.get(position1).getModifier_name()) || !TextUtils.isEmpty(ModifierList.get(position1).getModifiersNewName())) {
                // Closing clears the panel texts, so the next open rebuilds them from the current
                // Item.
                if (holder.modifierlist_linear.getVisibility() == View.VISIBLE) {
                    holder.modifierlist_linear.setVisibility(View.GONE);
                    holder.modifiername_tv.setText("");
                    holder.modifiercost_tv.setText("");
                } else {

                    // These are parallel comma lists: the nth name, price and qty describe one
                    // modifier. Base modifiers carry no print flags of their own, so a "1" is made
                    // for each one.
                    List<String> Modifier_name = Arrays.asList(ModifierList.get(position1).getModifier_name().split(","));
                    List<String> Modifier_price = Arrays.asList(ModifierList.get(position1).getModifier_price().split(","));
                    Log.e("Modifier qty", "ConfirmOrderListAdapter");
                    List<String> Modifier_qty = Arrays.asList(ModifierList.get(position1).getModifier_Qty().split(","));
                    List<String> Modifier_ToPrint = new ArrayList<>();
                    if (Modifier_name.size() > 0) {
                        for (int i = 0; i < Modifier_name.size(); i++) {
                            Modifier_ToPrint.add("1");
                        }
                    }
                    Log.d("TagModifier" , new Gson().toJson(Modifier_ToPrint));

                    // The new-modifier strings are split unconditionally. An empty one adds a
                    // single empty entry whose print flag is also empty, so the loop below skips
                    // it.
                    List<String> Modifier_new_name = Arrays.asList(ModifierList.get(position1).getModifiersNewName().split(","));
                    List<String> Modifier_new_ToPrint = Arrays.asList(ModifierList.get(position1).getModifiersToPrint().split(","));
                    List<String> Modifier_new_price = Arrays.asList(ModifierList.get(position1).getModifiersNewPrice().split(","));
                    Log.e("Modifier qty2", "ConfirmOrderListAdapter");
                    List<String> Modifier_new_qty = Arrays.asList(ModifierList.get(position1).getModifiersNewQty().split(","));

                    List<String> tempModifierName = new ArrayList<>();
                    List<String> tempModifierToPrint = new ArrayList<>();
                    List<String> tempModifierPrice = new ArrayList<>();
                    List<String> tempModifierQty = new ArrayList<>();

                    // Base lists are merged only when the base name has text, because splitting ""
                    // would add an empty modifier marked "1".
                    if (!ModifierList.get(position1).getModifier_name().equalsIgnoreCase("")) {
                        tempModifierName.addAll(Modifier_name);
                        tempModifierPrice.addAll(Modifier_price);
                        tempModifierToPrint.addAll(Modifier_ToPrint);
                        tempModifierQty.addAll(Modifier_qty);
                    }

                    // Base entries come first, then new ones. Index alignment across the four
                    // lists holds as long as each source string has the same number of commas.
                    tempModifierName.addAll(Modifier_new_name);
                    tempModifierPrice.addAll(Modifier_new_price);
                    tempModifierToPrint.addAll(Modifier_new_ToPrint);
                    tempModifierQty.addAll(Modifier_new_qty);

                    List<ModifierSorting> modifiers = new ArrayList<>();

                    // If the price or print list is shorter than the name list, get throws and the
                    // loop stops, keeping the modifiers built so far. The qty list cannot throw
                    // because getQuantityString returns "" past its end.
                    try {
                        for (int i = 0 ; i < tempModifierName.size() ; i++) {
                            modifiers.add(new ModifierSorting(tempModifierName.get(i) , tempModifierPrice.get(i) , tempModifierToPrint.get(i), getQuantityString(tempModifierQty , i)));
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                    // one line per unit of quantity for each modifier marked to print
                    String newModifierName = "";
                    String newModifierPrice = "";
                    // Example: Cheese printable with qty 2 and Bacon printable with qty 1 give the
                    // names Cheese, Cheese, Bacon, separated by blank lines. A price column built
                    // the same way matches them.
                    for (int i = 0; i < modifiers.size(); ++i) {
                        if (modifiers.get(i).getModifierToPrint().equalsIgnoreCase("1")) {
                            for (int j = 0; j < modifiers.get(i).getFormattedModifierQty(); ++j) {
                                if (newModifierName.isEmpty()) {
                                    newModifierName = newModifierName + modifiers.get(i).getModifierName();
                                    newModifierPrice = newModifierPrice + modifiers.get(i).getFormattedModifierCost();
                                } else {
                                    newModifierName = newModifierName + "\n\n" + modifiers.get(i).getModifierName();
                                    newModifierPrice = newModifierPrice + "\n\n" + modifiers.get(i).getFormattedModifierCost();
                                }
                            }
                        }
                    }

                    // Names and prices sit in separate TextViews and line up only because each
                    // received the same number of lines with the same separator.
                    holder.modifiername_tv.setText(newModifierName);
                    holder.modifiercost_tv.setText(newModifierPrice);

                    holder.modifierlist_linear.setVisibility(View.VISIBLE);
                }
            }

        }

        /**
         * Reads the shared list's size on each call, so it reflects removals made by the listeners
         * above.
         */
        @Override
        public int getItemCount() {
            return ModifierList.size();
        }

        /**
         * Implemented by the fragment. onConfirmItemDataClick gets the whole changed list after
         * every quantity or hold change, and onModifierAndOptionCardClick gets the bind-time
         * position. onSpecialInstructionClick fires from the quantity and instruction dialogs.
         */
        public interface ConfirmItemDataClick {
            void onConfirmItemDataClick(List<Item> item);

            void onModifierAndOptionCardClick(List<Item> modifierList, Integer itemId, String itemName, int position);

            void onSpecialInstructionClick();
        }

        /**
         * Returns the same list this adapter changes, not a snapshot.
         */
        public List<Item> getConfirmOrderData() {
            return this.ModifierList;
        }

        /**
         * Joining with "" turns a null text into the string "null" before logging.
         */
        private void makeLog(String text) {
            Log.e("ConfirmOrderlistAda", "" + text);
        }


        /**
         * Returns the element at index, or "" when the list is null or too short. A qty list with
         * fewer entries than names therefore still yields a ModifierSorting for each name.
         */
        private String getQuantityString(List<String> list, int index) {
            if (list != null && list.size() > index) {
                return list.get(index);
            }
            return "";
        }

        /*
         * put quantity dialog
         * */
        private void SetAddQuantityDialog(final int adpterPosition) {
            // Uses the fullscreendialog style. The view is inflated with a null parent because the
            // dialog provides the window.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
            View quantityView = LayoutInflater.from(context).inflate(R.layout.quantity_dialog, null);
            ImageView closeQuantityImg = quantityView.findViewById(R.id.closeQuantityImg);
            TextView txtSplitByThree = quantityView.findViewById(R.id.txtSplitByThree);
            TextView txtSplitByFour = quantityView.findViewById(R.id.txtSplitByFour);
            TextView txtSplitByFive = quantityView.findViewById(R.id.txtSplitByFive);
            TextView txtSplitBySix = quantityView.findViewById(R.id.txtSplitBySix);
            TextView txtSplitBySeven = quantityView.findViewById(R.id.txtSplitBySeven);
            TextView txtSplitByEight = quantityView.findViewById(R.id.txtSplitByEight);
            TextView txtSplitByNine = quantityView.findViewById(R.id.txtSplitByNine);
            final TextView btnSPlitByTable = quantityView.findViewById(R.id.btnSPlitByTable);
            final EditText edtSplitTheTablePayment = quantityView.findViewById(R.id.edtSplitTheTablePayment);
            builder.setView(quantityView);
            final AlertDialog ad = builder.create();
            // reset the quantity to one, then raise it to the chosen value
            final int currentQty = Integer.parseInt(ModifierList.get(adpterPosition).getQtytaken());
            // Example: currentQty 4 at total "20.0". DecreaseQuantity(pos, 4) sets qty 4 − 3 = 1
            // and price 5.0, then IncreaseQuantity(pos, 3) sets qty 1 + 2 = 3 and price 15.0. Both
            // calls use one position, so the first must not remove the row, and it cannot, since
            // qty − (qty − 1) is 1.
            txtSplitByThree.setOnClickListener(view -> {
                DecreaseQuantity(adpterPosition, currentQty);
                IncreaseQuantity(adpterPosition, 3);
                ad.dismiss();
            });
            txtSplitByFour.setOnClickListener(view -> {
                DecreaseQuantity(adpterPosition, currentQty);
                IncreaseQuantity(adpterPosition, 4);
                ad.dismiss();
            });
            txtSplitByFive.setOnClickListener(view -> {
                DecreaseQuantity(adpterPosition, currentQty);
                IncreaseQuantity(adpterPosition, 5);
                ad.dismiss();
            });
            txtSplitBySix.setOnClickListener(view -> {
                DecreaseQuantity(adpterPosition, currentQty);
                IncreaseQuantity(adpterPosition, 6);
                ad.dismiss();
            });
            txtSplitBySeven.setOnClickListener(view -> {
                DecreaseQuantity(adpterPosition, currentQty);
                IncreaseQuantity(adpterPosition, 7);
                ad.dismiss();
            });
            txtSplitByEight.setOnClickListener(view -> {
                DecreaseQuantity(adpterPosition, currentQty);
                IncreaseQuantity(adpterPosition, 8);
                ad.dismiss();
            });
            txtSplitByNine.setOnClickListener(view -> {
                DecreaseQuantity(adpterPosition, currentQty);
                IncreaseQuantity(adpterPosition, 9);
                ad.dismiss();
            });
            builder.setView(quantityView);
            edtSplitTheTablePayment.requestFocus();
            // Custom entry closes the dialog first and checks the text afterwards, so a rejection
            // only shows a toast. Blank text, text that is not an int, zero and values above 9999
            // are refused.
            btnSPlitByTable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                    if (edtSplitTheTablePayment.getText().toString().trim().equalsIgnoreCase("")) {
                        appUtils.showToast(context, "Please enter number");
                        return;
                    }
                    // A literal "0" is dropped with no toast. "00" passes this test, parses to 0
                    // and hits the zero check, which does show a toast.
                    if (!edtSplitTheTablePayment.getText().toString().trim().equalsIgnoreCase("0")) {
                        if (edtSplitTheTablePayment.getText().toString().equalsIgnoreCase("") && edtSplitTheTablePayment.getText().toString().equalsIgnoreCase("0")) {
                            appUtils.showToast(context, "Please enter valid number");
                        } else {
                            int qty;
                            try {
                                qty = Integer.parseInt(edtSplitTheTablePayment.getText().toString().trim());
                            } catch (NumberFormatException e) {
                                appUtils.showToast(context, "Please enter valid number");
                                return;
                            }
                            if (qty == 0) {
                                appUtils.showToast(context, "Please enter valid number");
                                return;
                            }
                            if (qty > 9999) {
                                appUtils.showToast(context, "Please enter valid number");
                                return;
                            }
                            // Same reset-then-raise step as the preset buttons. The soft keyboard
                            // is then toggled away if the input method is active.
                            DecreaseQuantity(adpterPosition, currentQty);
                            IncreaseQuantity(adpterPosition, qty);
                            InputMethodManager im = (InputMethodManager) edtSplitTheTablePayment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (im.isActive()) {
                                im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    }
                }
            });
            // Done on the keyboard clicks the button, so the same checks run, and then the
            // keyboard is hidden from this field's window.
            edtSplitTheTablePayment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        btnSPlitByTable.performClick();
                        final InputMethodManager im = (InputMethodManager) edtSplitTheTablePayment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (im.isActive()) {
                            im.hideSoftInputFromWindow(edtSplitTheTablePayment.getWindowToken(), 0);
                        }
                        handled = true;
                    }
                    return handled;
                }
            });
            // Closing without a choice still fires onSpecialInstructionClick, the same signal the
            // instruction dialog sends when it closes.
            closeQuantityImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemDataClick.onSpecialInstructionClick();
                    ad.dismiss();
                }
            });
            // Back press and outside taps do nothing. The close image, a preset or the custom
            // button are the ways out.
            builder.setCancelable(false);
            ad.setCancelable(false);
            ad.show();
        }

        /**
         * Raises qty by number − 1, so after a reset to 1 the result equals number. Price is total
         * divided by qty, times the new qty: qty 1 at "5.0" with number 6 gives qty 6 and price
         * "30.0".
         */
        private void IncreaseQuantity(int position, int number) {
            if (ModifierList != null && ModifierList.size() != 0) {
                double it_Cost_Loc_costPrice_single = Double.parseDouble(ModifierList.get(position).getItemprice()) / Double.parseDouble(ModifierList.get(position).getQtytaken());
                int intQty_loc_qty_new = (Integer.parseInt(ModifierList.get(position).getQtytaken())) + (number-1);
                String strQty_lp_tube_qty_str = String.valueOf(intQty_loc_qty_new);
                double totalPrice = Double.parseDouble(String.valueOf(it_Cost_Loc_costPrice_single * intQty_loc_qty_new));
                String strQty_loc_createString = String.valueOf(totalPrice);
                Item tubeData = new Item(
                        strQty_lp_tube_qty_str, //Item qty
                        ModifierList.get(position).getId(), //item id
                        ModifierList.get(position).getItemname(), //item name
                        strQty_loc_createString, //item price
                        ModifierList.get(position).getModifier_name(), //modifer name
                        ModifierList.get(position).getModifier_id(),//modifier id (need for edit)
                        ModifierList.get(position).getModifier_price(),//modifier price
                        ModifierList.get(position).getItem_image(), //item image
                        ModifierList.get(position).getItemTaxFlag(), //tax flag
                        ModifierList.get(position).getModifierAdded(), // modifier added
                        ModifierList.get(position).getModifiersNewName(), //modifer new name
                        ModifierList.get(position).getModifiersNewId(), //modifer new id
                        ModifierList.get(position).getModifiersNewPrice(),//modifer new price
                        ModifierList.get(position).getModifiersNewAdded(),// modifier new  added
                        ModifierList.get(position).getModifiersToPrint(),// modifier to print
                        ModifierList.get(position).getCategoryId(),// category id
                        ModifierList.get(position).getOptionPriceWithOutMnyFrmt(),// option price without moneyformat
                        ModifierList.get(position).getModifiersPriceWthtMnyFrmt(),// modifiers price without moneyformat
                        ModifierList.get(position).getIsDefault(),// option default
                        ModifierList.get(position).getIsModifier(),// option modifier
                        ModifierList.get(position).getIsOption(),// option option
                        ModifierList.get(position).getIsNewDefault(),// modifie rdefault
                        ModifierList.get(position).getIsNewModifier(),// modifier modifier
                        ModifierList.get(position).getIsNewOption(),// modifier option
                        ModifierList.get(position).getTotalItem_Taxes(),// total item taxes
                        ModifierList.get(position).getTaxOptionEnabled(), //tax option enabled or not
                        ModifierList.get(position).getIsNewModifierTaxEnabled(), //tax modifier enabled or not
                        ModifierList.get(position).getDoubleTotalOptionAndModifierTax(), //tax for modifier and option
                        ModifierList.get(position).getIsWeighted(), //is weighted item
                        ModifierList.get(position).getWeighItem(),  //weighted value
                        ModifierList.get(position).getSelectedCups(),
                        ModifierList.get(position).getItemOpenAmount(), //open amount
                        ModifierList.get(position).getSalePriceForMiscellenous(),//sale price,
                        ModifierList.get(position).getNestedModifiersId(),
                        ModifierList.get(position).getItemOnHold(), //on hold item
                        ModifierList.get(position).getSpecialInstruction(), // special instruction
                        ModifierList.get(position).getPrinter(),//printer
                        ModifierList.get(position).getModifiersNewQty(), //new modififer qty
                        ModifierList.get(position).getModifier_Qty() //modifier qty
                );
                // A zero result removes the row, just as the decrement button does.
                if (intQty_loc_qty_new == 0) {
                    ModifierList.remove(position);
                    itemDataClick.onConfirmItemDataClick(ModifierList);
                } else {
                    ModifierList.set(position, tubeData);
                    itemDataClick.onConfirmItemDataClick(ModifierList);
                }
            }
        }

        /**
         * Lowers qty by number − 1. Called with number equal to the current qty it leaves exactly
         * 1: qty 5 at "25.0" becomes qty 1 at "5.0". The zero branch is reached only when number
         * is qty + 1.
         */
        private void DecreaseQuantity(int position, int number) {
            // The position is part of the log tag, so each row logs under its own tag.
            Log.e("DecreaseQuantity "+position," qty "+number);
            if (ModifierList != null && ModifierList.size() != 0) {

                if (Integer.parseInt(ModifierList.get(position).getQtytaken()) > 0) {
                    double it_Cost_Loc_costPrice_single = Double.parseDouble(ModifierList.get(position).getItemprice()) / Double.parseDouble(ModifierList.get(position).getQtytaken());
                    int intQty_loc_qty_new = Integer.parseInt(ModifierList.get(position).getQtytaken()) - (number-1);
                    String strQty_lp_tube_qty_str = String.valueOf(intQty_loc_qty_new);
                    double totalPrice = Double.parseDouble(String.valueOf(it_Cost_Loc_costPrice_single * intQty_loc_qty_new));
                    String strQty_loc_createString = String.valueOf(totalPrice);
                    Item tubeData = new Item(
                            strQty_lp_tube_qty_str, //Item qty
                            ModifierList.get(position).getId(), //item id
                            ModifierList.get(position).getItemname(), //item name
                            strQty_loc_createString, //item price
                            ModifierList.get(position).getModifier_name(), //modifer name
                            ModifierList.get(position).getModifier_id(),//modifier id (need for edit)
                            ModifierList.get(position).getModifier_price(),//modifier price
                            ModifierList.get(position).getItem_image(), //item image
                            ModifierList.get(position).getItemTaxFlag(), //tax flag
                            ModifierList.get(position).getModifierAdded(), // modifier added
                            ModifierList.get(position).getModifiersNewName(), //modifer new name
                            ModifierList.get(position).getModifiersNewId(), //modifer new id
                            ModifierList.get(position).getModifiersNewPrice(),//modifer new price
                            ModifierList.get(position).getModifiersNewAdded(),// modifier new  added
                            ModifierList.get(position).getModifiersToPrint(),// modifier to print
                            ModifierList.get(position).getCategoryId(),// category id
                            ModifierList.get(position).getOptionPriceWithOutMnyFrmt(),// option price without moneyformat
                            ModifierList.get(position).getModifiersPriceWthtMnyFrmt(),// modifiers price without moneyformat
                            ModifierList.get(position).getIsDefault(),// option default
                            ModifierList.get(position).getIsModifier(),// option modifier
                            ModifierList.get(position).getIsOption(),// option option
                            ModifierList.get(position).getIsNewDefault(),// modifie rdefault
                            ModifierList.get(position).getIsNewModifier(),// modifier modifier
                            ModifierList.get(position).getIsNewOption(),// modifier option
                            ModifierList.get(position).getTotalItem_Taxes(),// total item taxes
                            ModifierList.get(position).getTaxOptionEnabled(), //tax option enabled or not
                            ModifierList.get(position).getIsNewModifierTaxEnabled(), //tax modifier enabled or not
                            ModifierList.get(position).getDoubleTotalOptionAndModifierTax(), //tax for modifier and option
                            ModifierList.get(position).getIsWeighted(), //is weighted item
                            ModifierList.get(position).getWeighItem(),  //weighted value
                            ModifierList.get(position).getSelectedCups(),
                            ModifierList.get(position).getItemOpenAmount(), //open amount
                            ModifierList.get(position).getSalePriceForMiscellenous(),//sale price,
                            ModifierList.get(position).getNestedModifiersId(),
                            ModifierList.get(position).getItemOnHold(), //on hold item
                            ModifierList.get(position).getSpecialInstruction(), // special instruction
                            ModifierList.get(position).getPrinter(),//printer
                            ModifierList.get(position).getModifiersNewQty(), //new modififer qty
                            ModifierList.get(position).getModifier_Qty() //modifier qty
                    );
                    if (intQty_loc_qty_new == 0) {
                        ModifierList.remove(position);
                        itemDataClick.onConfirmItemDataClick(ModifierList);
                    } else {
                        ModifierList.set(position, tubeData);
                        itemDataClick.onConfirmItemDataClick(ModifierList);
                    }
                }
            }
        }


        /************ add special instruction in Confirm item Adapter**************************************/

        private void setAddSpecialInstructionDialog(final int position, final TextView splicaialInst_tv) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
            View specialInstructionView = LayoutInflater.from(context).inflate(R.layout._special_instruction_dialog, null);
            final TextView btnSpecialInstruction = specialInstructionView.findViewById(R.id.btnSpecialInstruction);
            final EditText edtSpecialInstruction = specialInstructionView.findViewById(R.id.edtSpecialInstruction);
            ImageView closeImg = specialInstructionView.findViewById(R.id.imgInstrClose);
            builder.setView(specialInstructionView);
            edtSpecialInstruction.requestFocus();
            final AlertDialog ad = builder.create();
            btnSpecialInstruction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edtSpecialInstruction.getText().toString().trim().equalsIgnoreCase("")) {
                        appUtils.showToast(context, context.getString(R.string.enter_special_instruction));
                    } else {
                        // The callback runs before the dialog closes and before the Item is
                        // updated.
                        itemDataClick.onSpecialInstructionClick();
                        try {
                            ad.dismiss();
                            String comment_item = edtSpecialInstruction.getText().toString().trim();
                            edtSpecialInstruction.requestFocus();
                            // Changes the Item in place, so the list already handed to the caller
                            // sees the new instruction without being passed again.
                            ModifierList.get(position).setSpecialInstruction(comment_item);
                            splicaialInst_tv.setText(comment_item);
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            });

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                // On Done, the button click runs first and itself calls onSpecialInstructionClick
                // when text is present; this listener then calls it once more.
                edtSpecialInstruction.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            btnSpecialInstruction.performClick();
                            itemDataClick.onSpecialInstructionClick();
                            return true;
                        }
                        return false;
                    }
                });
            }


            // Closing dismisses first and then notifies, the reverse order of the quantity
            // dialog's close image.
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ad.dismiss();
                    itemDataClick.onSpecialInstructionClick();
                }
            });


            builder.setCancelable(false);
            ad.setCancelable(false);
            ad.show();
        }

        /*
         * comments per quantity unit, stored in the local database
         * */
        private void setAddMultiSpecialInstructionDialog(final int itemQty, final Item itemData) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
            View commentView = LayoutInflater.from(context).inflate(R.layout._add_item_comment, null);
            RecyclerView addCommentsRv = commentView.findViewById(R.id.addCommentsRv);
            ImageView closeComment = commentView.findViewById(R.id.closeComment);
            TextView submitComments = commentView.findViewById(R.id.submitComments);
            addCommentsRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            ArrayList<Comments> comments = new ArrayList<>();
            final AddMultiSpecialInstructionItemAdapter commentAdapter = new AddMultiSpecialInstructionItemAdapter(comments, itemQty, context);
            addCommentsRv.setAdapter(commentAdapter);
            // Room blocks main-thread queries by default, so the read runs in doInBackground and
            // the adapter is refreshed in onPostExecute on the main thread.
            new AsyncTask<Void, Void, List<Comments>>() {
                @Override
                protected List<Comments> doInBackground(Void... voids) {
                    return appDB.commentsDao().getCommentsByItemId(itemData.getId(), itemData.getCategoryId());
                }

                @Override
                protected void onPostExecute(List<Comments> commentsList) {
                    super.onPostExecute(commentsList);
                    // Map keys are the unit numbers as strings; if one qty appears twice, the
                    // comment read last is kept.
                    HashMap<String, String> commentMap = new HashMap<>();
                    for (int i = 0; i < commentsList.size(); i++) {
                        commentMap.put(Integer.toString(commentsList.get(i).getQty()), commentsList.get(i).getComment());
                    }
                    if (commentAdapter != null) {
                        commentAdapter.refreshComments(commentsList, itemQty, commentMap);
                    }
                }
            }.execute();
            builder.setView(commentView);
            final AlertDialog ad = builder.create();
            closeComment.setOnClickListener(view -> ad.dismiss());
            submitComments.setOnClickListener(view -> {
                if (commentAdapter != null) {
                    // keyList fixes one order over the HashMap keys so index i picks the same key
                    // for both qty and comment. HashMap order is unspecified, so rows are inserted
                    // in no particular order.
                    Set<String> keys = commentAdapter.commentMap.keySet();
                    List<String> keyList = new ArrayList<>();
                    for (String key : keys) {
                        keyList.add(key);
                    }
                    Map<String, String> commentMap = commentAdapter.commentMap;
                    final List<Comments> commentsList = new ArrayList<>();
                    for (int i = 0; i < keys.size(); i++) {
                        Comments comment = new Comments();
                        // Each key must parse as an int; any other key throws
                        // NumberFormatException inside this click listener.
                        comment.setQty(Integer.parseInt(keyList.get(i)));
                        comment.setComment(commentMap.get(keyList.get(i)));
                        comment.setItemId(itemData.getId());
                        comment.setCategoryId(itemData.getCategoryId());
                        commentsList.add(comment);
                    }
                    // Delete then insert run in that order on one background task, replacing the
                    // item's old comments. The dialog closes without waiting for them to finish.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            appDB.commentsDao().deleteAllComments(itemData.getId(), itemData.getCategoryId());
                            appDB.commentsDao().insertAll(commentsList);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                        }
                    }.execute();
                    ad.dismiss();
                }
            });
            builder.setCancelable(false);
            ad.setCancelable(false);
            ad.show();
        }

        /**
         * Uses the same layout as the single instruction dialog but hands the trimmed text to
         * GetComment instead of an Item; a null getComment just closes the dialog. Done clicks the
         * button once, so the callback fires once per submit here.
         */
        private void showSpecialInstructionPopup(final GetComment getComment) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.fullscreendialog);
            View specialInstructionView = LayoutInflater.from(context).inflate(R.layout._special_instruction_dialog, null);
            final TextView btnSpecialInstruction = specialInstructionView.findViewById(R.id.btnSpecialInstruction);
            final EditText edtSpecialInstruction = specialInstructionView.findViewById(R.id.edtSpecialInstruction);
            ImageView closeImg = specialInstructionView.findViewById(R.id.imgInstrClose);
            builder.setView(specialInstructionView);
            edtSpecialInstruction.requestFocus();
            final AlertDialog ad = builder.create();
            btnSpecialInstruction.setOnClickListener(view -> {
                if (edtSpecialInstruction.getText().toString().trim().equalsIgnoreCase("")) {
                    appUtils.showToast(context, context.getString(R.string.enter_special_instruction));
                } else {
                    itemDataClick.onSpecialInstructionClick();
                    ad.dismiss();
                    String comment_item = edtSpecialInstruction.getText().toString().trim();
                    if (getComment != null) {
                        getComment.getComment(comment_item);
                    }
                }
            });
            edtSpecialInstruction.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    btnSpecialInstruction.performClick();
                    return true;
                }
                return false;
            });
            // Closing here does not call onSpecialInstructionClick, unlike the other dialogs.
            closeImg.setOnClickListener(view -> ad.dismiss());
            builder.setCancelable(false);
            ad.setCancelable(false);
            ad.show();
        }

        /**
         * Receives the trimmed, non-empty text from showSpecialInstructionPopup.
         */
        interface GetComment {
            void getComment(String comment);
        }

    }
