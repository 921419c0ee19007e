/*
 * Binds order line items (ItemDetailsItem) into rows showing an image, name, total, quantity and a
 * short modifier preview. Modifiers arrive as a JSON array string, and Gson parses that string
 * into ModifierDetail objects when needed. Tapping a row's "more" area rotates an arrow and
 * toggles an expanded panel. The panel lists every modifier's name and cost in two columns that
 * line up. All binding happens inside one try block, so any exception stops the rest of that row's
 * setup.
 */
package com.pelvora.milagro.Adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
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
import com.pelvora.milagro.Fragment.Join_loyalty_programme;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.R;

import java.util.List;

public class DivideByNTable_Capcty_Adapter extends RecyclerView.Adapter<DivideByNTable_Capcty_Adapter.ViewHolder> {
    List<ItemDetailsItem> itemDetailsItemLists;
    Context context;
    /**
     * A single rotation angle is kept for the whole adapter, not per row, so each row's arrow
     * animation starts from the angle left by the last tap on any row.
     */
    private int rotationAngle = 0;

    /**
     * Only the context and the item list are stored; the other two arguments are not kept.
     */
    public DivideByNTable_Capcty_Adapter(Context context, List<ItemDetailsItem> itemDetailsItemList, Join_loyalty_programme join_loyalty_programme, boolean isReturn) {

        this.context = context;
        this.itemDetailsItemLists = itemDetailsItemList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._joinloyal_order_items_adapter, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {
            // Each bind collapses the modifier panel, so a recycled view never shows the expanded
            // state of the row it held before.
            holder.modifierlist_linear.setVisibility(View.GONE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.blue_m);
            requestOptions.error(R.drawable.blue_m);
            // Images are not written to the disk cache, so each load goes through Glide's memory
            // cache or the network; blue_m stands in while loading and on error.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(itemDetailsItemLists.get(position).getItemImageUrl()).into(holder.item_img);
            if (TextUtils.isEmpty(itemDetailsItemLists.get(position).getName()))
                holder.itemname_tv.setText("");
            else
                holder.itemname_tv.setText(itemDetailsItemLists.get(position).getName());

            // The check compares the raw JSON text, so only the exact string "[]" counts as no
            // modifiers and hides the "more" area.
            if (itemDetailsItemLists.get(position).getModifierDetails().contentEquals("[]")) {
                holder.more_relative.setVisibility(View.GONE);
                holder.modifiername.setText("");
            } else {
                holder.more_relative.setVisibility(View.VISIBLE);
                Gson gsonModifier = new Gson();

                List<ModifierDetail> modifierDetailList = gsonModifier.fromJson(itemDetailsItemLists.get(position).getModifierDetails(), new TypeToken<List<ModifierDetail>>() {
                }.getType());

                // Only the first modifier's name is previewed, e.g. a list with Cheese and Bacon
                // shows "Cheese...".
                holder.modifiername.setText(modifierDetailList.get(0).getModifierName() +
                        "...");

            }

            // A zero price blanks the cost, but a non-zero price displays the item total, not the
            // price, e.g. price 4.5 with total 9.0 shows "$9.0".
            if (itemDetailsItemLists.get(position).getItemPrice() == 0d)
                holder.itemcost_tv.setText("");
            else
                holder.itemcost_tv.setText("$" + itemDetailsItemLists.get(position).getItemTotal());

            // String.valueOf of the quantity yields text such as "0", so this branch normally
            // shows e.g. "3 items".
            if (TextUtils.isEmpty(String.valueOf(itemDetailsItemLists.get(position).getQty())))
                holder.qty_tv.setText("");
            else
                holder.qty_tv.setText(String.valueOf(itemDetailsItemLists.get(position).getQty()) + " items");

            holder.more_relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrow turns 180 degrees from the shared current angle over 500 ms.
                    ObjectAnimator animation = ObjectAnimator.ofFloat(holder.more_img_down, "rotation", rotationAngle, rotationAngle + 180);
                    animation.setDuration(500);
                    animation.start();
                    rotationAngle += 180;
                    // Keeps the stored angle at 0 or 180: from 0 it becomes 180, and from 180 it
                    // reaches 360 and wraps to 0.
                    rotationAngle = rotationAngle % 360;

                    if (!TextUtils.isEmpty(itemDetailsItemLists.get(position).getModifierDetails()) && !itemDetailsItemLists.get(position).getModifierDetails().contentEquals("[]")) {
                        // A visible panel is collapsed and its text cleared; otherwise the JSON is
                        // parsed again and the panel is filled before it is shown.
                        if (holder.modifierlist_linear.getVisibility() == View.VISIBLE) {
                            holder.modifierlist_linear.setVisibility(View.GONE);
                            holder.modifiername_tv.setText("");
                            holder.modifiercost_tv.setText("");
                        } else {
                            Gson gsonModifier = new Gson();
                            List<ModifierDetail> modifierDetailList = gsonModifier.fromJson(itemDetailsItemLists.get(position).getModifierDetails(), new TypeToken<List<ModifierDetail>>() {
                            }.getType());
                            String modifiername = "";
                            String modifiercost = "";
                            // An empty parsed list leaves the panel hidden and the texts
                            // unchanged.
                            if (modifierDetailList.size() > 0) {
                                // Names and costs are built side by side with the same "\n\n"
                                // separator so each cost sits beside its name, e.g. two modifiers
                                // give "ADDED Cheese\n\nADDED Bacon" and "$1.0\n\n$2.0".
                                for (int i = 0; i < modifierDetailList.size(); i++) {
                                    if (i == 0) {
                                        modifiername = "ADDED " + modifierDetailList.get(i).getModifierName();
                                        modifiercost = "$" + modifierDetailList.get(i).getModifierCost();
                                    } else {
                                        modifiername += "\n\n" + "ADDED " + modifierDetailList.get(i).getModifierName();
                                        modifiercost += "\n\n" + "$" + modifierDetailList.get(i).getModifierCost();

                                    }
                                }
                                holder.modifiername_tv.setText(modifiername);
                                holder.modifiercost_tv.setText(modifiercost);
                                holder.modifierlist_linear.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while binding is swallowed here, so a bad row keeps whatever views were
            // already set and the list keeps scrolling.
            e.getMessage();
        }

    }

    @Override
    public int getItemCount() {
        return itemDetailsItemLists.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Holds the views looked up once per row; not every declared field is assigned in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item_img, more_img_down;
        TextView itemname_tv, itemcost_tv, modifiername, qty_tv, modifiername_tv, modifiercost_tv,itemSplit_tv,txtRemoveVoidItem,txtSplitQty;
        LinearLayout modifierlist_linear;
        RelativeLayout more_relative;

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
        }
    }
}
