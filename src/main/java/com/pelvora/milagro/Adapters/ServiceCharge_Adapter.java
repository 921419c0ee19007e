/*
 * Lists service charges in the promo-code row layout, with each charge's description and fee shown
 * side by side. Tapping a row's card sends that charge's id, fee string and charge type to the
 * Join_loyalty_programme fragment through ServiceChargeApplyClick.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Fragment.Join_loyalty_programme;
import com.pelvora.milagro.PojoClass.ServiceChargeList.Datum;
import com.pelvora.milagro.R;

import java.util.List;

public class ServiceCharge_Adapter extends RecyclerView.Adapter<ServiceCharge_Adapter.ViewHolder> {


    Context context;
    private List<Datum> itemDetailsItemList;
    private ServiceChargeApplyClick serviceChargeApplyClick;

    /**
     * The fragment is assigned to the interface field, so Join_loyalty_programme has to implement
     * ServiceChargeApplyClick for this to compile.
     */
    public ServiceCharge_Adapter(Context context,
                                 List<Datum> itemDetailsItemLists,
                                 Join_loyalty_programme joinLoyalty) {
        this.context = context;
        this.itemDetailsItemList = itemDetailsItemLists;
        this.serviceChargeApplyClick = joinLoyalty;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promocode_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Datum itemDetailsItem = itemDetailsItemList.get(position);

        holder.promoDesc.setText(itemDetailsItem.getServiceCharge());
        // Concatenation converts the fee to text, and a null fee appears as "null".
        holder.promoCode.setText(itemDetailsItem.getChargeFee() + "");
        holder.promoListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The charge is captured when the row is bound, so the click reports the values
                // shown in that row.
                serviceChargeApplyClick.onJoinSerivceChargeClick(itemDetailsItem.getId(), itemDetailsItem.getChargeFee(), itemDetailsItem.getServiceChargeType());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count tracks the list size, so an empty list shows nothing.
        return itemDetailsItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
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

    public interface ServiceChargeApplyClick {
        /**
         * The fee is passed as the same string that is displayed. The id and type are boxed
         * Integers, so they may be null if the data leaves them unset.
         */
        void onJoinSerivceChargeClick(Integer id, String serChargeAmount, Integer serChargeType);
    }
}
