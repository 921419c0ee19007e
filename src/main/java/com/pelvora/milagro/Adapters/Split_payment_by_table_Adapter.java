/*
 * Shows the items of an order for split-by-table payment, each row with an image, name, total,
 * quantity and a short hint naming its first modifier. Modifier details arrive on each item as a
 * JSON string that Gson parses into ModifierDetail lists. On bind only the first name is read, but
 * expanding a row parses the string again to list every modifier with its cost. Tapping the image,
 * the name area or the more area toggles that list. A row's open or closed state lives only in the
 * visibility of its modifier list, which each bind resets to hidden.
 */
package com.pelvora.milagro.Adapters;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.R;

import java.util.List;

public class Split_payment_by_table_Adapter  extends RecyclerView.Adapter<Split_payment_by_table_Adapter.ViewHolder> {
    Context context;
    boolean isHideOrShow=false;
    List<ItemDetailsItem> itemDetailsItemLists;
    /**
     * Fragment given to the constructor as the Split_pay_by_table callback.
     */
    Split_pay_by_table split_pay_by_table_item_click;
    int rotationAngle = 0;
    private final AppUtils appUtils;
    private final Constatnts constatnts;
    public Split_payment_by_table_Adapter(Context context, List<ItemDetailsItem> itemDetailsItemList, Split_pay_by_table fragment) {
        this.context = context;

        itemDetailsItemLists = itemDetailsItemList;
        split_pay_by_table_item_click=fragment;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._joinloyal_order_items_adapter, parent, false);

        return new ViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ItemDetailsItem itemDetailsItem = itemDetailsItemLists.get(position);
        // Any exception thrown while binding is caught and dropped, so a row can end up only
        // partly filled.
        try {

                // Collapsing on every bind clears an expanded list that a recycled holder may
                // still carry from another item.
                holder.modifierlist_linear.setVisibility(View.GONE);
                // The same drawable serves as placeholder and error image, and
                // DiskCacheStrategy.NONE makes Glide skip its disk cache for these images.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.blue_m);
                requestOptions.error(R.drawable.blue_m);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);

                Glide.with(context)
                        .setDefaultRequestOptions(requestOptions)
                        .load(itemDetailsItemLists.get(position).getItemImageUrl())
                        .into(holder.item_img);


                // TextUtils.isEmpty is true for null as well as "", so a missing name shows as
                // blank.
                if (TextUtils.isEmpty(itemDetailsItemLists.get(position).getName())) {
                    holder.itemname_tv.setText("");
                } else {
                    holder.itemname_tv.setText(itemDetailsItemLists.get(position).getName());
                }
                // A null, empty or literal "[]" modifier string counts as no modifiers, so the
                // more area is hidden and the hint is cleared.
                if (TextUtils.isEmpty(itemDetailsItemLists.get(position).getModifierDetails()) || itemDetailsItemLists.get(position).getModifierDetails().contentEquals("[]")) {

                    holder.more_relative.setVisibility(View.GONE);
                    holder.modifiername.setText("");

                } else {

                    holder.more_relative.setVisibility(View.VISIBLE);
                    List<ModifierDetail> modifierDetails_list;
                    Gson gson = new Gson();
                    Object json = itemDetailsItemLists.get(position).getModifierDetails();
                    // The TypeToken carries the generic List<ModifierDetail> type, which Gson
                    // cannot get from a plain class literal.
                    modifierDetails_list = gson.fromJson((String) json, new TypeToken<List<ModifierDetail>>() {
                    }.getType());
                    // Only the first modifier is named as a hint, so a list starting with one
                    // named Extra cheese shows "Extra cheese...".
                    holder.modifiername.setText(modifierDetails_list == null || modifierDetails_list.isEmpty() ? "" : modifierDetails_list.get(0).getModifierName() + "...");
                }

                // A zero unit price shows a formatted 0.0; otherwise the row shows the item total
                // rather than the unit price.
                if (itemDetailsItemLists.get(position).getItemPrice() == 0.0) {
                    holder.itemcost_tv.setText("");
                    double itemcost;
                    itemcost = 0.0;
                    holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, itemcost));
                } else {
                    holder.itemcost_tv.setText(appUtils.setMoneyFormat(context, constatnts, itemDetailsItemLists.get(position).getItemTotal()));
                }


                if (TextUtils.isEmpty(String.valueOf(itemDetailsItemLists.get(position).getQty()))) {
                    holder.qty_tv.setText("");
                } else if ((itemDetailsItemLists.get(position).getQty()) == 1) {
                    holder.qty_tv.setVisibility(View.GONE);
                } else {
                    holder.qty_tv.setVisibility(View.VISIBLE);
                    holder.qty_tv.setText(itemDetailsItemLists.get(position).getQty() + " items");
                }


            // The more area, the image and the name area all call the same toggle with the
            // position captured at bind time.
            holder.more_relative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HideAndShowModifiers(holder, position);


                    }
                });
            holder.item_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HideAndShowModifiers(holder, position);

                    }
                });
            holder.relativeItemNameAndModifiers.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        HideAndShowModifiers(holder, position);
                    }
                });
            holder.more_relative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HideAndShowModifiers(holder, position);

                    }
                });


        } catch (Exception ignored) {
            ignored.getMessage();
        }


    }


    /**
     * Turns the arrow 180 degrees from the angle of this row's state (0 closed, 180 open) and
     * toggles the row's modifier list. The shared rotationAngle still alternates, and the modulo
     * keeps it at 0 or 180. For example, 0 goes to 180, then 180 goes to 360 and is stored as 0.
     */
    private void HideAndShowModifiers(ViewHolder holder, int position) {
        ObjectAnimator anim;

        // The arrow's start angle comes from this row's own list visibility, so rows keep correct
        // arrows even though rotationAngle is shared by all rows.
        float fromAngle = holder.modifierlist_linear.getVisibility() == View.VISIBLE ? 180 : 0;
        anim = ObjectAnimator.ofFloat(holder.more_img_down, "rotation", fromAngle, fromAngle + 180);
        anim.setDuration(500);
        anim.start();
        rotationAngle += 180;
        rotationAngle = rotationAngle % 360;


         // The arrow turns on every tap, but the list only toggles when the item has a non-empty
         // modifier string other than "[]".
         if (!TextUtils.isEmpty((itemDetailsItemLists.get(position).getModifierDetails()))) {

            if (!(itemDetailsItemLists.get(position).getModifierDetails().contentEquals("[]"))) {
                // Collapsing also clears both texts, so the next expand rebuilds them from the
                // item's current modifier string.
                if (holder.modifierlist_linear.getVisibility() == View.VISIBLE) {
                    holder.modifierlist_linear.setVisibility(View.GONE);
                    holder.modifiername_tv.setText("");
                    holder.modifiercost_tv.setText("");

                } else {

                    List<ModifierDetail> modifierDetails_list;
                    Gson gson = new Gson();
                    Object json = itemDetailsItemLists.get(position).getModifierDetails();
                    // The JSON is parsed again on each expand rather than kept from bind, so the
                    // shown list always matches the item's current string.
                    modifierDetails_list = gson.fromJson((String) json, new TypeToken<List<ModifierDetail>>() {
                    }.getType());

                    String modifierName="";
                    String modifierCost="";




                    // The name and cost strings are built in step, so each name line lines up with
                    // its cost line. A default modifier after the first is appended after a double
                    // line break. A non-default one is used only when its print value is neither
                    // empty nor "0". When it is used after the first, it is appended the same way.
                    if (modifierDetails_list.size() > 0) {
                        for (int i = 0; i < modifierDetails_list.size(); i++) {

                            if (i == 0) {

                                if (modifierDetails_list.get(i).getIsDefault().equalsIgnoreCase("0")) {
                                    if (!modifierDetails_list.get(i).getModifierToPrint().equalsIgnoreCase("") && !modifierDetails_list.get(i).getModifierToPrint().equalsIgnoreCase("0")) {


                                        // The name loses every "ADDED" and each double space
                                        // becomes "-"; "ADDED  Cheese" becomes "  Cheese" and then
                                        // "-Cheese".
                                        modifierName = "<font color =#252a41>" + modifierDetails_list.get(i).getModifierName().replace("ADDED", "").replace("  ", "-") + "</font>";
                                        modifierCost = "<font color =#252a41>" + modifierDetails_list.get(i).getModifierCost() + "</font>";
                                    }
                                } else {
                                    modifierName = "<font color =#252a41>" + modifierDetails_list.get(i).getModifierName().replace("ADDED", "").replace("  ", "-") + "</font>";
                                    modifierCost = "<font color =#252a41>" + modifierDetails_list.get(i).getModifierCost() + "</font>";
                                }
                            } else {
                                if (modifierDetails_list.get(i).getIsDefault().equalsIgnoreCase("0")) {
                                    if (!modifierDetails_list.get(i).getModifierToPrint().equalsIgnoreCase("") && !modifierDetails_list.get(i).getModifierToPrint().equalsIgnoreCase("0")) {
                                        modifierName = modifierName + "<br><br><font color =#252a41>" + modifierDetails_list.get(i).getModifierName().replace("ADDED", "").replace("  ", "-") + "</font>";
                                        modifierCost = modifierCost + "<br><br><font color =#252a41>" + modifierDetails_list.get(i).getModifierCost() + "</font>";
                                    }
                                } else {
                                    modifierName = modifierName + "<br><br><font color =#252a41>" + modifierDetails_list.get(i).getModifierName().replace("ADDED", "").replace("  ", "-") + "</font>";
                                    modifierCost = modifierCost + "<br><br><font color =#252a41>" + modifierDetails_list.get(i).getModifierCost() + "</font>";

                                }
                            }


                        }

                        Log.d("ModifierName", modifierName);
                        // Html.fromHtml renders the font tags and the <br> breaks; runs of "---"
                        // or "--" left by the space replacement become "- ", so "Sauce    Mild"
                        // ends as "Sauce- Mild".
                        holder.modifiername_tv.setText(Html.fromHtml(modifierName.replace("---", "- ").replace("--", "- ")));
                        // Costs use the same <br><br> breaks as the names, so each cost sits level
                        // with its name in the next column.
                        holder.modifiercost_tv.setText(Html.fromHtml(modifierCost));


                        // The list is shown whenever the parsed list is non-empty, even if every
                        // entry was filtered out and both texts are empty.
                        holder.modifierlist_linear.setVisibility(View.VISIBLE);

                    }

                }
            }
        }

    }




    @Override
    public int getItemCount() {


        return itemDetailsItemLists.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        return super.getItemViewType(position);
    }

    /**
     * Inner holder that caches the row views, including the expandable modifier list and its
     * arrow.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView  itemname_tv, itemcost_tv, modifiername, qty_tv, modifiername_tv, modifiercost_tv, txtRemoveVoidItem;
        ImageView more_img_down, item_img;
        LinearLayout  modifierlist_linear;
        RelativeLayout more_relative, relativeItemNameAndModifiers;



        private ViewHolder(View itemView) {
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
            relativeItemNameAndModifiers = itemView.findViewById(R.id.relativeItemNameAndModifiers);
        }
    }


    /**
     * Callback type the hosting fragment implements; its method takes an item position, a table
     * position, modifier text and a price string.
     */
    public interface Split_pay_by_table {
        void onSplitPayItemClick(int position, int tablesPosition, String modifiers, String itemPrice);

    }
}
