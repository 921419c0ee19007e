/*
 * Shows available promo codes, each with the description from its first values entry and the code
 * itself. Tapping a card passes that entry's promo id, discount amount or percentage, and promo
 * type to the PromocodeAdapterInterface host. getFilter narrows the shown list to codes containing
 * a typed substring, ignoring case. Filterdata keeps the full list while itemDetailsItemLists
 * holds the rows currently bound and counted.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Fragment.Join_loyalty_programme;
import com.pelvora.milagro.PojoClass.PromocodeResponse.DataItem;
import com.pelvora.milagro.PojoClass.PromocodeResponse.ValuesItem;
import com.pelvora.milagro.R;

import java.util.ArrayList;
import java.util.List;

public class Promocode_Adapter extends RecyclerView.Adapter<Promocode_Adapter.ViewHolder> implements Filterable {

    Context context;
    /**
     * Rows currently shown; the filter replaces this reference with its result list.
     */
    private List<DataItem> itemDetailsItemLists;
    private PromocodeAdapterInterface promocodeAdapterInterface;
    /**
     * Full unfiltered list, which every filter pass searches, so earlier filtering never narrows
     * later searches.
     */
    List<DataItem> Filterdata;

    /**
     * Both fields start as the same list reference; the loyalty fragment is stored as the click
     * callback and must implement PromocodeAdapterInterface.
     */
    public Promocode_Adapter(Context context, List<DataItem> itemDetailsItemLists, Join_loyalty_programme join_loyalty_programme) {
        this.context = context;
        this.itemDetailsItemLists = itemDetailsItemLists;
        this.Filterdata = itemDetailsItemLists;
        this.promocodeAdapterInterface = join_loyalty_programme;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.promocode_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DataItem itemDetailsItem = itemDetailsItemLists.get(position);
        // Each DataItem must have at least one values entry, since both the description and the
        // click arguments read index 0.
        holder.promoDesc.setText("" + itemDetailsItem.getValues().get(0).getDescription());
        holder.promoCode.setText("" + itemDetailsItem.getPromoCode());
        
        // The whole card is the tap target, and it reports only the first values entry's id,
        // amount and type.
        holder.promoListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promocodeAdapterInterface.onJoinLoyaltyPromoCodeClick(itemDetailsItem.getValues().get(0).getPromocodeId(),
                        itemDetailsItem.getValues().get(0).getDiscountAmountOrPercentage(), itemDetailsItem.getValues().get(0).getPromocodeType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemDetailsItemLists.size();
    }


    public interface PromocodeAdapterInterface {
        void onJoinLoyaltyPromoCodeClick(int PromocodeId, double Amount, int promocodeType);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView promoDesc, promoCode;
        CardView promoListItem;

        private ViewHolder(View itemView) {
            super(itemView);
            promoDesc = itemView.findViewById(R.id.promoDesc);
            promoCode = itemView.findViewById(R.id.promoCode);
            promoListItem = itemView.findViewById(R.id.promoListItem);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering off the main thread and then publishResults on it, so the
        // shown list is swapped and redrawn only on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<DataItem> filteredList = new ArrayList<>();
                // An empty query returns the full list itself rather than a copy, restoring every
                // row.
                if (charString.isEmpty()) {

                    filteredList = Filterdata;
                } else {
                    for (DataItem row : Filterdata) {
                        // Matching is a case-insensitive substring test on the promo code, e.g.
                        // the query "sav" matches "SAVE10"; a null promo code would throw here.
                        if (row.getPromoCode().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast is unchecked, relying on performFiltering always storing a List of
                // DataItem in values.
                itemDetailsItemLists = (List<DataItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
