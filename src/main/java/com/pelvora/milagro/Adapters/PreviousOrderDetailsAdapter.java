/*
 * Shows the items of an earlier order in a RecyclerView, one row per item, with image, name,
 * special instruction, a modifier preview, cost, quantity and a "Sent" or "On Hold" label. Rows
 * come from the split item details when that list is non-empty, otherwise from the order's item
 * list; in split-payment mode with no split items there are no rows. Tapping a row's image, name
 * area or "more" view calls HideAndShowModifiers, which rotates the arrow and expands or collapses
 * an HTML list of modifier names and costs. Toggling a held item's switch calls onHoldOrder, which
 * posts the new hold state through ApiService. On success it updates the shared list, marks the
 * row "Sent" and hands the returned print details to the OnHoldPrevOrderClick listener. On any
 * failure restoreHeldSwitch sets the switch back to checked.
 */
package com.pelvora.milagro.Adapters;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;
import com.pelvora.milagro.PojoClass.OnHoldResponse.OnHoldResponse;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactioDataByOrderId;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitMultHoldItemsItem;
import com.pelvora.milagro.PrinterEssentials.PrintDataHelper;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreviousOrderDetailsAdapter extends RecyclerView.Adapter<PreviousOrderDetailsAdapter.ItemListHolder> {
    Context context;
    /**
     * Order item rows. They are used only while itemDetails is empty and isSplitPayment is not 1;
     * see getItemCount.
     */
    List<TransactioDataByOrderId.ItemDetail> transactioDataByOrderIds;
    /**
     * Kept as a string and parsed with Integer.valueOf each time a hold switch is toggled.
     */
    String orderId;
    /**
     * Receives the print details after a successful hold update. It is the fragment passed to the
     * constructor.
     */
    OnHoldPrevOrderClick onHoldClick;
    AppUtils appUtils;
    Constatnts constatnts;
    int rotationAngle = 0;
    /**
     * When 1, rows come only from itemDetails, so an empty itemDetails gives an empty list.
     */
    int isSplitPayment = 0;
    /**
     * Split item rows. When non-empty they take precedence over transactioDataByOrderIds in
     * binding, counting, toggling and hold updates.
     */
    List<ItemDetailsItem> itemDetails;

    /**
     * The fragment is stored as the OnHoldPrevOrderClick listener, so the assignment compiles only
     * because Quick_Service_Fragment implements that interface. Both lists are kept by reference,
     * not copied, so changes made here through setOnHold, setItemOnHold and removeItem show up in
     * the caller's lists.
     */
    public PreviousOrderDetailsAdapter(Context mContext, List<TransactioDataByOrderId.ItemDetail> transactioDataByOrderIds, String orderId,
                                       Quick_Service_Fragment quick_service_fragment, List<ItemDetailsItem> itemDetails, int isSplitPayment) {
        this.context = mContext;
        this.transactioDataByOrderIds = transactioDataByOrderIds;
        this.orderId = orderId;
        this.onHoldClick = quick_service_fragment;
        this.itemDetails = itemDetails;
        this.isSplitPayment = isSplitPayment;

        // These helpers serve money formatting, preference reads, the progress bar and toasts for
        // every row and request.
        appUtils = new AppUtils();
        constatnts = new Constatnts();
    }

    @NonNull
    @Override
    public ItemListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the layout's root parameters be applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_order_items_adapter, parent, false);
        return new ItemListHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemListHolder holder, int position) {
        // getItemCount already returns 0 in this case. The guard keeps such a bind from falling
        // into the order-item branch below.
        if (isSplitPayment == 1 && itemDetails.size() == 0)
            return;

        if (itemDetails.size() > 0) {
            // Holders are recycled, so each bind starts with the expanded modifier panel hidden,
            // even if a previous row left it open.
            holder.modifierlist_linear.setVisibility(View.GONE);
            // One drawable serves as both placeholder and error image. DiskCacheStrategy.ALL
            // caches both the downloaded and the resized image.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.blue_m);
            requestOptions.error(R.drawable.blue_m);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(itemDetails.get(position).getItemImageUrl())
                    .into(holder.item_img);

            // Only null hides the instruction. An empty string still shows the view with no text.
            if (itemDetails.get(position).getSpecialInstruction() != null) {
                holder.splicaialPrevInst_tv.setVisibility(View.VISIBLE);
                holder.splicaialPrevInst_tv.setText(itemDetails.get(position).getSpecialInstruction());
            } else
                holder.splicaialPrevInst_tv.setVisibility(View.GONE);

            // These defaults are overwritten further down by the hold check, which decides the
            // switch and label for this row.
            holder.switchOnHold.setVisibility(View.GONE);
            holder.itemSentToKitchen_tv.setText("Sent");
            holder.itemSentToKitchen_tv.setTextColor(context.getResources().getColor(R.color.light_green));
            if (TextUtils.isEmpty(itemDetails.get(position).getName())) {
                holder.itemname_tv.setText("");
            } else
                holder.itemname_tv.setText(itemDetails.get(position).getName());
            // Null, empty or an empty JSON array "[]" means no modifiers. Anything else is parsed,
            // and only the first modifier's name is previewed, followed by "...".
            if (TextUtils.isEmpty(itemDetails.get(position).getModifierDetails()) || itemDetails.get(position).getModifierDetails().contentEquals("[]")) {
                holder.more_relative.setVisibility(View.GONE);
                holder.modifiername.setText("");
            } else {
                holder.more_relative.setVisibility(View.VISIBLE);
                List<ModifierDetail> modifierArray;
                Type userType = new TypeToken<List<ModifierDetail>>() {
                }.getType();
                modifierArray = new Gson().fromJson(itemDetails.get(position).getModifierDetails(), userType);
                holder.modifiername.setText(modifierArray.get(0).getModifierName() + "...");
            }
            // getItemPrice only decides whether the cost is zero. The amount shown is
            // getItemTotal. A price of 0.00 shows zero even when the total is not zero, while a
            // price of 2.50 with a total of 7.50 shows 7.50.
            if (itemDetails.get(position).getItemPrice() == 0.00) {
                holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, 0.00));
            } else {
                holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, itemDetails.get(position).getItemTotal()));
            }
            if (TextUtils.isEmpty((String.valueOf(itemDetails.get(position).getQty())))) {
                holder.qty_tv.setText("");
            } else if (itemDetails.get(position).getQty() == 1) {
                holder.qty_tv.setVisibility(View.VISIBLE);
                holder.qty_tv.setText("");
            } else {
                holder.qty_tv.setVisibility(View.VISIBLE);
                // Quantities above 1 read as, for example, "3 items". A quantity of 1 shows no
                // count.
                holder.qty_tv.setText(MessageFormat.format("{0} items", itemDetails.get(position).getQty()));
            }
            // All three views toggle the same row's modifier panel and use the position captured
            // at bind time.
            holder.more_relative.setOnClickListener(view -> {
                HideAndShowModifiers(holder, position);
            });
            holder.item_img.setOnClickListener(view -> {
                HideAndShowModifiers(holder, position);
            });
            holder.relativeItemNameAndModifiers.setOnClickListener(view -> {
                HideAndShowModifiers(holder, position);
            });
            // This adapter never offers voiding, so the remove label stays hidden.
            holder.txtRemoveVoidItem.setVisibility(View.GONE);
            holder.itemSentToKitchen_tv.setVisibility(View.VISIBLE);
            // The hold switch is shown only for held items. Other rows read "Sent" in green. The
            // previous bind's listener is detached first, so setChecked sends no request.
            holder.switchOnHold.setOnCheckedChangeListener(null);
            // Split items carry the hold flag in getOnHold. When isSelectedForOnHold is 1, the row
            // gets the highlighted background instead of white.
            if (itemDetails.get(position).getOnHold() == 1) {
                holder.switchOnHold.setVisibility(View.VISIBLE);
                if (itemDetails.get(position).getIsSelectedForOnHold() == 1)
                    holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.text_report_subtitle));
                else
                    holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                holder.switchOnHold.setChecked(true);
                holder.itemSentToKitchen_tv.setTextColor(context.getResources().getColor(R.color.gift_5dollar));
                holder.itemSentToKitchen_tv.setText("On Hold");
            } else {
                holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                holder.switchOnHold.setVisibility(View.GONE);
                holder.itemSentToKitchen_tv.setText("Sent");
                holder.itemSentToKitchen_tv.setTextColor(context.getResources().getColor(R.color.light_green));

            }
            // The listener is attached only after setChecked, so binding itself fires no request.
            // The new switch state is sent as onHold: 1 when checked, 0 when unchecked.
            holder.switchOnHold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onHoldOrder(Integer.valueOf(orderId), itemDetails.get(position).getItemId(),
                            (b ? 1 : 0), holder.switchOnHold, holder, position);
                }
            });
        } else {
            // This branch mirrors the split-item branch. It reads the order's item list, whose
            // hold flag is getItemOnHold and whose price and total are strings.
            holder.modifierlist_linear.setVisibility(View.GONE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.blue_m);
            requestOptions.error(R.drawable.blue_m);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(transactioDataByOrderIds.get(position).getItemImageUrl())
                    .into(holder.item_img);

            if (transactioDataByOrderIds.get(position).getSpecialInstruction() != null) {
                holder.splicaialPrevInst_tv.setVisibility(View.VISIBLE);
                holder.splicaialPrevInst_tv.setText(transactioDataByOrderIds.get(position).getSpecialInstruction());
            } else
                holder.splicaialPrevInst_tv.setVisibility(View.GONE);

            // The previous bind's listener is removed before setChecked, so a recycled holder
            // sends no request while it is reset.
            holder.switchOnHold.setOnCheckedChangeListener(null);
            if (transactioDataByOrderIds.get(position).getItemOnHold() == 1) {
                holder.switchOnHold.setVisibility(View.VISIBLE);
                if (transactioDataByOrderIds.get(position).getIsSelectedForOnHold() == 1)
                    holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.text_report_subtitle));
                else
                    holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                holder.switchOnHold.setChecked(true);
                holder.itemSentToKitchen_tv.setTextColor(context.getResources().getColor(R.color.gift_5dollar));
                holder.itemSentToKitchen_tv.setText("On Hold");
            } else {
                holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                holder.switchOnHold.setVisibility(View.GONE);
                holder.itemSentToKitchen_tv.setText("Sent");
                holder.itemSentToKitchen_tv.setTextColor(context.getResources().getColor(R.color.light_green));
            }

            // Same as the split branch, except that the item id comes from the order's item list.
            holder.switchOnHold.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onHoldOrder(Integer.valueOf(orderId), transactioDataByOrderIds.get(position).getItemId(),
                            (b ? 1 : 0), holder.switchOnHold, holder, position);
                }
            });

            if (TextUtils.isEmpty(transactioDataByOrderIds.get(position).getName())) {
                holder.itemname_tv.setText("");
            } else
                holder.itemname_tv.setText(transactioDataByOrderIds.get(position).getName());

            // Same modifier preview rule as for split items: null, empty or "[]" hides it,
            // otherwise the first name is shown with "...".
            if (TextUtils.isEmpty(transactioDataByOrderIds.get(position).getModifierDetails()) || transactioDataByOrderIds.get(position).getModifierDetails().contentEquals("[]")) {
                holder.more_relative.setVisibility(View.GONE);
                holder.modifiername.setText("");
            } else {
                holder.more_relative.setVisibility(View.VISIBLE);
                List<ModifierDetail> modifierArray;
                Type userType = new TypeToken<List<ModifierDetail>>() {
                }.getType();
                modifierArray = new Gson().fromJson(transactioDataByOrderIds.get(position).getModifierDetails(), userType);
                holder.modifiername.setText(modifierArray.get(0).getModifierName() + "...");
            }
            // An empty price string shows zero. Otherwise the total string is parsed, so "12.50"
            // becomes 12.5 before money formatting.
            if (TextUtils.isEmpty(transactioDataByOrderIds.get(position).getItemPrice())) {
                holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, 0.00));
            } else
                holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(transactioDataByOrderIds.get(position).getItemTotal())));
            if (TextUtils.isEmpty((String.valueOf(transactioDataByOrderIds.get(position).getQty())))) {
                holder.qty_tv.setText("");
            } else if (transactioDataByOrderIds.get(position).getQty() == 1) {
                holder.qty_tv.setVisibility(View.VISIBLE);
                holder.qty_tv.setText("");
            } else {
                holder.qty_tv.setVisibility(View.VISIBLE);
                holder.qty_tv.setText(MessageFormat.format("{0} items", transactioDataByOrderIds.get(position).getQty()));
            }
            holder.more_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideAndShowModifiers(holder, position);
                }
            });
            holder.item_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideAndShowModifiers(holder, position);
                }
            });
            holder.relativeItemNameAndModifiers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HideAndShowModifiers(holder, position);
                }
            });
            holder.txtRemoveVoidItem.setVisibility(View.GONE);
            // The label is hidden, and its click listener does nothing.
            holder.txtRemoveVoidItem.setOnClickListener(view -> {
            });
            holder.itemSentToKitchen_tv.setVisibility(View.VISIBLE);

        }
    }

    private void makeLog(String msg) {
    }


    /**
     * Toggles the row's expanded modifier panel. It always animates the arrow, then picks the data
     * source the same way getItemCount does. If that item has modifiers, it either collapses the
     * panel and clears its text or parses the modifier JSON and fills both columns with matching
     * HTML entries.
     */
    private void HideAndShowModifiers(ItemListHolder holder, int position) {
        ImageView img = holder.more_img_down;
        // The arrow's start angle comes from this row's panel state: 0 when collapsed, 180 when
        // expanded.
        int startAngle = holder.modifierlist_linear.getVisibility() == View.VISIBLE ? 180 : 0;
        // Over 500 ms, a collapsed row turns from 0 to 180 and an expanded row from 180 to 360,
        // which looks the same as 0.
        ObjectAnimator animation = ObjectAnimator.ofFloat(img, "rotation", startAngle, startAngle + 180);
        animation.setDuration(500);
        animation.start();

        rotationAngle += 180;
        rotationAngle = rotationAngle % 360;

        // 1: modifiers come from the order's items, 2: from the split item details, 0: none
        int isModifier = 0;
        // The list that supplies the rows is read: the order's item list only when there are no
        // split item details, as in getItemCount.
        if (itemDetails.size() == 0 && transactioDataByOrderIds != null && transactioDataByOrderIds.size() > 0 &&
                !TextUtils.isEmpty(transactioDataByOrderIds.get(position).getModifierDetails()) &&
                !transactioDataByOrderIds.get(position).getModifierDetails().contentEquals("[]"))
            isModifier = 1;
        else if (itemDetails != null && itemDetails.size() > 0 && itemDetails.size() > position &&
                    !TextUtils.isEmpty(itemDetails.get(position).getModifierDetails()) &&
                    !itemDetails.get(position).getModifierDetails().contentEquals("[]"))
                isModifier = 2;

        // With no modifiers only the arrow moves, and the panel stays as it is.
        if (isModifier > 0) {
            // Collapsing clears both texts, so the next expand rebuilds them from the current
            // data.
            if (holder.modifierlist_linear.getVisibility() == View.VISIBLE) {
                holder.modifierlist_linear.setVisibility(View.GONE);
                holder.modifiername_tv.setText("");
                holder.modifiercost_tv.setText("");

            } else {
                // The JSON is parsed again on every expand rather than cached, so it always
                // reflects the list's current modifier string.
                List<ModifierDetail> modifierArray;
                if (isModifier == 1) {
                    Type modifierType = new TypeToken<List<ModifierDetail>>() {}.getType();
                    modifierArray = new Gson().fromJson(transactioDataByOrderIds.get(position).getModifierDetails(), modifierType);
                } else {
                    Type modifierType = new TypeToken<List<ModifierDetail>>() {}.getType();
                    modifierArray = new Gson().fromJson(itemDetails.get(position).getModifierDetails(), modifierType);
                }
                String modifierName = "";
                String modifierCost = "";
                String modifierLabel;
                // An empty parsed list leaves the panel hidden and both texts unchanged.
                if (modifierArray.size() > 0) {
                    for (int i = 0; i < modifierArray.size(); i++) {
                        // A blank or missing qty counts as 0. "-1" parses to -1, so that modifier
                        // gets exactly one entry; its cost is handled by getFormattedModifierCost.
                        int modifierQty = 0;
                        if (modifierArray.get(i).getQty() != null && modifierArray.get(i).getQty().trim().length() > 0)
                            modifierQty = Integer.parseInt(modifierArray.get(i).getQty().trim());
                        // The first modifier and later ones go through identical steps. Each
                        // appended entry starts with two line breaks and a font color, and names
                        // and costs are built in parallel so each cost lines up with its name.
                        if (i == 0) {
                            // When getIsDefault is "0", the modifier is listed only if
                            // getModifierToPrint is neither empty nor "0". Any other getIsDefault
                            // value lists it without that check.
                            if (modifierArray.get(i).getIsDefault().equalsIgnoreCase("0")) {
                                if (!modifierArray.get(i).getModifierToPrint().equalsIgnoreCase("") && !modifierArray.get(i).getModifierToPrint().equalsIgnoreCase("0")) {
                                    // "ADDED" is removed and each double space becomes "-". For
                                    // example "ADDED  Cheese" becomes "  Cheese" and then
                                    // "-Cheese" before PrintDataHelper formats it with the qty
                                    // string.
                                    modifierLabel = PrintDataHelper.getFormattedModifierName(modifierArray.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), modifierArray.get(i).getQty());
                                    modifierName += ("<br><br><font color =#252a41>" + modifierLabel + "</font>");
                                    modifierCost += ("<br><br><font color =#252a41>" + getFormattedModifierCost(modifierArray.get(i)) + "</font>");
                                    // The loop adds qty − 1 more copies after the first entry. For
                                    // a qty of 3 it adds copies 1 and 2, giving three lines each
                                    // for name and cost. A qty of 0, 1 or -1 gives a single line.
                                    if (modifierQty >= 1) {
                                        for (int repeat = 1; repeat < modifierQty; repeat++) {
                                            modifierLabel = PrintDataHelper.getFormattedModifierName(modifierArray.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), modifierArray.get(i).getQty());
                                            modifierName += ("<br><br><font color =#252a41>" + modifierLabel + "</font>");
                                            modifierCost += ("<br><br><font color =#252a41>" + getFormattedModifierCost(modifierArray.get(i)) + "</font>");
                                        }
                                    }
                                }
                            } else {
                                modifierLabel = PrintDataHelper.getFormattedModifierName(modifierArray.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), modifierArray.get(i).getQty());
                                modifierName += ("<br><br><font color =#252a41>" + modifierLabel + "</font>");
                                modifierCost += ("<br><br><font color =#252a41>" + getFormattedModifierCost(modifierArray.get(i)) + "</font>");
                                if (modifierQty >= 1) {
                                    for (int repeat = 1; repeat < modifierQty; repeat++) {
                                        modifierLabel = PrintDataHelper.getFormattedModifierName(modifierArray.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), modifierArray.get(i).getQty());
                                        modifierName += ("<br><br><font color =#252a41>" + modifierLabel + "</font>");
                                        modifierCost += ("<br><br><font color =#252a41>" + getFormattedModifierCost(modifierArray.get(i)) + "</font>");
                                    }
                                }
                            }
                        } else {
                            if (modifierArray.get(i).getIsDefault().equalsIgnoreCase("0")) {
                                if (!modifierArray.get(i).getModifierToPrint().equalsIgnoreCase("") && !modifierArray.get(i).getModifierToPrint().equalsIgnoreCase("0")) {
                                    modifierLabel = PrintDataHelper.getFormattedModifierName(modifierArray.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), modifierArray.get(i).getQty());
                                    modifierName += ("<br><br><font color =#252a41>" + modifierLabel + "</font>");
                                    modifierCost += ("<br><br><font color =#252a41>" + getFormattedModifierCost(modifierArray.get(i)) + "</font>");
                                    if (modifierQty >= 1) {
                                        for (int repeat = 1; repeat < modifierQty; repeat++) {
                                            modifierLabel = PrintDataHelper.getFormattedModifierName(modifierArray.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), modifierArray.get(i).getQty());
                                            modifierName += ("<br><br><font color =#252a41>" + modifierLabel + "</font>");
                                            modifierCost += ("<br><br><font color =#252a41>" + getFormattedModifierCost(modifierArray.get(i)) + "</font>");
                                        }
                                    }
                                }
                            } else {
                                modifierLabel = PrintDataHelper.getFormattedModifierName(modifierArray.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), modifierArray.get(i).getQty());
                                modifierName += ("<br><br><font color =#252a41>" + modifierLabel + "</font>");
                                modifierCost += ("<br><br><font color =#252a41>" + getFormattedModifierCost(modifierArray.get(i)) + "</font>");
                                if (modifierQty >= 1) {
                                    for (int repeat = 1; repeat < modifierQty; repeat++) {
                                        modifierLabel = PrintDataHelper.getFormattedModifierName(modifierArray.get(i).getModifierName().replace("ADDED", "").replace("  ", "-"), modifierArray.get(i).getQty());
                                        modifierName += ("<br><br><font color =#252a41>" + modifierLabel + "</font>");
                                        modifierCost += ("<br><br><font color =#252a41>" + getFormattedModifierCost(modifierArray.get(i)) + "</font>");
                                    }
                                }
                            }
                        }
                    }
                    makeLog("1_ModifierName " + modifierName);
                    // "---" is replaced before "--" so a triple dash turns into one "- " rather
                    // than "- -". For example "--Cheese" becomes "- Cheese". The costs get no such
                    // cleanup.
                    holder.modifiername_tv.setText(Html.fromHtml(modifierName.replace("---", "- ").replace("--", "- ")));
                    holder.modifiercost_tv.setText(Html.fromHtml(modifierCost));
                    // The panel is shown only after both texts are set, so it never appears
                    // half-filled.
                    holder.modifierlist_linear.setVisibility(View.VISIBLE);
                }
            }
        } else {
            makeLog("IN here 408 yep");
        }
    }

    /**
     * Returns the cost text unchanged, except when qty is "-1". In that case the cost is kept only
     * if the unformatted price is present and is not "0", "0.0" or "0.00"; otherwise an empty
     * string is returned. A missing qty, which the display loop also takes, keeps the cost.
     */
    public String getFormattedModifierCost(ModifierDetail modifierDetail) {
        String concatedCost = modifierDetail.getModifierCost();
        String qty = modifierDetail.getQty() == null ? "" : modifierDetail.getQty().trim();
        // The checks are exact string matches after trimming qty. A qty of " -1 " with an
        // unformatted price of "0.00" returns "", with "1.5" it returns the formatted cost, and
        // with "0.000" it also keeps the cost.
        if (qty.equalsIgnoreCase("-1")) {
            String costWithoutMoneyFormat = modifierDetail.getModifier_price_without_money_format();
            if (costWithoutMoneyFormat != null && !costWithoutMoneyFormat.equalsIgnoreCase("0.0") &&
                    !costWithoutMoneyFormat.equalsIgnoreCase("0.00") && !costWithoutMoneyFormat.equalsIgnoreCase("0")) {
                concatedCost = modifierDetail.getModifierCost();
            } else {
                concatedCost = "";
            }
        }
        return concatedCost;
    }

    /**
     * For example, with 3 split items the count is 3 whatever the order list holds. In
     * split-payment mode with 0 split items the count is 0, and otherwise with 0 split items it is
     * the order list's size.
     */
    @Override
    public int getItemCount() {
        if (itemDetails.size() > 0 || isSplitPayment == 1)
            return itemDetails.size();
        else
            return transactioDataByOrderIds.size();
    }

    /**
     * This method is used to remove a particular item from the list
     *
     * @param position
     */
    public void removeItem(int position) {
        // Only the order's item list is changed, and that list supplies the rows only while
        // itemDetails is empty. notifyItemRemoved animates that one row out without rebinding the
        // others.
        transactioDataByOrderIds.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Looks up each row's views once when the row is inflated, so binds and toggles reuse the same
     * references.
     */
    class ItemListHolder extends RecyclerView.ViewHolder {
        ImageView item_img;
        TextView itemname_tv;
        TextView splicaialPrevInst_tv;
        TextView itemcost_tv;
        TextView modifiername;
        TextView qty_tv;
        TextView txtRemoveVoidItem;
        LinearLayout modifierlist_linear;
        TextView modifiername_tv;
        TextView modifiercost_tv;
        RelativeLayout more_relative, relativeItemNameAndModifiers;
        ImageView more_img_down;
        TextView itemSentToKitchen_tv;
        Switch switchOnHold;
        LinearLayout main_linear;

        public ItemListHolder(View itemView) {
            super(itemView);
            item_img = itemView.findViewById(R.id.item_img);
            itemname_tv = itemView.findViewById(R.id.itemname_tv);
            itemcost_tv = itemView.findViewById(R.id.itemcost_tv);
            modifiername = itemView.findViewById(R.id.modifiername);
            qty_tv = itemView.findViewById(R.id.qty_tv);
            modifierlist_linear = itemView.findViewById(R.id.modifierlist_linear);
            modifiername_tv = itemView.findViewById(R.id.modifiername_tv);
            modifiercost_tv = itemView.findViewById(R.id.modifiercost_tv);
            more_relative = itemView.findViewById(R.id.more_relative);
            more_img_down = itemView.findViewById(R.id.more_img_down);
            txtRemoveVoidItem = itemView.findViewById(R.id.txtRemoveVoidItem);
            itemSentToKitchen_tv = itemView.findViewById(R.id.itemSentToKitchen_tv);
            relativeItemNameAndModifiers = itemView.findViewById(R.id.relativeItemNameAndModifiers);
            splicaialPrevInst_tv = itemView.findViewById(R.id.splicaialPrevInst_tv);
            switchOnHold = itemView.findViewById(R.id.switchOnHold);
            main_linear = itemView.findViewById(R.id.main_linear);
        }
    }

    /**
     * Sends one hold update for a single item and handles every outcome on the UI. The request
     * carries a one-element list with split id 0, the order id and a one-item id list. On a 200
     * info code the model and row switch to "Sent" and the listener receives the print details. On
     * a 401 the session is cleared. On any other outcome restoreHeldSwitch re-checks the switch.
     */
    private void onHoldOrder(Integer orderId, Integer itemId, Integer onHold, Switch switchOnHold, ItemListHolder holder, int position) {
        try {
            List<SplitMultHoldItemsItem> split_jsonArray = new ArrayList<>();
            SplitMultHoldItemsItem split_jsonObject = new SplitMultHoldItemsItem();
            List<Integer> mDrawerModel = new ArrayList<>();
            mDrawerModel.add(itemId);
            split_jsonObject.setSplitId(0);
            split_jsonObject.setOrderId(orderId);
            split_jsonObject.setItemIds(mDrawerModel);
            split_jsonArray.add(split_jsonObject);
            Map<String, String> params = new HashMap<>();
            // The list is serialized by Gson into a JSON array string with one object, and onHold
            // is sent as "0" or "1".
            params.put("orderDetails", new Gson().toJson(split_jsonArray));
            params.put("onHold", "" + onHold);

            // The access token is read from the SH_APPPREF preferences on every call rather than
            // stored in the adapter.
            String accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF,
                    constatnts.Access_Token);
            // The progress bar is shown before the call is queued. Every exit path (onResponse,
            // onFailure and the catch) hides it again.
            appUtils.showProgressbar(context);

            // enqueue runs the request off the calling thread and delivers onResponse or onFailure
            // later. onHoldOrder returns at once.
            Call<OnHoldResponse> callSelectedItemOnHold = ApiService.buildService(context).updateOnHoldItems(accessToken, params);
            callSelectedItemOnHold.enqueue(new Callback<OnHoldResponse>() {
                @Override
                public void onResponse(Call<OnHoldResponse> call, Response<OnHoldResponse> response) {
                    appUtils.hideProgressbar();
                    // A 401 clears every SH_APPPREF preference and opens MainActivity through
                    // simpleIntentFinish. The switch is left as the user set it.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(context, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(context, MainActivity.class, Bundle.EMPTY);
                    } else {

                        if (response.body() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                appUtils.showToast(context, "Item has been sent to kitchen successfully");
                                // The returned hold state is written to the list that supplies the
                                // rows, so a later rebind of this position shows the new state.
                                if (itemDetails.size() > 0)
                                    itemDetails.get(position).setOnHold(response.body().getData().getOnHold());
                                else
                                    transactioDataByOrderIds.get(position).setItemOnHold(response.body().getData().getOnHold());
                                // INVISIBLE keeps the switch's space in the layout, unlike the
                                // GONE used when binding.
                                holder.switchOnHold.setVisibility(View.INVISIBLE);
                                holder.itemSentToKitchen_tv.setText("Sent");
                                holder.itemSentToKitchen_tv.setTextColor(context.getResources().getColor(R.color.light_green));
                                // Only the first entry of getOrderDetails is passed on, which
                                // matches the single order detail sent in the request.
                                onHoldClick.onHoldSinglePaymentClick(response.body().getData().getOrderDetails().get(0).getPrintDetails(), response.body().getData().getOnHold());
                            } else {
                                // A non-200 code, an empty body or a failed call all set the
                                // switch back to checked, so the item stays shown as on hold. The
                                // listener is detached meanwhile, so this sends no request.
                                restoreHeldSwitch(switchOnHold, holder, position);
                                appUtils.showToast(context, response.body().getData().getResponseMsg());
                            }
                        } else {
                            restoreHeldSwitch(switchOnHold, holder, position);
                            appUtils.showToast(context, context.getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<OnHoldResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    restoreHeldSwitch(switchOnHold, holder, position);
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        }
        catch (Exception e) {
            restoreHeldSwitch(switchOnHold, holder, position);
            appUtils.hideProgressbar();
            appUtils.showToast(context, appUtils.showMessage(context, "" + e.getMessage()));
        }
    }

    /**
     * Sets the switch back to checked with no listener attached, so no request goes out, then
     * reattaches a listener like the one from binding. The item id comes from itemDetails when it
     * is non-empty, otherwise from the order's item list.
     */
    private void restoreHeldSwitch(Switch switchOnHold, ItemListHolder holder, int position) {
        switchOnHold.setOnCheckedChangeListener(null);
        switchOnHold.setChecked(true);
        switchOnHold.setOnCheckedChangeListener((compoundButton, b) -> onHoldOrder(Integer.valueOf(orderId),
                itemDetails.size() > 0 ? itemDetails.get(position).getItemId() : transactioDataByOrderIds.get(position).getItemId(),
                (b ? 1 : 0), holder.switchOnHold, holder, position));
    }

    /**
     * Implemented by the fragment given to the constructor. onHoldOrder calls it once for each
     * successful hold update, passing the kitchen and bar print data and the returned hold state.
     */
    public interface OnHoldPrevOrderClick {
        void onHoldSinglePaymentClick(KitchenAndBarResponse kitchenAndBarResponsesForOnHold, int onHold);
    }
}
