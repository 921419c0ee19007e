/*
 * Shows cold-kitchen items as rows with a name and a two-icon check, letting the user mark which
 * items to resend. Taps on the blank or filled icon write the selection into each
 * KitchenColdPrinter object through setSelected, so the caller's list carries the result. Every
 * toggle then reaches the TransactionOrder.ResendItemModified listener, if one was set.
 * setAllowEdit(false) makes both icons ignore taps, and updateList points the adapter at a new
 * list and refreshes the whole view.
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

public class ResendColdPrinterItemAdapters extends RecyclerView.Adapter<ResendColdPrinterItemAdapters.ViewHolder> {
    /**
     * True by default, so rows are editable unless the caller turns editing off.
     */
    boolean allowEdit = true;
    Context context;
    List<KitchenAndBarResponse.KitchenColdPrinter> kitchenColdItem;
    /**
     * Optional; notifyModified skips the call when this is null.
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
     * Fired once per toggle, after the model and icons are already updated.
     */
    public void notifyModified() {
        if (itemModified != null) itemModified.onItemModified();

    }

    /**
     * Keeps the caller's list itself, so selection changes made here show up in it.
     */
    public ResendColdPrinterItemAdapters(Context context, List<KitchenAndBarResponse.KitchenColdPrinter> kitchenColdItem) {
        this.context = context;
        this.appUtils = new AppUtils();
        this.constatnts = new Constatnts();
        this.kitchenColdItem = kitchenColdItem;
    }

    public boolean isAllowEdit() {
        return allowEdit;
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resend_kitchen_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.item_name.setText(kitchenColdItem.get(position).getItemName());
        // Visibility is reapplied from the model because recycled holders keep whatever icon state
        // the previous item left them in.
        updateSelection(holder, position);

        // A tap on the blank icon inverts the current flag. An item already selected is cleared,
        // and one not selected is set, with the visible icon swapped to match.
        holder.item_blankcheck.setOnClickListener(view -> {
            if (!isAllowEdit()) return;
            if (kitchenColdItem.get(position).isSelected()) {
                holder.item_filledcheck.setVisibility(View.GONE);
                holder.item_blankcheck.setVisibility(View.VISIBLE);
                kitchenColdItem.get(position).setSelected(false);
            } else {
                holder.item_blankcheck.setVisibility(View.GONE);
                holder.item_filledcheck.setVisibility(View.VISIBLE);
                kitchenColdItem.get(position).setSelected(true);
            }
            notifyModified();
        });
        // A tap on the filled icon always clears the flag and shows the blank icon again.
        holder.item_filledcheck.setOnClickListener(view -> {
            if (!isAllowEdit()) return;
            holder.item_filledcheck.setVisibility(View.GONE);
            holder.item_blankcheck.setVisibility(View.VISIBLE);
            kitchenColdItem.get(position).setSelected(false);
            notifyModified();
        });
    }

    /**
     * Only one of the two icons is ever visible: filled for selected items and blank for the rest.
     */
    private void updateSelection(ViewHolder holder, final int position) {
        if (kitchenColdItem.get(position).isSelected()) {
            holder.item_filledcheck.setVisibility(View.VISIBLE);
            holder.item_blankcheck.setVisibility(View.GONE);
        } else {
            holder.item_blankcheck.setVisibility(View.VISIBLE);
            holder.item_filledcheck.setVisibility(View.GONE);

        }
    }

    /**
     * Swaps the reference and redraws every row; previous selections follow whatever flags the new
     * objects carry.
     */
    public void updateList(List<KitchenAndBarResponse.KitchenColdPrinter> kitchenColdUpdatedItem) {
        this.kitchenColdItem = kitchenColdUpdatedItem;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Fails if the list is null, so the constructor and updateList both need a non-null list.
        return kitchenColdItem.size();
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
