/*
 * Lists gift-card amounts for the bill screen as tappable chips, each also showing how many cards
 * share that amount. SelectedPosition holds the chosen index as a string and starts at "0", so the
 * first chip is highlighted before any tap. Tapping a chip records its position and passes that
 * amount's card-detail list and position to the BillActivity via GiftCardAmountClick. It then
 * refreshes the whole list so the highlight moves to the tapped chip.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Activity.BillActivity;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.GiftCardMultipleItems;
import com.pelvora.milagro.R;

import java.util.List;

public class GiftCardAmount_Adapter extends RecyclerView.Adapter<GiftCardAmount_Adapter.CategoryListHolder> {

    Context context;
    List<GiftCardMultipleItems> giftMultipleItemsList;
    AppUtils appUtils;
    Constatnts constatnts;
    GiftCardAmountClick giftCardAmountClick;
    /**
     * Checked against every bound position with contentEquals, so only one chip can match at a
     * time.
     */
    String SelectedPosition = "0";

    public GiftCardAmount_Adapter(Context context, List<GiftCardMultipleItems> giftMultipleItemsLists, BillActivity billActivity, AppUtils appUtils, Constatnts constatnts) {
        this.context=context;
        this.giftMultipleItemsList=giftMultipleItemsLists;
        // The activity is stored as the click listener, so it must implement GiftCardAmountClick.
        this.giftCardAmountClick = billActivity;
        this.appUtils=appUtils;
        this.constatnts=constatnts;

    }

    @Override
    public CategoryListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._new_gcamount_recyitems, parent, false);
        return new CategoryListHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryListHolder holder, final int position) {

        // Parses the string amount with Double.parseDouble before money formatting; e.g. "10" is
        // formatted from 10.0, and a non-numeric string throws during binding.
        holder.txtGcAmnt_recyItems.setText(appUtils.setMoneyFormat(context,constatnts,Double.parseDouble(giftMultipleItemsList.get(position).getGcAmount())));
        holder.txtGcAmnt_recyItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SelectedPosition = String.valueOf(position);

                giftCardAmountClick.onGiftAmountClick(giftMultipleItemsList.get(position).getGiftCardDetailList(),position);

                // Rebinds all rows so the old selection reverts to the grey border and the new one
                // turns blue with white text.
                notifyDataSetChanged();
            }
        });

        if(SelectedPosition.contentEquals(String.valueOf(position))){
            holder.txtGcAmnt_recyItems.setBackground(context.getResources().getDrawable(R.drawable.blue_rect));
            holder.txtGcAmnt_recyItems.setTextColor(context.getResources().getColor(R.color.White));
        }else{
            holder.txtGcAmnt_recyItems.setBackground(context.getResources().getDrawable(R.drawable.border_btn_grey));
            holder.txtGcAmnt_recyItems.setTextColor(context.getResources().getColor(R.color.gray));
        }
        // The count shown beside the amount is the number of card details grouped under it.
        holder.txtGcQuantitys.setText(String.valueOf(giftMultipleItemsList.get(position).getGiftCardDetailList().size()));
    }

    @Override
    public int getItemCount() {
        return giftMultipleItemsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class  CategoryListHolder extends RecyclerView.ViewHolder {
        TextView txtGcAmnt_recyItems,txtGcQuantitys;
        public CategoryListHolder(View itemView) {

            super(itemView);
            txtGcAmnt_recyItems = (TextView)itemView.findViewById(R.id.txtGcAmnt_recyItems);
            txtGcQuantitys=(TextView)itemView.findViewById(R.id.txtGcQuantitys);

        }
    }

    /**
     * Implemented by the bill screen to receive the selected amount's cards and its index.
     */
    public interface GiftCardAmountClick{
        void onGiftAmountClick(List<GiftCardMultipleItems.GiftCardDetail> listItemsValue,int currentPosition);
    }

}
