/*
 * Lists service charges in the promo-code row layout, with each charge's description in promoDesc
 * and its fee in promoCode. Tapping a row's card sends that charge's id, fee string and charge
 * type to the TransactionOrder activity through ServiceChargeApplyTranDetClick. The same
 * PartialPaymentDetails object given at construction is sent with every row's click.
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

import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.PojoClass.ServiceChargeList.Datum;
import com.pelvora.milagro.R;

import java.util.List;

public class ServiceChargeTransactionDetail_Adapter extends RecyclerView.Adapter<ServiceChargeTransactionDetail_Adapter.ViewHolder> {


    Context context;
    private List<Datum> itemDetailsItemList;
    private ServiceChargeApplyTranDetClick serviceChargeApplyClick;
    PartialPaymentDetails partialPaymentDetails;

    /**
     * The listener parameter has the concrete TransactionOrder type and is assigned to the
     * interface field, so TransactionOrder has to implement ServiceChargeApplyTranDetClick for
     * this to compile.
     */
    public ServiceChargeTransactionDetail_Adapter(Context context,
                                                  List<Datum> itemDetailsItemLists,
                                                  TransactionOrder promoCodeApplyTranDetClick, PartialPaymentDetails partialPaymentDetail) {
        this.context = context;
        this.itemDetailsItemList = itemDetailsItemLists;
        this.partialPaymentDetails = partialPaymentDetail;
        this.serviceChargeApplyClick = promoCodeApplyTranDetClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promocode_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A position outside the list throws IndexOutOfBoundsException, so the list must not
        // shrink without the adapter being notified.
        final Datum itemDetailsItem = itemDetailsItemList.get(position);

        holder.promoDesc.setText(itemDetailsItem.getServiceCharge());
        // String concatenation turns a null fee into the text "null" instead of an empty field.
        holder.promoCode.setText(itemDetailsItem.getChargeFee() + "");
        holder.promoListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The charge is captured per bind, so a click reports the values of the charge
                // shown in this row. The fee goes through as the raw string, not as a parsed
                // number.
                serviceChargeApplyClick.onTranactionDetailSerivceChargeClick(itemDetailsItem.getId(), itemDetailsItem.getChargeFee(), itemDetailsItem.getServiceChargeType(), partialPaymentDetails);
            }
        });
    }

    @Override
    public int getItemCount() {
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

    public interface ServiceChargeApplyTranDetClick {
        /**
         * The fee arrives in the parameter named promoAmount. The partial-payment object is
         * whatever was passed to the adapter's constructor.
         */
        void onTranactionDetailSerivceChargeClick(Integer id, String promoAmount, Integer promoType, PartialPaymentDetails partialPaymentDetails);
    }
}
