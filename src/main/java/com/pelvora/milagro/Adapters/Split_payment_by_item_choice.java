/*
 * Lists the items of a split, with one row each for quantity, name and formatted price. Rows come
 * from one of the two lists given at construction: splitListDataItemList when it is non-empty,
 * otherwise itemDetailsItemLists. getItemCount and onBindViewHolder apply the same emptiness test,
 * so every bound position indexes the list that was counted. Split-list prices arrive as strings
 * and are parsed to double, while item-detail prices are formatted directly.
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
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitListDataItem;
import com.pelvora.milagro.R;

import java.util.List;

public class Split_payment_by_item_choice extends RecyclerView.Adapter<Split_payment_by_item_choice.ViewHolder> {

    Context context;
    /**
     * Both lists have size() called on them, so both must be non-null even when only one supplies
     * rows.
     */
    private final List<SplitListDataItem> splitListDataItemList;
    private final List<ItemDetailsItem> itemDetailsItemLists;
    private final AppUtils appUtils;
    private final Constatnts constatnts;

    public Split_payment_by_item_choice(Context context, List<ItemDetailsItem> itemDetailsItemList, List<SplitListDataItem> splitListDataItemList) {
        this.context = context;
        this.itemDetailsItemLists = itemDetailsItemList;
        this.splitListDataItemList = splitListDataItemList;
        // Formatting helpers are created once per adapter and shared by every row.
        appUtils=new AppUtils();
        constatnts=new Constatnts();
    }

    @NonNull
    @Override
    public Split_payment_by_item_choice.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._child_split_by_items, parent, false);
        return new Split_payment_by_item_choice.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Split_payment_by_item_choice.ViewHolder holder, final int position) {
        // Split list items take precedence over the plain item details when present
        if (splitListDataItemList.size() > 0) {
            SplitListDataItem splitDetailsItem = splitListDataItemList.get(position);
            // String.valueOf keeps the integer quantity from being read as a string resource id by
            // setText.
            holder.txtItemNoNo.setText(String.valueOf(splitDetailsItem.getQty()));
            holder.txtPayNyItmItemName.setText(splitDetailsItem.getItemName());
            // For example, a price of "12.50" parses to 12.5 before formatting. A non-numeric
            // string throws NumberFormatException, and a null string throws NullPointerException.
            holder.txtTableItemPrice.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(splitDetailsItem.getItemPrice())));
        } else {
            ItemDetailsItem itemDetailsItem = itemDetailsItemLists.get(position);
            holder.txtItemNoNo.setText(String.valueOf(itemDetailsItem.getQty()));
            holder.txtPayNyItmItemName.setText(itemDetailsItem.getName());
            // Item-detail prices are already numeric, so they go straight to the money formatter.
            holder.txtTableItemPrice.setText(appUtils.setMoneyFormat(context, constatnts, itemDetailsItem.getItemPrice()));
        }
    }

    @Override
    public int getItemCount() {
        // This test has to match the one in onBindViewHolder. For example, with 3 split entries
        // and 5 item details, the list shows 3 rows, all taken from the split list.
        if (splitListDataItemList.size() > 0) {
            return splitListDataItemList.size();
        } else {
            return itemDetailsItemLists.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTableItemPrice, txtPayNyItmItemName, txtItemNoNo, txtTableItemModifier;

        private ViewHolder(View itemView) {
            super(itemView);

            txtTableItemPrice = itemView.findViewById(R.id.txtTableItemPrice);
            txtPayNyItmItemName = itemView.findViewById(R.id.txtPayNyItmItemName);
            txtItemNoNo = itemView.findViewById(R.id.txtItemNoNo);
            txtTableItemModifier = itemView.findViewById(R.id.txtTableItemModifier);
        }
    }
}
