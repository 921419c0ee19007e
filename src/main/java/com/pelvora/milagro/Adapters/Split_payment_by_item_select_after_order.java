/*
 * Lists the items of a split taken after an order, each row showing quantity, name and formatted
 * price with a tick the user can toggle. The adapter keeps the caller's list by reference, and
 * each tap writes the item's move flag straight into that list. Whoever holds the same list can
 * therefore read which items were picked without any callback. On each bind, the two check icons
 * are set from the flag, and each tap flips both icons and the flag together.
 */
package com.pelvora.milagro.Adapters;

import android.annotation.SuppressLint;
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
import com.pelvora.milagro.R;

import java.util.List;

public class Split_payment_by_item_select_after_order extends RecyclerView.Adapter<Split_payment_by_item_select_after_order.ViewHolder> {
    Context context;
    private final List<AfterOrSpliAryItemDetailsItem>itemDetailsItemLists;
    private final AppUtils appUtils;
    private final Constatnts constatnts;
    public Split_payment_by_item_select_after_order(Context context, List<AfterOrSpliAryItemDetailsItem> itemDetailsItemList) {
        this.context = context;

        // Only the reference is stored, so setItemToMove calls below change the objects in the
        // caller's own list.
        itemDetailsItemLists = itemDetailsItemList;

        appUtils = new AppUtils();
        constatnts = new Constatnts();


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.move_items, parent, false);


        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AfterOrSpliAryItemDetailsItem itemDetailsItem = itemDetailsItemLists.get(position);
        // Each bind shows the tick for the item's move flag.
        holder.itemFilledCheck.setVisibility(itemDetailsItem.isItemToMove() ? View.VISIBLE : View.GONE);
        holder.itemBlankCheck.setVisibility(itemDetailsItem.isItemToMove() ? View.GONE : View.VISIBLE);
        // Appending "" turns the quantity into text, because TextView.setText(int) would read a
        // bare int as a string resource id.
        holder.txtItemNoNo.setText(itemDetailsItem.getQty() + "");
        holder.txtPayNyItmItemName.setText(itemDetailsItem.getName());
        // The price goes through AppUtils.setMoneyFormat with this context and the constants
        // object, so currency formatting stays in one place.
        holder.txtTableItemPrice.setText(appUtils.setMoneyFormat(context, constatnts, itemDetailsItem.getItemPrice()));

        holder.itemBlankCheck.setOnClickListener(v -> {

            // Swapping the icons here shows the change at once without a rebind, and the flag set
            // just after keeps later binds consistent with what is shown.
            holder.itemBlankCheck.setVisibility(View.GONE);
            holder.itemFilledCheck.setVisibility(View.VISIBLE);
            // getAdapterPosition() is read at tap time instead of the captured position, so the
            // flag lands on whichever item this recycled row is showing now.
            itemDetailsItemLists.get(holder.getAdapterPosition()).setItemToMove(true);



        });
        holder.itemFilledCheck.setOnClickListener(v -> {

            holder.itemBlankCheck.setVisibility(View.VISIBLE);
            holder.itemFilledCheck.setVisibility(View.GONE);
            itemDetailsItemLists.get(holder.getAdapterPosition()).setItemToMove(false);


        });




    }


    @Override
    public int getItemCount() {


        return itemDetailsItemLists.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        return super.getItemViewType(position);
    }

    /**
     * Static holder that caches the row views once per inflated layout, so binds do no
     * findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemBlankCheck, itemFilledCheck;
        TextView txtTableItemPrice, txtPayNyItmItemName, txtItemNoNo, txtTableItemModifier;

        private ViewHolder(View itemView) {
            super(itemView);
            itemBlankCheck = itemView.findViewById(R.id.itemBlankCheck);
            itemFilledCheck= itemView.findViewById(R.id.itemFilledCheck);
            txtTableItemPrice= itemView.findViewById(R.id.txtTableItemPrice);
            txtPayNyItmItemName= itemView.findViewById(R.id.txtPayNyItmItemName);
            txtItemNoNo= itemView.findViewById(R.id.txtItemNoNo);
            txtTableItemModifier= itemView.findViewById(R.id.txtTableItemModifier);

        }
    }
}
