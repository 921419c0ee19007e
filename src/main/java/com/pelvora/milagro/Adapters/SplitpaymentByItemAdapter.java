/*
 * Shows the items of a placed order as rows with an image, a name, a formatted amount and a
 * checkbox that marks each item for a split payment. The hosting SplitPaymentByItemAfterOrder is
 * stored as the click callback for the Pay Now text. The checkbox and the row tap are kept in step
 * with the stored item: toggling either control writes the same three flags on the item, and
 * binding reads them back. The list is held by reference, so flag changes made here are visible to
 * whoever passed it in.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.SplitPaymentByItemAfterOrder;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.R;

import java.util.List;

public class SplitpaymentByItemAdapter extends RecyclerView.Adapter<SplitpaymentByItemAdapter.ViewHolder> {
    Context context;
    List<AfterOrderSplitItemDetailsItem> itemDetailsItemLists;
    private final AppUtils appUtils;
    private final Constatnts constatnts;
    SplitpaymentByItemAdapterItemClick splitpaymentByItemAdapterItemClick;

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows share the single layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    public SplitpaymentByItemAdapter(Context context, List<AfterOrderSplitItemDetailsItem> itemDetailsItemLists, SplitPaymentByItemAfterOrder splitPaymentByItemAfterOrder) {
        this.context = context;
        this.itemDetailsItemLists = itemDetailsItemLists;
        // This assignment compiles only because the fragment implements
        // SplitpaymentByItemAdapterItemClick; Pay Now taps are reported to it.
        this.splitpaymentByItemAdapterItemClick = splitPaymentByItemAfterOrder;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
    }


    @Override
    public SplitpaymentByItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.split_payment_by_item_recitem, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SplitpaymentByItemAdapter.ViewHolder holder, final int position) {
        AfterOrderSplitItemDetailsItem itemDetailsItem = itemDetailsItemLists.get(position);
        Glide.with(context)
                .load(itemDetailsItem.getItemImageUrl())
                .into(holder.imgFoodItemDetail);
        holder.txtFoodName.setText(itemDetailsItem.getName());
        // Only the unit price is tested, but the item total is what gets shown. An item priced 0
        // shows a formatted zero whatever its total; any other price shows getItemTotal.
        if (itemDetailsItemLists.get(position).getItemPrice() == 0) {
            holder.txtAmount.setText(appUtils.setMoneyFormat(context, constatnts, 00.00));
        } else {

            holder.txtAmount.setText(appUtils.setMoneyFormat(context, constatnts,
                    itemDetailsItemLists.get(position).getItemTotal()));
        }
        // A paid item's checkbox and row are disabled so they cannot be toggled; the checked state
        // is set again further down from the stored flags.
        if(itemDetailsItem.isPaymentDone()){
            holder.chekBoxSpliTbYItem.setChecked(true);
            holder.chekBoxSpliTbYItem.setEnabled(false);
            holder.linearSplitByItem.setEnabled(false);
        }

        //pass item name, food more text, qty, image url and price to the listener
        holder.txtPayNow.setOnClickListener(view -> splitpaymentByItemAdapterItemClick.onItemSplitPaymentClick(itemDetailsItem.getName(), holder.txtFoodMore.getText().toString(), itemDetailsItem.getQty() + "", itemDetailsItem.getItemImageUrl(), itemDetailsItem.getItemPrice()));


        // Tapping anywhere on the row flips the checkbox. Because the change listener set below is
        // attached by then, setChecked also fires it, which writes the same three flags a second
        // time.
        holder.linearSplitByItem.setOnClickListener(view -> {
            if (!holder.chekBoxSpliTbYItem.isChecked()) {
                holder.chekBoxSpliTbYItem.setChecked(true);
                itemDetailsItem.setIsSelectedForPayment(true);
                itemDetailsItem.setMainCheck(true);
                itemDetailsItem.setSplitDone(true);
            } else {
                holder.chekBoxSpliTbYItem.setChecked(false);
                itemDetailsItem.setIsSelectedForPayment(false);
                itemDetailsItem.setMainCheck(false);
                itemDetailsItem.setSplitDone(false);
            }
        });

        // The listener is detached before state is restored. A recycled holder still carries the
        // listener of its previous item, and setChecked would otherwise write this row's state
        // into that other item.
        holder.chekBoxSpliTbYItem.setOnCheckedChangeListener(null);
        holder.chekBoxSpliTbYItem.setChecked(itemDetailsItemLists.get(position).isMainCheck());
        holder.chekBoxSpliTbYItem.setChecked(itemDetailsItemLists.get(position).getIsSelectedForPayment());
        // The three calls run in order and only the last one sticks, so the box shows isSplitDone.
        // For example, mainCheck true with splitDone false leaves the box unchecked.
        holder.chekBoxSpliTbYItem.setChecked(itemDetailsItemLists.get(position).isSplitDone());
        // Once the split is done the box is disabled, but the row tap handler can still toggle it
        // because it calls setChecked directly.
        if(itemDetailsItemLists.get(position).isSplitDone()){
            holder.chekBoxSpliTbYItem.setEnabled(false);
        }
        holder.chekBoxSpliTbYItem.setOnCheckedChangeListener((compoundButton, isClicked) -> {
            if (isClicked) {
                itemDetailsItem.setIsSelectedForPayment(true);
                itemDetailsItem.setMainCheck(true);
                itemDetailsItem.setSplitDone(true);
            } else {
                itemDetailsItem.setIsSelectedForPayment(false);
                itemDetailsItem.setMainCheck(false);
                itemDetailsItem.setSplitDone(false);
            }
        });

        // Quantity and checkbox are made visible on every bind, whatever the layout's default is.
        holder.txtQuantity.setVisibility(View.VISIBLE);
        holder.chekBoxSpliTbYItem.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return itemDetailsItemLists.size();
    }

    /**
     * Implemented by the hosting fragment. itemPrice is the unit price, not the total shown in the
     * row, and qty arrives as text.
     */
    public interface SplitpaymentByItemAdapterItemClick {
        void onItemSplitPaymentClick(String name, String description, String qty, String itemImageUrl, double itemPrice);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFoodItemDetail;
        TextView txtFoodName, txtFoodSize, txtFoodMore, txtAmount, txtPayNow,txtQuantity;
        CheckBox chekBoxSpliTbYItem;
        LinearLayout linearSplitByItem;

        private ViewHolder(View itemView) {
            super(itemView);
            imgFoodItemDetail = itemView.findViewById(R.id.imgFoodItemDetail);
            txtFoodName = itemView.findViewById(R.id.txtFoodName);
            txtFoodSize = itemView.findViewById(R.id.txtFoodSize);
            txtFoodMore = itemView.findViewById(R.id.txtFoodMore);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtPayNow = itemView.findViewById(R.id.txtPayNow);
            txtQuantity = itemView.findViewById(R.id.txtQuantity);
            chekBoxSpliTbYItem = itemView.findViewById(R.id.chekBoxSpliTbYItem);
            linearSplitByItem = itemView.findViewById(R.id.linearSplitByItem);
        }
    }

}
