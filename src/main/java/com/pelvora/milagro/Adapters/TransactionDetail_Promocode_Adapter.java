/*
 * Shows the promo codes for a transaction and lets the user filter them by code. Two list fields
 * share the data: Filterdata keeps the full list given to the constructor, while
 * itemDetailsItemLists is what the rows show and is replaced by each filter result. A tapped row
 * sends its first value's promo id, amount or percentage, and type to the hosting
 * TransactionOrder, together with the partialPaymentDetails given to the constructor.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.PojoClass.PromocodeResponse.DataItem;
import com.pelvora.milagro.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetail_Promocode_Adapter extends RecyclerView.Adapter<TransactionDetail_Promocode_Adapter.ViewHolder> implements Filterable {
   Context context;
    private List<DataItem> itemDetailsItemLists;
    List<DataItem> Filterdata;

    private PromocodeAdapterInterface promocodeAdapterInterface;


    private PartialPaymentDetails partialPaymentDetails = null;


    public TransactionDetail_Promocode_Adapter(Context context, List<DataItem> itemDetailsItemLists, TransactionOrder transactionOrder, PartialPaymentDetails partialPaymentDetails) {
        this.context = context;
        this.itemDetailsItemLists = itemDetailsItemLists;
        // Both fields start as the same list. Filtering never changes Filterdata, so each query
        // searches the full set, not the previous result.
        this.Filterdata = itemDetailsItemLists;
        // TransactionOrder must implement PromocodeAdapterInterface for this assignment to
        // compile.
        this.promocodeAdapterInterface = transactionOrder;
        this.partialPaymentDetails = partialPaymentDetails;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promocode_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DataItem itemDetailsItem = itemDetailsItemLists.get(position);
        // Only the first entry of getValues is used for the description and for the click, so each
        // DataItem needs at least one value.
        holder.promoDesc.setText(""+itemDetailsItem.getValues().get(0).getDescription());
        holder.promoCode.setText(""+itemDetailsItem.getPromoCode());

        holder.promoListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // partialPaymentDetails is the constructor's object, passed back unchanged with
                // every promo choice.
                promocodeAdapterInterface.onJoinLoyaltyPromoCodeClick(itemDetailsItem.getValues().get(0).getPromocodeId(),itemDetailsItem.getValues().get(0).getDiscountAmountOrPercentage(),itemDetailsItem.getValues().get(0).getPromocodeType(), partialPaymentDetails);
            }
        });



    }

    @Override
    public int getItemCount() {
        return itemDetailsItemLists.size();
    }

    public interface PromocodeAdapterInterface {
        void onJoinLoyaltyPromoCodeClick(int promocodeId, double discountAmountOrPercentage, int promocodeType, PartialPaymentDetails partialPaymentDetails);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }



    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread,
        // so only publishResults touches the shown list and notifies the adapter.
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<DataItem> filteredList = new ArrayList<>();
                // An empty query returns the full list itself, not a copy, which brings back every
                // code.
                if (charString.isEmpty()) {
                    filteredList = Filterdata;

                } else {
                    // This is a substring match that ignores case: the query "SAVE" keeps "save10"
                    // and "xsave" but not "sav10".
                    for (DataItem row : Filterdata) {

                        // case-insensitive match on the promo code
                        if (row.getPromoCode().toLowerCase().contains(charString.toLowerCase()) ) {
                            filteredList.add(row);
                        }
                    }

                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                // count mirrors the list size; it is 0 when nothing matches, which leaves the list
                // empty on screen.
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Replacing the list changes getItemCount and the positions used in binding, so
                // notifyDataSetChanged redraws every row.
                itemDetailsItemLists = (List<DataItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView  promoDesc,promoCode;
        CardView promoListItem;
        private ViewHolder(View itemView) {
            super(itemView);

            promoDesc = itemView.findViewById(R.id.promoDesc);
            promoCode = itemView.findViewById(R.id.promoCode);
            promoListItem = itemView.findViewById(R.id.promoListItem);
        }
    }



}
