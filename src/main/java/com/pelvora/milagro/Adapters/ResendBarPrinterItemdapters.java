/*
 * Lists bar items for resending, one row per item with its name and a check made of two image
 * views, where only one is visible at a time. A tap flips the item's selected flag on the model
 * object itself, so whoever holds the same list reads the choices back from it. After every flip
 * the adapter calls the optional TransactionOrder.ResendItemModified listener. allowEdit gates all
 * taps, and updateList swaps in a new list and redraws every row.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;
import com.pelvora.milagro.R;

import java.util.List;

public class ResendBarPrinterItemdapters extends RecyclerView.Adapter<ResendBarPrinterItemdapters.ViewHolder> {

    String TAG = "_Left_Parent_Split_By_Itemdapters";
    /**
     * Starts true, so taps toggle selection until setAllowEdit(false) is called.
     */
    boolean allowEdit = true;
    Context context;
    List<KitchenAndBarResponse.BarItemNewItem> barItem;
    /**
     * The listener may stay null, in which case a toggle only changes the model and the icons.
     */
    TransactionOrder.ResendItemModified itemModified;
    private final AppUtils appUtils;
    private final Constatnts constatnts;

    public TransactionOrder.ResendItemModified getItemModified() {
        return itemModified;
    }

    public void setItemModified(TransactionOrder.ResendItemModified itemModified) {
        this.itemModified = itemModified;
    }


    /**
     * Called after each toggle from either icon, so the listener sees every change.
     */
    public void notifyModified() {
        if (itemModified != null) itemModified.onItemModified();

    }

    public boolean isAllowEdit() {
        return allowEdit;
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    /**
     * Stores the caller's list reference, so setSelected calls here change the same objects the
     * caller holds.
     */
    public ResendBarPrinterItemdapters(Context context, List<KitchenAndBarResponse.BarItemNewItem> barItem) {
        this.context = context;
        this.appUtils = new AppUtils();
        this.constatnts = new Constatnts();
        this.barItem = barItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resend_kitchen_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.item_name.setText(barItem.get(position).getItemName());
        // Rows are recycled, so icon visibility must be reset from the model on every bind;
        // otherwise a reused row could show the previous item's check.
        updateSelection(holder, position);

        // The blank icon works as a toggle: a selected item becomes unselected, and an unselected
        // one becomes selected. Each branch swaps which icon is visible.
        holder.item_blankcheck.setOnClickListener(view -> {
            if (!isAllowEdit()) return;
            if (barItem.get(position).isSelected()) {
                holder.item_filledcheck.setVisibility(View.GONE);
                holder.item_blankcheck.setVisibility(View.VISIBLE);
                barItem.get(position).setSelected(false);
            } else {
                holder.item_blankcheck.setVisibility(View.GONE);
                holder.item_filledcheck.setVisibility(View.VISIBLE);
                barItem.get(position).setSelected(true);
            }
            notifyModified();
        });
        // The filled icon only clears the selection; it never sets it.
        holder.item_filledcheck.setOnClickListener(view -> {
            if (!isAllowEdit()) return;
            holder.item_filledcheck.setVisibility(View.GONE);
            holder.item_blankcheck.setVisibility(View.VISIBLE);
            barItem.get(position).setSelected(false);
            notifyModified();
        });
    }

    /**
     * Keeps the invariant that exactly one icon shows: the filled icon when the item is selected,
     * and the blank icon otherwise.
     */
    private void updateSelection(ViewHolder holder, final int position) {
        if (barItem.get(position).isSelected()) {
            holder.item_filledcheck.setVisibility(View.VISIBLE);
            holder.item_blankcheck.setVisibility(View.GONE);
        } else {
            holder.item_blankcheck.setVisibility(View.VISIBLE);
            holder.item_filledcheck.setVisibility(View.GONE);

        }
    }

    /**
     * Replaces the reference rather than copying items, and redraws all rows without diffing.
     */
    public void updateList(List<KitchenAndBarResponse.BarItemNewItem> kitchenBarPrinterItems) {

        barItem = kitchenBarPrinterItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, including after updateList.
        return barItem.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_name;
        ImageView item_blankcheck, item_filledcheck;

        ViewHolder(View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
            item_blankcheck = itemView.findViewById(R.id.item_blankcheck);
            item_filledcheck = itemView.findViewById(R.id.item_filledcheck);
        }
    }

}
