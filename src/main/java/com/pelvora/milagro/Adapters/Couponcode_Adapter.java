/*
 * Displays coupon codes with their descriptions, filters them by coupon name, and reports a tapped
 * coupon's id to the Join_loyalty_programme screen through CouponeAdapterInterface. Two lists are
 * kept: Filterdata holds the full list given to the constructor, and itemDetailsItemLists holds
 * what the rows show. getFilter's results replace only the displayed list.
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

import com.pelvora.milagro.Fragment.Join_loyalty_programme;
import com.pelvora.milagro.PojoClass.CouponCodeLists.DataItem;
import com.pelvora.milagro.R;

import java.util.ArrayList;
import java.util.List;

public class Couponcode_Adapter extends RecyclerView.Adapter<Couponcode_Adapter.ViewHolder> implements Filterable {

    Context context;
    /**
     * The unfiltered source for every search. It is assigned only in the constructor.
     */
    List<DataItem> Filterdata;
    /**
     * The rows currently shown. It starts as the same list object as Filterdata.
     */
    private List<DataItem> itemDetailsItemLists;
    private CouponeAdapterInterface couponeAdapterInterface;

    public Couponcode_Adapter(Context context, List<DataItem> itemDetailsItemList, Join_loyalty_programme joinLoyaltyProgramme) {

        this.context = context;
        this.itemDetailsItemLists = itemDetailsItemList;
        this.Filterdata = itemDetailsItemList;
        this.couponeAdapterInterface = joinLoyaltyProgramme;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promocode_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final DataItem dataItem = itemDetailsItemLists.get(position);

        holder.promoDesc.setText(dataItem.getDescription());
        holder.promoCode.setText(dataItem.getCouponName());

        holder.promoListItem.setOnClickListener(view -> {
            // Sends the coupon's id rather than its row position, so a tap selects the right
            // coupon even while the list is filtered.
            couponeAdapterInterface.onJoinLoyaltyCouponCodeClick(dataItem.getId());
        });
    }


    @Override
    public int getItemCount() {

        return itemDetailsItemLists.size();
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<DataItem> filteredList;
                // An empty query restores the full list, so clearing the search box shows every
                // coupon again.
                if (charString.isEmpty()) {
                    filteredList = Filterdata;
                } else {
                    filteredList = new ArrayList<>();
                    // A non-empty query builds a new list, so the full list is not altered. For
                    // example, "sum" keeps a coupon named "SUMMER10". getCouponName() must not
                    // return null.
                    for (DataItem row : Filterdata) {

                        // case-insensitive match on the coupon name
                        if (row.getCouponName().toLowerCase().contains(charString.toLowerCase())) {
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
                // Swaps the displayed list and redraws all rows. Filter calls this on the UI
                // thread after performFiltering.
                itemDetailsItemLists = (List<DataItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Implemented by the loyalty screen, which receives the chosen coupon's id.
     */
    public interface CouponeAdapterInterface {
        void onJoinLoyaltyCouponCodeClick(int id);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView promoDesc, promoCode;
        CardView promoListItem;

        private ViewHolder(View itemView) {
            super(itemView);

            promoDesc = (TextView) itemView.findViewById(R.id.promoDesc);
            promoCode = (TextView) itemView.findViewById(R.id.promoCode);
            promoListItem = (CardView) itemView.findViewById(R.id.promoListItem);
        }
    }
}
