/*
 * Shows receipt line items, one row per item with its quantity, money-formatted price and name,
 * drawn from one of three lists passed to the constructor. The source is picked in a fixed order:
 * the after-split list if it is non-null and non-empty, else the item-split list if it is, else
 * the transaction details list. getItemCount and onBindViewHolder repeat the same order, so both
 * always read the same list; if they disagreed, positions could run past the end of the list being
 * read. Prices are formatted by one AppUtils instance using the adapter's context and Constatnts.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.TransactionDetailsItem;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.R;

import java.util.List;

public class ReceiptResponseAdapter extends RecyclerView.Adapter<ReceiptResponseAdapter.ViewHolder> {

    Context context;
    List<TransactionDetailsItem> transactionDetailsItemLists;
    List<ItemDetailsItem> itemSplitDetailsItemLists;
    List<AfterOrderSplitItemDetailsItem> splitItemDetailsItems;

    private final AppUtils appUtils;
    private final Constatnts constatnts;

    /**
     * Either split list may be null or empty. When both are, the transaction list must be
     * non-null, because the last branch calls size() and get() on it without a check.
     */
    public ReceiptResponseAdapter(Context context, List<TransactionDetailsItem> transactionDetailsItemList, List<ItemDetailsItem> itemSplitDetailsItemList, List<AfterOrderSplitItemDetailsItem> splitItemDetailsItem) {
        this.context = context;
        this.transactionDetailsItemLists = transactionDetailsItemList;
        this.itemSplitDetailsItemLists = itemSplitDetailsItemList;
        this.splitItemDetailsItems = splitItemDetailsItem;

        // One helper pair is created per adapter and reused for every row bound.
        this.appUtils = new AppUtils();
        this.constatnts = new Constatnts();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_details_recycitems, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Example: with an empty after-split list, a 3-entry item-split list and a 5-entry
        // transaction list, positions 0 to 2 read the item-split list and the transaction list is
        // ignored.
        if (splitItemDetailsItems != null && splitItemDetailsItems.size() > 0) {
            holder.txtQty.setText(String.valueOf(splitItemDetailsItems.get(position).getQty()));
            holder.txtPrice.setText(appUtils.setMoneyFormat(context, constatnts, splitItemDetailsItems.get(position).getItemPrice()));
            holder.txtItemDetailName.setText(splitItemDetailsItems.get(position).getName());
        } else if (itemSplitDetailsItemLists != null && itemSplitDetailsItemLists.size() > 0) {
            holder.txtQty.setText(String.valueOf(itemSplitDetailsItemLists.get(position).getQty()));
            holder.txtPrice.setText(appUtils.setMoneyFormat(context, constatnts, itemSplitDetailsItemLists.get(position).getItemPrice()));
            holder.txtItemDetailName.setText(itemSplitDetailsItemLists.get(position).getName());
        } else {
            holder.txtQty.setText(String.valueOf(transactionDetailsItemLists.get(position).getQty()));
            holder.txtPrice.setText(appUtils.setMoneyFormat(context, constatnts, transactionDetailsItemLists.get(position).getItemPrice()));
            // Transaction items expose their name through getItemName, while both split types use
            // getName.
            holder.txtItemDetailName.setText(transactionDetailsItemLists.get(position).getItemName());
        }
    }

    @Override
    public int getItemCount() {
        // Uses the same order as binding, so in the example above the count is 3, not 5.
        if (splitItemDetailsItems != null && splitItemDetailsItems.size() > 0) {
            return splitItemDetailsItems.size();
        } else if (itemSplitDetailsItemLists != null && itemSplitDetailsItemLists.size() > 0) {
            return itemSplitDetailsItemLists.size();
        } else {
            return transactionDetailsItemLists.size();
        }
    }

    /**
     * Returns the default type, so every row shares one layout and one holder class.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Looks up the three TextViews once per inflated row, so rebinding does not search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtQty, txtItemDetailName, txtPrice;

        private ViewHolder(View itemView) {
            super(itemView);
            txtQty = itemView.findViewById(R.id.txtQty);
            txtItemDetailName = itemView.findViewById(R.id.txtItemDetailName);
            txtPrice = itemView.findViewById(R.id.txtPrice);
        }
    }

}
