/*
 * Lists misc items, each shown with a name and a check built from a blank and a filled image, for
 * choosing which ones to resend. Tapping changes the selected flag directly on the MiscItemNewItem
 * objects, so the list the caller passed in reflects the choices. Each change is followed by a
 * call to the optional TransactionOrder.ResendItemModified listener. Editing can be turned off
 * with setAllowEdit, and updateList replaces the backing list and redraws every row.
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

public class ResendExpoPrinterItemdapters extends RecyclerView.Adapter<ResendExpoPrinterItemdapters.ViewHolder> {

    String TAG = "_Left_Parent_Split_By_Itemdapters";
    /**
     * Editing is on by default; when false, both click handlers return before touching anything.
     */
    boolean allowEdit = true;
    Context context;
    List<KitchenAndBarResponse.MiscItemNewItem> miscItemNewItemLists;
    /**
     * When this is left null, toggles still update the model but notify no one.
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
     * Called at the end of both click handlers, so each toggle gives exactly one callback.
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
     * The list reference is shared with the caller, not copied, so setSelected changes reach the
     * caller's objects.
     */
    public ResendExpoPrinterItemdapters(Context context, List<KitchenAndBarResponse.MiscItemNewItem> miscItemNewItem) {
        this.context = context;
        this.appUtils = new AppUtils();
        this.constatnts = new Constatnts();
        this.miscItemNewItemLists = miscItemNewItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resend_kitchen_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.item_name.setText(miscItemNewItemLists.get(position).getItemName());
        // Icons are refreshed from the model on every bind, because a recycled holder would
        // otherwise keep the last item's check state.
        updateSelection(holder, position);

        // The blank icon flips the flag either way: selected becomes unselected and the blank icon
        // stays, while unselected becomes selected and the filled icon replaces the blank one.
        holder.item_blankcheck.setOnClickListener(view -> {
            if (!isAllowEdit()) return;
            if (miscItemNewItemLists.get(position).isSelected()) {
                holder.item_filledcheck.setVisibility(View.GONE);
                holder.item_blankcheck.setVisibility(View.VISIBLE);
                miscItemNewItemLists.get(position).setSelected(false);
            } else {
                holder.item_blankcheck.setVisibility(View.GONE);
                holder.item_filledcheck.setVisibility(View.VISIBLE);
                miscItemNewItemLists.get(position).setSelected(true);
            }
            notifyModified();
        });

        // The filled icon is a one-way control that only deselects and restores the blank icon.
        holder.item_filledcheck.setOnClickListener(view -> {
            if (!isAllowEdit()) return;
            holder.item_filledcheck.setVisibility(View.GONE);
            holder.item_blankcheck.setVisibility(View.VISIBLE);
            miscItemNewItemLists.get(position).setSelected(false);
            notifyModified();
        });
    }

    /**
     * Derives the visible icon from the flag alone: filled when selected, blank otherwise, and
     * never both.
     */
    private void updateSelection(ViewHolder holder, final int position) {
        if (miscItemNewItemLists.get(position).isSelected()) {
            holder.item_filledcheck.setVisibility(View.VISIBLE);
            holder.item_blankcheck.setVisibility(View.GONE);
        } else {
            holder.item_blankcheck.setVisibility(View.VISIBLE);
            holder.item_filledcheck.setVisibility(View.GONE);

        }
    }

    /**
     * Points at the new list and redraws every row; nothing from the old list is carried over.
     */
    public void updateList(List<KitchenAndBarResponse.MiscItemNewItem> miscItemNewItems) {
        this.miscItemNewItemLists = miscItemNewItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; an empty list simply shows no rows.
        return miscItemNewItemLists.size();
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
