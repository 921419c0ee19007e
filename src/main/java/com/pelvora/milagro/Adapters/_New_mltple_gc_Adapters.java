/*
 * Lists the gift cards chosen for purchase, each with its name, quantity and total price, and lets
 * the user raise or lower the quantity or remove a card. A quantity change is written straight
 * into the shared GiftMultipleItems object and the row text is updated in place. The fragment,
 * held as a MultipleSelectionGCClick, then receives the whole list. On remove, the adapter changes
 * nothing itself; it only reports the row's values to onGiftRemoveItem.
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
import com.pelvora.milagro.Fragment.Gift_Card_Fragment;
import com.pelvora.milagro.PojoClass.GiftMultipleItems;
import com.pelvora.milagro.R;

import java.util.List;

public class _New_mltple_gc_Adapters extends RecyclerView.Adapter<_New_mltple_gc_Adapters.ViewHolder> {
    Context context;
    List<GiftMultipleItems> giftMultipleItemsList;
    MultipleSelectionGCClick multipleSelectionGCClick;
    AppUtils appUtils;
    Constatnts constatnts;

    /**
     * The Gift_Card_Fragment argument is stored as the callback, so that fragment type must
     * implement MultipleSelectionGCClick.
     */
    public _New_mltple_gc_Adapters(Context context, List<GiftMultipleItems> giftMultipleItemsLists, Gift_Card_Fragment gift_card_fragment, AppUtils appUtils,Constatnts constatnts) {
        this.context = context;
        this.giftMultipleItemsList = giftMultipleItemsLists;
        this.appUtils=appUtils;
        this.constatnts=constatnts;
        this.multipleSelectionGCClick = gift_card_fragment;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._new_gift_slctnrecyitems, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // The item is captured by the three listeners created below. Each bind installs fresh
        // listeners tied to the item now shown in this holder.
        final GiftMultipleItems giftMultipleItems = giftMultipleItemsList.get(position);
        holder.txtGcName.setText(giftMultipleItems.getGiftCardName());
        holder.txtGiftQuantity.setText(String.valueOf(giftMultipleItems.getGiftCardQuantity()));
        holder.txtGiftAmountItems.setText(appUtils.setMoneyFormat(context,constatnts,giftMultipleItems.getGiftCardPrice()));
        holder.imgGiftDecreseQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // giftCardPrice is kept as a running total by adding or subtracting actualAmount,
                // the price of one card. With actualAmount 25.0, quantity 2 and price 50.0, a
                // decrease gives quantity 1 and price 25.0. A further decrease at quantity 1 is
                // ignored, so this button never takes a card from 1 to 0.
                if(giftMultipleItems.getGiftCardQuantity()!=1) {
                    giftMultipleItems.setGiftCardQuantity(giftMultipleItems.getGiftCardQuantity() - 1);
                    giftMultipleItems.setGiftCardPrice(giftMultipleItems.getGiftCardPrice() - giftMultipleItems.getActualAmount());
                    holder.txtGiftAmountItems.setText(appUtils.setMoneyFormat(context,constatnts,giftMultipleItems.getGiftCardPrice()));
                    holder.txtGiftQuantity.setText(String.valueOf(giftMultipleItems.getGiftCardQuantity()));
                    // The full list is passed so the listener can total every card, not just this
                    // one.
                    multipleSelectionGCClick.onGiftdecreaseQuantity(giftMultipleItemsList);
                }
            }
        });

        holder.imgGiftIncreseQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit: each press adds one card and one actualAmount. For example, 3
                // cards at 75.0 become 4 cards at 100.0.
                giftMultipleItems.setGiftCardQuantity(giftMultipleItems.getGiftCardQuantity()+1);
                giftMultipleItems.setGiftCardPrice(giftMultipleItems.getGiftCardPrice()+giftMultipleItems.getActualAmount());
                holder.txtGiftAmountItems.setText(appUtils.setMoneyFormat(context,constatnts,giftMultipleItems.getGiftCardPrice()));
                holder.txtGiftQuantity.setText(String.valueOf(giftMultipleItems.getGiftCardQuantity()));
                multipleSelectionGCClick.onGiftIncreaseQuantity(giftMultipleItemsList);
            }
        });

        holder.imgGiftRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Reports the position captured at bind time along with the unit amount, the
                // quantity and the current total. Removing the row from the list and refreshing
                // the adapter are left to the listener.
                multipleSelectionGCClick.onGiftRemoveItem(position,giftMultipleItems.getActualAmount(),giftMultipleItems.getGiftCardQuantity(),giftMultipleItems.getGiftCardPrice());
            }
        });


    }

    @Override
    public int getItemCount() {
        return giftMultipleItemsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtGiftQuantity, txtGcName, txtGiftAmountItems;
        ImageView imgGiftIncreseQuantity, imgGiftDecreseQuantity, imgGiftRemove;

        private ViewHolder(View itemView) {
            super(itemView);
            txtGiftQuantity = itemView.findViewById(R.id.txtGiftQuantity);
            txtGcName = itemView.findViewById(R.id.txtGcName);
            txtGiftAmountItems = itemView.findViewById(R.id.txtGiftAmountItems);
            imgGiftIncreseQuantity = itemView.findViewById(R.id.imgGiftIncreseQuantity);
            imgGiftDecreseQuantity = itemView.findViewById(R.id.imgGiftDecreseQuantity);
            imgGiftRemove = itemView.findViewById(R.id.imgGiftRemove);
        }
    }

    public interface MultipleSelectionGCClick {
        void onGiftIncreaseQuantity(List<GiftMultipleItems> giftMultipleItems);
        /**
         * productPrice receives the single-card actualAmount, while newPrice receives
         * giftCardPrice, the total for all cards of that row.
         */
        void onGiftRemoveItem(int position,Double productPrice,Integer qunatity,Double newPrice);
        void onGiftdecreaseQuantity(List<GiftMultipleItems> giftMultipleItemsList);
    }


}
