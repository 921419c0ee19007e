/*
 * Lists receipt lines, showing quantity, formatted price and name for each one. Rows come from
 * leftSplitItemModelArrayLists when it is non-null and non-empty, and otherwise from
 * transactionDetailsItemLists. For transaction rows a positive split count adds a column with each
 * item's price divided by that count.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.TransactionDetailsItem;
import com.pelvora.milagro.R;

import java.util.List;

public class PayByCashAdapterAct extends RecyclerView.Adapter<PayByCashAdapterAct.ViewHolder> {
    Context context;
    private AppUtils appUtils;
    private Constatnts constatnts;
    List<TransactionDetailsItem> transactionDetailsItemLists;
    List<LeftSplitItemModel> leftSplitItemModelArrayLists;
    /**
     * Number of ways the bill is split; zero or less leaves the per-share price view in its layout
     * state.
     */
    int splitByCapcty = 0;

    public PayByCashAdapterAct(Context context, List<TransactionDetailsItem> transactionDetailsItemLists, List<LeftSplitItemModel> leftSplitItemModelArrayLists, int splitByCapcty) {
        this.context = context;
        this.transactionDetailsItemLists = transactionDetailsItemLists;
        this.leftSplitItemModelArrayLists = leftSplitItemModelArrayLists;
        this.splitByCapcty = splitByCapcty;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_details_recycitems, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A non-null, non-empty left split list takes priority when binding; only otherwise are
        // the transaction details read.
        if (leftSplitItemModelArrayLists != null && leftSplitItemModelArrayLists.size() > 0) {
            // Any exception while filling a left split row is caught and dropped, so the row keeps
            // whatever text its views already held.
            try {
                holder.txtQty.setText("" + leftSplitItemModelArrayLists.get(position).getQty());
                holder.txtPrice.setText(appUtils.setMoneyFormat(context, constatnts, leftSplitItemModelArrayLists.get(position).getItemPrice()));
                holder.txtItemDetailName.setText("" + leftSplitItemModelArrayLists.get(position).getName());
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            holder.txtQty.setText("" + transactionDetailsItemLists.get(position).getQty());
            holder.txtPrice.setText(appUtils.setMoneyFormat(context, constatnts, transactionDetailsItemLists.get(position).getItemPrice()));
            holder.txtItemDetailName.setText("" + transactionDetailsItemLists.get(position).getItemName());
            // The guard also prevents dividing by zero when no split count was given.
            if (splitByCapcty > 0) {
                holder.txtPriceDivideByn.setVisibility(View.VISIBLE);
                // Each share is the item price over the split count, e.g. a price of 30 split 3
                // ways shows 10.
                holder.txtPriceDivideByn.setText(appUtils.setMoneyFormat(context, constatnts, transactionDetailsItemLists.get(position).getItemPrice() / splitByCapcty));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count prefers the transaction list when it has entries and falls back to the left
        // split list; transactionDetailsItemLists must be non-null, because its size is read
        // first.
        if (transactionDetailsItemLists.size() > 0) {
            return transactionDetailsItemLists.size();
        } else if (leftSplitItemModelArrayLists != null && leftSplitItemModelArrayLists.size() > 0) {
            return leftSplitItemModelArrayLists.size();
        } else {
            return transactionDetailsItemLists.size();
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtQty, txtPrice, txtItemDetailName, txtPriceDivideByn;

        private ViewHolder(View itemView) {
            super(itemView);
            txtQty = itemView.findViewById(R.id.txtQty);
            txtItemDetailName = itemView.findViewById(R.id.txtItemDetailName);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtPriceDivideByn = itemView.findViewById(R.id.txtPriceDivideByn);
        }

    }

    /**
     * Returns the default type, so every row uses the single receipt_details_recycitems layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
