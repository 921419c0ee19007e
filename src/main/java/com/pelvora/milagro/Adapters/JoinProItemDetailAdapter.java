/*
 * Binds a list of order items into rows of a `RecyclerView`. Each row shows an image, name, price
 * and quantity, plus an optional per-share amount when the bill is split. Tapping a row toggles
 * that item's selection flag for a promo code and recolours it. The data comes from whichever of
 * three supplied lists is non-empty, checked in a fixed order that `onBindViewHolder` and
 * `getItemCount` share. Only rows from the third list get a modifier summary and an expandable
 * modifier panel, which `HideAndShowModifier` fills from JSON.
 */
package com.pelvora.milagro.Adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Join_loyalty_programme;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.R;

import java.util.List;

/**
 * Holds up to three item lists but draws rows from only one. The first split list wins if
 * non-empty, then the second split list, otherwise the plain item list.
 */
public class JoinProItemDetailAdapter extends RecyclerView.Adapter<JoinProItemDetailAdapter.ViewHolder> {
    /**
     * The fallback list, used when both split lists are empty or absent. Only rows from this list
     * support the modifier panel.
     */
    List<ItemDetailsItem> itemDetailsItemLists;
    /**
     * The second source checked. Its rows carry a payment-selection flag and a promo-disallow
     * flag.
     */
    List<com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem> itemSplitDetailsItemList;
    Context context;
    /**
     * The first source checked. Its rows use a promo-selection flag rather than the
     * payment-selection flag.
     */
    List<AfterOrderSplitItemDetailsItem> leftSplitItemModelArrayLists;
    JoinProItemDetailAdapter.Join_loyalty_programmeItemClick join_loyalty_programmeItemClick;
    private final AppUtils appUtils;
    private final Constatnts constatnts;
    /**
     * Number of people the bill is split between. Only values above zero make a row show the
     * per-share amount.
     */
    int splitByCapcty = 0;


    /**
     * Shared by every row, not kept per holder; the arrow's start angle comes from the row's own
     * panel instead. The modulo at the end of HideAndShowModifier keeps it at 0 or 180.
     */
    int rotationAngle = 0;

    /**
     * Callback contract that receives a row position. The constructor stores the given fragment as
     * this type, so that fragment must implement it.
     */
    public interface Join_loyalty_programmeItemClick {
        void onItemJoinProClick(int position);
    }

    /**
     * Only stores references to the lists, so row selection changes write straight into the
     * caller's item objects.
     */
    public JoinProItemDetailAdapter(Context context, List<ItemDetailsItem> paymentFafafa,
                                    List<AfterOrderSplitItemDetailsItem> leftSplitItemModelArrayList,
                                    Join_loyalty_programme mortgageListItemClick, boolean splitedList,
                                    int splitByCapctys, List<com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem> itemSplitDetailsItemLists) {
        this.context = context;
        this.itemDetailsItemLists = paymentFafafa;
        this.leftSplitItemModelArrayLists = leftSplitItemModelArrayList;
        this.join_loyalty_programmeItemClick = mortgageListItemClick;
        this.splitByCapcty = splitByCapctys;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        this.itemSplitDetailsItemList = itemSplitDetailsItemLists;
    }

    @Override
    public JoinProItemDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, attached to the parent only by the `RecyclerView` itself
        // (`false`).
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout._joinloyal_order_items_adapter, parent, false);
        return new JoinProItemDetailAdapter.ViewHolder(v);
    }

    /**
     * Chooses the data source by the same order as `getItemCount`, so position `i` indexes the
     * list whose size was reported.
     */
    @Override
    public void onBindViewHolder(final JoinProItemDetailAdapter.ViewHolder holder, final int i) {
        // A `null` or empty first split list falls through to the next source.
        if (leftSplitItemModelArrayLists != null && leftSplitItemModelArrayLists.size() > 0) {

            // Any exception while binding stops the rest of this row's setup silently, leaving the
            // remaining views as they were.
            try {
                holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, leftSplitItemModelArrayLists.get(i).getItemPrice()));

                // Split-list rows never expand modifiers, so the panel is kept collapsed.
                holder.modifierlist_linear.setVisibility(View.GONE);

                if (TextUtils.isEmpty(leftSplitItemModelArrayLists.get(i).getName())) {
                    holder.itemname_tv.setText("");
                } else {
                    holder.itemname_tv.setText(leftSplitItemModelArrayLists.get(i).getName());
                }
                // The same drawable serves as placeholder and error image, so a missing or failing
                // URL still shows a picture. `ALL` caches both the source and the resized image on
                // disk.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.blue_m);
                options.error(R.drawable.blue_m);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).setDefaultRequestOptions(options).load(leftSplitItemModelArrayLists.get(i).getItemImageUrl()).listener(new RequestListener<Drawable>() {
                    // Both callbacks return `false`, so Glide still sets the placeholder, error or
                    // loaded drawable on the view itself.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                }).into(holder.item_img);
                // A quantity of 1 hides the count. Any other value shows it, e.g. 3 gives "3
                // items".
                if (TextUtils.isEmpty(String.valueOf(leftSplitItemModelArrayLists.get(i).getQty()))) {
                    holder.qty_tv.setText("");
                } else {
                    if (leftSplitItemModelArrayLists.get(i).getQty() == 1) {
                        holder.qty_tv.setVisibility(View.GONE);
                    } else {
                        holder.qty_tv.setVisibility(View.VISIBLE);
                        holder.qty_tv.setText(leftSplitItemModelArrayLists.get(i).getQty() + " items");
                    }
                }

                // `INVISIBLE` rather than `GONE` keeps the space of the modifier control in the
                // layout.
                holder.more_relative.setVisibility(View.INVISIBLE);

                // Items without a promo already applied flip between selected (highlight colour)
                // and unselected (white) on each tap. Items with a promo applied are always forced
                // back to white and unselected.
                holder.linearJoinProRecItem.setOnClickListener(view -> {
                    if (leftSplitItemModelArrayLists.get(i).getItemPromoFlag() == 0) {
                        if (leftSplitItemModelArrayLists.get(i).isSelectedForPromo()) {
                            holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                            leftSplitItemModelArrayLists.get(i).setSelectedForPromo(false);
                        } else {
                            holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.refill_gift_card));
                            leftSplitItemModelArrayLists.get(i).setSelectedForPromo(true);
                        }
                    } else {
                        holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                        leftSplitItemModelArrayLists.get(i).setSelectedForPromo(false);
                    }
                });


                // promo code
                if (leftSplitItemModelArrayLists.get(i).getItemPromoFlag() == 1) {
                    // An applied promo overrides the tap state. The row is highlighted, marked
                    // selected on every bind, and shows the updated total instead of the plain
                    // price.
                    holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.refill_gift_card));
                    leftSplitItemModelArrayLists.get(i).setSelectedForPromo(true);
                    holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, leftSplitItemModelArrayLists.get(i).getUpdatedItemTotal()));
                }


                // Per-share amount is the item total divided by the split count, e.g. 30.00 split
                // by 3 shows 10.00 and "Split by 3".
                if (splitByCapcty > 0) {
                    holder.splitItemRelative.setVisibility(View.VISIBLE);

                    double itemPriceAmount = itemDetailsItemLists.get(i).getItemTotal();
                    double dividAmount = itemPriceAmount / splitByCapcty;
                    // A formatting failure here leaves the split texts unchanged without aborting
                    // the rest of the row.
                    try {
                        String cost = appUtils.setMoneyFormat(context, constatnts, dividAmount);
                        holder.itemSplit_tv.setText(cost);
                        holder.qtySplit_tv.setText("Split by " + splitByCapcty);
                    } catch (Exception e) {

                    }

                }

            } catch (Exception e) {

            }


        } else if (itemSplitDetailsItemList != null && itemSplitDetailsItemList.size() > 0) {

            // Same layout steps as the first branch, but selection goes through the payment flag
            // and honours the promo-disallow flag.
            try {
                holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, itemSplitDetailsItemList.get(i).getItemPrice()));

                holder.modifierlist_linear.setVisibility(View.GONE);

                if (TextUtils.isEmpty(itemSplitDetailsItemList.get(i).getName())) {
                    holder.itemname_tv.setText("");
                } else {
                    holder.itemname_tv.setText(itemSplitDetailsItemList.get(i).getName());
                }
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.blue_m);
                options.error(R.drawable.blue_m);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).setDefaultRequestOptions(options).load(itemSplitDetailsItemList.get(i).getItemImageUrl()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {

                        return false;
                    }
                }).into(holder.item_img);
                if (TextUtils.isEmpty(String.valueOf(itemSplitDetailsItemList.get(i).getQty()))) {
                    holder.qty_tv.setText("");
                } else {
                    if (itemSplitDetailsItemList.get(i).getQty() == 1) {
                        holder.qty_tv.setVisibility(View.GONE);
                    } else {
                        holder.qty_tv.setVisibility(View.VISIBLE);
                        holder.qty_tv.setText(itemSplitDetailsItemList.get(i).getQty() + " items");
                    }
                }

                holder.more_relative.setVisibility(View.INVISIBLE);

                // Deselecting is always allowed. Selecting is refused with a toast when the item
                // disallows promo codes, and the row then stays white.
                holder.linearJoinProRecItem.setOnClickListener(view -> {
                    if (itemSplitDetailsItemList.get(i).getItemPromoFlag() == 0) {
                        if (itemSplitDetailsItemList.get(i).getIsSelectedForPayment()) {
                            holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                            itemSplitDetailsItemList.get(i).setIsSelectedForPayment(false);
                        } else {
                            if (itemSplitDetailsItemList.get(i).getPromoDisallow() == 1) {
                                appUtils.showToast(context, "Promocode not allowed");
                                return;
                            }
                            holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.refill_gift_card));
                            itemSplitDetailsItemList.get(i).setIsSelectedForPayment(true);
                        }
                    } else {
                        holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                        itemSplitDetailsItemList.get(i).setIsSelectedForPayment(false);
                    }
                });

                // promo code
                if (itemSplitDetailsItemList.get(i).getItemPromoFlag() == 1) {
                    // Unlike the first branch, this one repaints the background from the stored
                    // flag on every bind. A recycled holder therefore never keeps a previous row's
                    // colour.
                    holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.refill_gift_card));
                    itemSplitDetailsItemList.get(i).setIsSelectedForPayment(true);
                    holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, itemSplitDetailsItemList.get(i).getUpdatedItemTotal()));
                } else if (itemSplitDetailsItemList.get(i).getIsSelectedForPayment()) {
                    holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.refill_gift_card));
                } else {
                    holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                }
            } catch (Exception e) {

            }


        } else {
            // Neither split list has rows, so the plain item list is used, with modifier support.
            ItemArrayListWidgetSet(i, holder);
        }


    }

    /**
     * Binds one row from the plain item list: click toggling, image, name, modifier summary,
     * price, promo colouring, quantity, panel toggling and split amount.
     */
    private void ItemArrayListWidgetSet(int i, JoinProItemDetailAdapter.ViewHolder holder) {
        // Same toggle rules as the second split branch, except a disallowed item gets only the
        // toast and no early return.
        holder.linearJoinProRecItem.setOnClickListener(view -> {
            if (itemDetailsItemLists.get(i).getItemPromoFlag() == 0) {
                if (itemDetailsItemLists.get(i).getIsSelectedForPayment()) {
                    holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                    itemDetailsItemLists.get(i).setIsSelectedForPayment(false);
                } else {
                    if (itemDetailsItemLists.get(i).getPromoDisallow() == 1) {
                        appUtils.showToast(context, "Promocode not allowed.");
                    } else {
                        holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.refill_gift_card));
                        itemDetailsItemLists.get(i).setIsSelectedForPayment(true);
                    }
                }
            } else {
                holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
                itemDetailsItemLists.get(i).setIsSelectedForPayment(false);
            }
        });
        // Rows start collapsed on every bind, and `HideAndShowModifier` reads this visibility to
        // decide its arrow angle and whether to expand.
        holder.modifierlist_linear.setVisibility(View.GONE);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.blue_m);
        options.error(R.drawable.blue_m);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).setDefaultRequestOptions(options).load(itemDetailsItemLists.get(i).getItemImageUrl()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model,
                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                return false;
            }
        }).into(holder.item_img);

        if (TextUtils.isEmpty(itemDetailsItemLists.get(i).getName())) {
            holder.itemname_tv.setText("");
        } else {
            holder.itemname_tv.setText(itemDetailsItemLists.get(i).getName());
        }

        // Null, empty or the exact text "[]" means no modifiers and hides the "more" control. Any
        // other value is parsed as a JSON list, and its first entry's name is shown followed by
        // "...". The details must therefore parse to at least one modifier.
        if (TextUtils.isEmpty(itemDetailsItemLists.get(i).getModifierDetails()) || itemDetailsItemLists.get(i).getModifierDetails().contentEquals("[]")) {
            holder.more_relative.setVisibility(View.GONE);
            holder.modifiername.setText("");
        } else {
            holder.more_relative.setVisibility(View.VISIBLE);

            // Gson parses the stored text into modifier objects. A non-list value or an empty list
            // (other than the literal "[]") would fail at the `get(0)` call below.
            Gson gson = new Gson();
            List<ModifierDetail> myTypeList = gson.fromJson(itemDetailsItemLists.get(i).getModifierDetails(),
                    new TypeToken<List<ModifierDetail>>() {
                    }.getType());

            holder.modifiername.setText(myTypeList.get(0).getModifierName() + "...");
        }

        // A zero unit price shows that zero. Otherwise the row shows the item total, which the
        // promo check below may replace with the updated total.
        if (itemDetailsItemLists.get(i).getItemPrice() == 0) {
            holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, itemDetailsItemLists.get(i).getItemPrice()));



        } else {
            holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, itemDetailsItemLists.get(i).getItemTotal()));
        }


        // promo code
        if (itemDetailsItemLists.get(i).getItemPromoFlag() == 1) {
            holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.refill_gift_card));
            itemDetailsItemLists.get(i).setIsSelectedForPayment(true);
            holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, itemDetailsItemLists.get(i).getUpdatedItemTotal()));
        } else if (itemDetailsItemLists.get(i).getIsSelectedForPayment()) {
            holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.refill_gift_card));
        } else {
            holder.main_linear.setBackgroundColor(context.getResources().getColor(R.color.White));
        }


        // Quantity 1 hides the label. Other counts show e.g. "2 items". Visibility is set on both
        // paths so recycled holders don't keep a stale state.
        if (TextUtils.isEmpty(String.valueOf(itemDetailsItemLists.get(i).getQty()))) {
            holder.qty_tv.setText("");
        } else {
            if (itemDetailsItemLists.get(i).getQty() == 1) {
                holder.qty_tv.setVisibility(View.GONE);
            } else {
                holder.qty_tv.setVisibility(View.VISIBLE);
                holder.qty_tv.setText(itemDetailsItemLists.get(i).getQty() + " items");
            }
        }


        // The name area, the image and the "more" control all toggle the same panel.
        holder.relativeItemNameAndModifierjoin.setOnClickListener(v -> {
            HideAndShowModifier(holder, i);


        });
        holder.item_img.setOnClickListener(v -> {
            HideAndShowModifier(holder, i);


        });
        holder.more_relative.setOnClickListener(v -> {
            HideAndShowModifier(holder, i);

        });


        // Per-share amount is the item total over the split count, e.g. 25.00 split by 2 gives
        // 12.50.
        if (splitByCapcty > 0) {
            holder.splitItemRelative.setVisibility(View.VISIBLE);

            double itemPriceAmount = itemDetailsItemLists.get(i).getItemTotal();
            double dividAmount = itemPriceAmount / splitByCapcty;
            String cost = appUtils.setMoneyFormat(context, constatnts, dividAmount);
            holder.itemSplit_tv.setText(cost);
            holder.qtySplit_tv.setText("Split by " + splitByCapcty);

        }
    }

    /**
     * Toggles the row's modifier panel and always turns the arrow half a turn, even when the item
     * has no modifiers to show.
     */
    private void HideAndShowModifier(JoinProItemDetailAdapter.ViewHolder holder, int i) {

        // Starts from this row's panel state (0 collapsed, 180 expanded) and ends half a turn
        // later over 500 ms.
        int startAngle = holder.modifierlist_linear.getVisibility() == View.VISIBLE ? 180 : 0;
        ObjectAnimator anim = ObjectAnimator.ofFloat(holder.more_img_down, "rotation", startAngle, startAngle + 180);
        anim.setDuration(500);
        anim.start();
        rotationAngle += 180;
        rotationAngle = rotationAngle % 360;


        // Null, empty or "[]" modifier text leaves the panel untouched; only the arrow animation
        // above runs.
        if (TextUtils.isEmpty(itemDetailsItemLists.get(i).getModifierDetails())) {

        } else if (itemDetailsItemLists.get(i).getModifierDetails().contentEquals("[]")) {

        } else {
            // An open panel is closed and its texts cleared, so the next expand rebuilds them from
            // the JSON.
            if (holder.modifierlist_linear.getVisibility() == View.VISIBLE) {
                holder.modifierlist_linear.setVisibility(View.GONE);
                holder.modifiername_tv.setText("");
                holder.modifiercost_tv.setText("");
            } else {
                // Builds two parallel HTML strings, names and costs, so each name lines up with
                // its cost in the two text views.
                String modifierNameData = "";
                String modifierPriceData = "";
                Gson gson = new Gson();
                List<ModifierDetail> myTypeList = gson.fromJson(itemDetailsItemLists.get(i).getModifierDetails(),
                        new TypeToken<List<ModifierDetail>>() {
                        }.getType());

                // An empty parsed list leaves the panel hidden.
                if (myTypeList.size() > 0) {
                    for (int j = 0; j < myTypeList.size(); j++) {
                        if (j == 0) {
                            // A non-default modifier is listed only when its print flag is neither
                            // empty nor "0". Default modifiers are always listed. Both flags must
                            // be non-null strings.
                            if (myTypeList.get(j).getIsDefault().equalsIgnoreCase("0")) {
                                if (myTypeList.get(j).getModifierToPrint().equalsIgnoreCase("") || myTypeList.get(j).getModifierToPrint().equalsIgnoreCase("0")) {

                                } else {

                                    // "ADDED" is dropped and each double space becomes a dash,
                                    // e.g. "Extra  Cheese" becomes "Extra-Cheese".
                                    modifierNameData = "<font color =#252a41>" + myTypeList.get(j).getModifierName().replace("ADDED", "").replace("  ", "-") + "</font>";
                                    modifierPriceData = "<font color =#252a41>" + myTypeList.get(j).getModifierCost() + "</font>";

                                }
                            } else {
                                modifierNameData = "<font color =#252a41>" + myTypeList.get(j).getModifierName().replace("ADDED", "").replace("  ", "-") + "</font>";
                                modifierPriceData = "<font color =#252a41>" + myTypeList.get(j).getModifierCost() + "</font>";

                            }

                        } else {

                            // Later entries are prefixed with two line breaks. If the first entry
                            // was skipped, the text therefore starts with blank lines.
                            if (myTypeList.get(j).getIsDefault().equalsIgnoreCase("0")) {
                                if (myTypeList.get(j).getModifierToPrint().equalsIgnoreCase("") || myTypeList.get(j).getModifierToPrint().equalsIgnoreCase("0")) {

                                } else {
                                    modifierNameData = modifierNameData + "<br><br><font color =#252a41>" + myTypeList.get(j).getModifierName().replace("ADDED", "").replace("  ", "-") + "</font>";
                                    modifierPriceData = modifierPriceData + "<br><br><font color =#252a41>" + myTypeList.get(j).getModifierCost() + "</font>";

                                }

                            } else {
                                // The extra newlines are plain whitespace to `Html.fromHtml`, so
                                // only the `<br>` tags separate entries.
                                modifierNameData = modifierNameData + "\n\n<br><br><font color =#252a41>" + myTypeList.get(j).getModifierName().replace("ADDED", "").replace("  ", "-") + "</font>";
                                modifierPriceData = modifierPriceData + "\n\n<br><br><font color =#252a41>" + myTypeList.get(j).getModifierCost() + "</font>";

                            }
                        }
                    }

                    Log.d("ModifierName", modifierNameData);
                    // Runs of dashes left by the space replacement are collapsed, e.g. "A----B"
                    // becomes "A- - B" (the triple is replaced before the double).
                    holder.modifiername_tv.setText(Html.fromHtml(modifierNameData.replace("---", "- ").replace("--", "- ")));
                    holder.modifiercost_tv.setText(Html.fromHtml(modifierPriceData));
                    // The panel opens only after both texts are set.
                    holder.modifierlist_linear.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    @Override
    public int getItemCount() {


        // Uses the same source order as binding. Both split lists are dereferenced without a
        // `null` check, so they must be non-null, possibly empty, lists.
        if (leftSplitItemModelArrayLists.size() > 0) {
            return leftSplitItemModelArrayLists.size();
        } else if (itemSplitDetailsItemList.size() > 0) {
            return itemSplitDetailsItemList.size();
        } else {
            return itemDetailsItemLists.size();
        }


    }

    /**
     * Returns the default type for every position, so all rows share one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Caches the row's views once per holder so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout linearJoinProRecItem;
        LinearLayout main_linear;
        ImageView item_img;
        TextView discountItem_tv;
        TextView itemname_tv;
        TextView itemcost_tv;
        TextView modifiername;
        RelativeLayout relativeItemNameAndModifierjoin;
        TextView qty_tv;
        LinearLayout modifierlist_linear;
        TextView modifiername_tv;
        TextView modifiercost_tv;
        RelativeLayout more_relative;
        ImageView more_img_down;
        TextView txtRemoveVoidItem;
        RelativeLayout splitItemRelative;
        TextView qtySplit_tv;
        TextView itemSplit_tv;


        /**
         * Each ID is looked up in the inflated row layout, which must contain all of them.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            linearJoinProRecItem = itemView.findViewById(R.id.linearJoinProRecItem);
            main_linear = itemView.findViewById(R.id.main_linear);
            item_img = itemView.findViewById(R.id.item_img);
            discountItem_tv = itemView.findViewById(R.id.discountItem_tv);
            itemname_tv = itemView.findViewById(R.id.itemname_tv);
            itemcost_tv = itemView.findViewById(R.id.itemcost_tv);
            modifiername = itemView.findViewById(R.id.modifiername);
            relativeItemNameAndModifierjoin = itemView.findViewById(R.id.relativeItemNameAndModifierjoin);
            qty_tv = itemView.findViewById(R.id.qty_tv);
            modifierlist_linear = itemView.findViewById(R.id.modifierlist_linear);
            modifiername_tv = itemView.findViewById(R.id.modifiername_tv);
            modifiercost_tv = itemView.findViewById(R.id.modifiercost_tv);
            more_relative = itemView.findViewById(R.id.more_relative);
            more_img_down = itemView.findViewById(R.id.more_img_down);
            txtRemoveVoidItem = itemView.findViewById(R.id.txtRemoveVoidItem);


            splitItemRelative = itemView.findViewById(R.id.splitItemRelative);
            qtySplit_tv = itemView.findViewById(R.id.qtySplit_tv);
            itemSplit_tv = itemView.findViewById(R.id.itemSplit_tv);
        }
    }

}
