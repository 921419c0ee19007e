/*
 * Shows the items of a split-payment order as rows with quantity, name and formatted price, and
 * lets the user tick rows. A tick is stored in the item's itemToMove flag inside the caller's
 * list, where the caller can later read which rows were picked. The adapter holds two lists. It
 * uses the LeftSplitItemModel list whenever that list has at least one entry, and falls back to
 * the AfterOrSpliAryItemDetailsItem list otherwise. getItemCount, the binding and both click
 * handlers apply this same size test, so they all work on the same list.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrSpliAryItemDetailsItem;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.R;

import java.util.List;

public class _Left_child_Split_payment_by_item_choice extends RecyclerView.Adapter<_Left_child_Split_payment_by_item_choice.ViewHolder> {

    Context context;
    List<AfterOrSpliAryItemDetailsItem> itemDetailsItemList;
   public List<LeftSplitItemModel> itemDetailsItemLists;
    private final AppUtils appUtils;
    private final Constatnts constatnts;

    /**
     * The second argument goes into itemDetailsItemLists, the list used first, and the third goes
     * into itemDetailsItemList. Callers must pass them in this order.
     */
    public _Left_child_Split_payment_by_item_choice(Context context, List<LeftSplitItemModel> itemDetailsItemList,List<AfterOrSpliAryItemDetailsItem> itemDetails ) {
        this.context = context;
        this.itemDetailsItemLists = itemDetailsItemList;
        this.itemDetailsItemList=itemDetails;

        // Both helpers are used only to format prices through setMoneyFormat.
        appUtils = new AppUtils();
        constatnts = new Constatnts();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.move_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final _Left_child_Split_payment_by_item_choice.ViewHolder holder, final int position) {
        // The selection is kept in the model's itemToMove flag, which the two marks set to true
        // and false; each bind shows the mark for that flag.
        boolean toMove = itemDetailsItemLists.size() > 0 ? itemDetailsItemLists.get(position).isItemToMove() : itemDetailsItemList.get(position).isItemToMove();
        // Exactly one of the two marks is shown per row. Both visibilities are set on every bind
        // because holders are recycled; otherwise a reused row could keep the mark of another
        // item.
        holder.itemFilledCheck.setVisibility(toMove ? View.VISIBLE : View.GONE);
        holder.itemBlankCheck.setVisibility(toMove ? View.GONE : View.VISIBLE);
        // Same test as getItemCount. With 3 left entries and 5 order items, rows 0–2 come from the
        // left list and the order list is ignored.
        if (itemDetailsItemLists.size() > 0) {


            LeftSplitItemModel leftSplitItemModel = itemDetailsItemLists.get(position);
            holder.txtItemNoNo.setText("" + leftSplitItemModel.getQty());
            holder.txtPayNyItmItemName.setText(leftSplitItemModel.getName());
            holder.txtTableItemPrice.setText(appUtils.setMoneyFormat(context, constatnts, leftSplitItemModel.getItemPrice()));
        } else {
            holder.txtItemNoNo.setText("" + itemDetailsItemList.get(holder.getAdapterPosition()).getQty());
            holder.txtPayNyItmItemName.setText("" + itemDetailsItemList.get(holder.getAdapterPosition()).getName());
            holder.txtTableItemPrice.setText(appUtils.setMoneyFormat(context, constatnts, itemDetailsItemList.get(holder.getAdapterPosition()).getItemPrice()));
        }


        // Listeners are replaced on each bind. They look the item up by
        // holder.getAdapterPosition() at click time, so the flag lands on the item the row shows
        // at that moment.
        holder.itemBlankCheck.setOnClickListener(view -> {

            // The marks are swapped directly instead of calling notifyItemChanged, so only this
            // row's two images change.
            holder.itemBlankCheck.setVisibility(View.GONE);
            holder.itemFilledCheck.setVisibility(View.VISIBLE);

            if (itemDetailsItemLists.size() > 0) {
                itemDetailsItemLists.get(holder.getAdapterPosition()).setItemToMove(true);
            } else {
                itemDetailsItemList.get(holder.getAdapterPosition()).setItemToMove(true);
            }
        });

        holder.itemFilledCheck.setOnClickListener(view -> {

            holder.itemBlankCheck.setVisibility(View.VISIBLE);
            holder.itemFilledCheck.setVisibility(View.GONE);
            if (itemDetailsItemLists.size() > 0) {
                itemDetailsItemLists.get(holder.getAdapterPosition()).setItemToMove(false);
            } else {
                itemDetailsItemList.get(holder.getAdapterPosition()).setItemToMove(false);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns the size of whichever list the binding reads, so positions never run past that
        // list.
        if (itemDetailsItemLists.size() > 0) {
            return itemDetailsItemLists.size();
        } else {
            return itemDetailsItemList.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTableItemPrice, txtPayNyItmItemName, txtItemNoNo, txtTableItemModifier;
        ImageView itemBlankCheck, itemFilledCheck;


        private ViewHolder(View itemView) {
            super(itemView);
            txtTableItemPrice = itemView.findViewById(R.id.txtTableItemPrice);
            txtPayNyItmItemName = itemView.findViewById(R.id.txtPayNyItmItemName);
            txtItemNoNo = itemView.findViewById(R.id.txtItemNoNo);
            txtTableItemModifier = itemView.findViewById(R.id.txtTableItemModifier);
            itemBlankCheck = itemView.findViewById(R.id.itemBlankCheck);
            itemFilledCheck = itemView.findViewById(R.id.itemFilledCheck);
        }
    }


}
