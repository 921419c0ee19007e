/*
 * Shows hot-kitchen items as resend rows, each with a name and a check made of two image views
 * where only one is visible at a time. Click handlers flip the selected flag on the
 * KitchenHotPrinter objects in place, so the caller's list holds the current choices. After each
 * flip the optional TransactionOrder.ResendItemModified listener is told. The allowEdit flag can
 * block every tap, and updateList logs the incoming list as JSON and then redraws every row.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;
import com.pelvora.milagro.R;

import java.util.List;

public class ResendHotPrinterItemdapters extends RecyclerView.Adapter<ResendHotPrinterItemdapters.ViewHolder> {

    String TAG = "_Left_Parent_Split_By_Itemdapters";
    /**
     * Defaults to true, so taps change selection until editing is turned off.
     */
    boolean allowEdit = true;
    Context context;
    List<KitchenAndBarResponse.KitchenHotPrinter> kitchenHotPrinterLists;
    /**
     * May be null; notifyModified then does nothing.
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
     * Runs after every toggle from either icon, once the model and icons already agree.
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
     * Holds the caller's list, so selections written here are visible to the caller through the
     * same objects.
     */
    public ResendHotPrinterItemdapters(Context context, List<KitchenAndBarResponse.KitchenHotPrinter> kitchenHotPrinter) {
        this.context = context;
        this.appUtils = new AppUtils();
        this.constatnts = new Constatnts();
        this.kitchenHotPrinterLists = kitchenHotPrinter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.resend_kitchen_items, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Enforces a single visible icon per row: filled for a selected item, blank for an unselected
     * one.
     */
    private void updateSelection(ViewHolder holder, final int position) {
        if (kitchenHotPrinterLists.get(position).isSelected()) {
            holder.item_filledcheck.setVisibility(View.VISIBLE);
            holder.item_blankcheck.setVisibility(View.GONE);
        } else {
            holder.item_blankcheck.setVisibility(View.VISIBLE);
            holder.item_filledcheck.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.item_name.setText(kitchenHotPrinterLists.get(position).getItemName());
        // Because holders are reused, the icons are reset from the model here; skipping this would
        // let a row show a check left over from another item.
        updateSelection(holder, position);

        // The blank icon toggles: it clears a selected item and selects an unselected one,
        // swapping the icons each time.
        holder.item_blankcheck.setOnClickListener(view -> {
            if (!isAllowEdit()) return;
            if (kitchenHotPrinterLists.get(position).isSelected()) {
                holder.item_filledcheck.setVisibility(View.GONE);
                holder.item_blankcheck.setVisibility(View.VISIBLE);
                kitchenHotPrinterLists.get(position).setSelected(false);
            } else {
                holder.item_blankcheck.setVisibility(View.GONE);
                holder.item_filledcheck.setVisibility(View.VISIBLE);
                kitchenHotPrinterLists.get(position).setSelected(true);
            }
            notifyModified();
        });
        // The filled icon can only deselect, which brings back the blank icon.
        holder.item_filledcheck.setOnClickListener(view -> {
            if (!isAllowEdit()) return;
            holder.item_filledcheck.setVisibility(View.GONE);
            holder.item_blankcheck.setVisibility(View.VISIBLE);
            kitchenHotPrinterLists.get(position).setSelected(false);
            notifyModified();
        });
    }

    public void updateList(List<KitchenAndBarResponse.KitchenHotPrinter> kitchenHotPrinterList) {
        // Serializes the whole new list with Gson and writes it to the error log on every update.
        Log.e("Hot ArrayList ", "->" + new Gson().toJson(kitchenHotPrinterList));
        // Replaces the reference and redraws all rows, with no diffing.
        this.kitchenHotPrinterLists = kitchenHotPrinterList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list; after updateList, the count follows the new list.
        return kitchenHotPrinterLists.size();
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
