/*
 * Lists the items chosen for a split-by-item payment, one row per SplitPayment_By_ItemChoice,
 * showing image, name, price and quantity. onBindViewHolder reads the list at the bound position,
 * loads the image with Glide and formats the price through AppUtils.setMoneyFormat. The whole bind
 * runs inside a try block whose catch does nothing, so if any step throws, the remaining fields of
 * that row are not set.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.SplitPayment_By_ItemChoice;
import com.pelvora.milagro.R;

import java.util.List;

public class SplitedItemByChoiceAdapterInJoinPrgm extends RecyclerView.Adapter<SplitedItemByChoiceAdapterInJoinPrgm.ViewHolder> {
    Context context;
    /**
     * Stored by reference, so changes made by the caller show up on the next bind.
     */
    List<SplitPayment_By_ItemChoice> itemDetailsItemLists;
    private final AppUtils appUtils;
    private final Constatnts constatnts;

    public SplitedItemByChoiceAdapterInJoinPrgm(Context context,
                                                List<SplitPayment_By_ItemChoice> itemDetailsItemList) {
        this.context = context;
        this.itemDetailsItemLists = itemDetailsItemList;
        this.appUtils = new AppUtils();
        this.constatnts = new Constatnts();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout._joinloyal_order_items_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        try {
            // The modifier section is hidden on every bind, so it never shows in this list.
            holder.modifierlist_linear.setVisibility(View.GONE);
            //Image Glide
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.blue_m);
            options.error(R.drawable.blue_m);
            options.diskCacheStrategy(DiskCacheStrategy.NONE);
            // Options are set as the default for the RequestManager obtained for this context,
            // then the item's image URL is loaded into the row image.
            Glide.with(context)
                    .setDefaultRequestOptions(options)
                    .load(itemDetailsItemLists.get(position).getItemImageUrl())
                    .into(holder.item_img);
            // TextUtils.isEmpty treats both null and "" as empty, so a missing name shows as
            // blank.
            if (TextUtils.isEmpty(itemDetailsItemLists.get(position).getName())) {
                holder.itemname_tv.setText("");
            } else {
                holder.itemname_tv.setText(itemDetailsItemLists.get(position).getName());
            }
            // Both branches produce the same text for a price of zero; any other price is
            // formatted as given.
            if (itemDetailsItemLists.get(position).getItemPrice() == 0.00) {
                holder.itemcost_tv.setText(
                        appUtils.setMoneyFormat(
                                context,
                                constatnts,
                                0.0));
            } else {
                holder.itemcost_tv.setText(
                        appUtils.setMoneyFormat(
                                context,
                                constatnts,
                                itemDetailsItemLists.get(position).getItemPrice()));
            }

            // The quantity is turned into text before the empty test; a quantity of 2 makes the
            // row read "2 items".
            if (TextUtils.isEmpty(String.valueOf(itemDetailsItemLists.get(position).getQty()))) {
                holder.qty_tv.setText("");
            } else {
                holder.qty_tv.setText(itemDetailsItemLists.get(position).getQty() + " items");
            }

        } catch (Exception e) {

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
     * Of the views looked up here, onBindViewHolder writes only item_img, itemname_tv,
     * itemcost_tv, qty_tv and modifierlist_linear.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemname_tv, itemcost_tv, modifiername, qty_tv;
        ImageView item_img;
        TextView modifiername_tv, modifiercost_tv;
        RelativeLayout more_relative;
        ImageView more_img_down;
        LinearLayout modifierlist_linear;
        TextView txtRemoveVoidItem;

        private ViewHolder(@NonNull View itemView) {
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
