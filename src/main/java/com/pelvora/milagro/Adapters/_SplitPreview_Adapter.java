/*
 * Lists each split of a check as a row of values read from the first details entry of its
 * response: check and split number, bill, tax, loyalty, promo, tip, net and payment method. Money
 * values go through AppUtils.setMoneyFormat, and missing loyalty, promo or tip values show as a
 * formatted zero. The ViewHolder caches the row's views and onBindViewHolder fills them. The
 * reprint button reports the row's current adapter position to the TransactionOrder activity
 * through PreviewClickListener.
 */
package com.pelvora.milagro.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.DetailsItem;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;
import com.pelvora.milagro.R;

import java.util.List;

public class _SplitPreview_Adapter extends RecyclerView.Adapter<_SplitPreview_Adapter.ViewHolder> {
    private AppUtils appUtils;
    private Constatnts constatnts;
    PreviewClickListener previewClickListener;
    List<SplitDetailsOfListResponse> splitDetailsOfListResponseList;
    Context context;

    /**
     * Creates its own formatter and constants; the activity is stored as the reprint listener, so
     * it must implement PreviewClickListener.
     */
    public _SplitPreview_Adapter(Context context, List<SplitDetailsOfListResponse> splitDetailsOfListResponse, TransactionOrder transactionOrder) {
        this.context = context;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        splitDetailsOfListResponseList = splitDetailsOfListResponse;
        previewClickListener = transactionOrder;
    }

    @Override
    public _SplitPreview_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._split_prev_recy_items, parent, false);
        return new _SplitPreview_Adapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final _SplitPreview_Adapter.ViewHolder holder, final int position) {
        // Every value below reads details.get(0), so each response needs at least one details
        // entry or binding throws IndexOutOfBoundsException.
        SplitDetailsOfListResponse listResponse = splitDetailsOfListResponseList.get(position);

        // Even positions are white and odd ones light gray, so the second split row is gray.
        if (position % 2 == 0) {
            holder.linearSplitPrevRecItems.setBackgroundColor(context.getResources().getColor(R.color.White));
        } else {
            holder.linearSplitPrevRecItems.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));
        }

        // Check and split numbers are joined by a hyphen, so check 15, split 2 reads "15-2".
        holder.txtSplitPreCheckNo.setText(listResponse.getDetails().get(0).getCheckNo() + "-" + listResponse.getDetails().get(0).getSplitNo());
        holder.txtSplitPreBillAmount.setText(appUtils.setMoneyFormat(context, constatnts, listResponse.getDetails().get(0).getBillAmount()));

        // When the bill and net amounts are equal, tax shows as a formatted zero whatever the tax
        // field holds; bill 20, net 20 and tax 1.6 shows zero tax.
        if (listResponse.getDetails().get(0).getBillAmount() == listResponse.getDetails().get(0).getNetAmount()) {
            holder.txtSplitPreTaxAmount.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
        } else {
            holder.txtSplitPreTaxAmount.setText(appUtils.setMoneyFormat(context, constatnts, listResponse.getDetails().get(0).getTaxAmount()));
        }

        // Loyalty and tip arrive as strings and are parsed with Double.parseDouble, which throws
        // NumberFormatException on text that is not a number.
        if (listResponse.getDetails().get(0).getLoyaltyRedeemed() != null) {
            holder.txtSplitPreLoyalAmount.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(listResponse.getDetails().get(0).getLoyaltyRedeemed())));
        } else {
            holder.txtSplitPreLoyalAmount.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
        }

        // The promo column shows the discounted price only when a promo code is present; without
        // one it shows zero even if a discounted price is set.
        if (listResponse.getDetails().get(0).getPromocode() != null) {
            holder.txtSplitPrePromoAmount.setText(appUtils.setMoneyFormat(context, constatnts, listResponse.getDetails().get(0).getDiscountedPrice()));
        } else {
            holder.txtSplitPrePromoAmount.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
        }


        if (listResponse.getDetails().get(0).getTipAmount() != null) {
            holder.txtSplitPreTipAmount.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(listResponse.getDetails().get(0).getTipAmount())));
        } else {
            holder.txtSplitPreTipAmount.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
        }

        // The net amount is shown for every row with no null check in this method.
        holder.txtSplitPreNetAmount.setText(appUtils.setMoneyFormat(context, constatnts, listResponse.getDetails().get(0).getNetAmount()));

        // A null method shows empty text.
        if (listResponse.getDetails().get(0).getPaymentMethod() != null) {
            holder.txtSplitPrePaymentType.setText(listResponse.getDetails().get(0).getPaymentMethod());
        } else {
            holder.txtSplitPrePaymentType.setText("");
        }

        // The position is read when the button is tapped, not at bind time, so it follows rows
        // that have moved; RecyclerView gives NO_POSITION (-1) if the row no longer maps to data.
        holder.btnSpitReprint.setOnClickListener(view -> previewClickListener.OnPreviewReprintClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return splitDetailsOfListResponseList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Implemented by the host to reprint the split at the given adapter position.
     */
    public interface PreviewClickListener {
        void OnPreviewReprintClick(int adapterPosition);
    }


    /**
     * Caches the eight text views, the row layout and the reprint button once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        TextView txtSplitPreCheckNo, txtSplitPreBillAmount, txtSplitPreTaxAmount,
                txtSplitPreTipAmount, txtSplitPrePromoAmount, txtSplitPreLoyalAmount,
                txtSplitPreNetAmount, txtSplitPrePaymentType;
        LinearLayout linearSplitPrevRecItems;

        AppCompatButton btnSpitReprint;

        private ViewHolder(View itemView) {
            super(itemView);

            txtSplitPreCheckNo = (TextView) itemView.findViewById(R.id.txtSplitPreCheckNo);
            txtSplitPreBillAmount = (TextView) itemView.findViewById(R.id.txtSplitPreBillAmount);
            txtSplitPreTaxAmount = (TextView) itemView.findViewById(R.id.txtSplitPreTaxAmount);
            txtSplitPreTipAmount = (TextView) itemView.findViewById(R.id.txtSplitPreTipAmount);
            txtSplitPrePromoAmount = (TextView) itemView.findViewById(R.id.txtSplitPrePromoAmount);
            txtSplitPreLoyalAmount = (TextView) itemView.findViewById(R.id.txtSplitPreLoyalAmount);
            txtSplitPreNetAmount = (TextView) itemView.findViewById(R.id.txtSplitPreNetAmount);
            txtSplitPrePaymentType = (TextView) itemView.findViewById(R.id.txtSplitPrePaymentType);
            linearSplitPrevRecItems = (LinearLayout) itemView.findViewById(R.id.linearSplitPrevRecItems);
            btnSpitReprint = (AppCompatButton) itemView.findViewById(R.id.btnSplitReprint);

        }
    }
}
