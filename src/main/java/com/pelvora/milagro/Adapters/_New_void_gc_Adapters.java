/*
 * Lists the gift cards of a transaction, each with a serial number, card number and amount, plus a
 * button that either voids or refunds that card. The mode string given to the constructor picks
 * the button label. Rows whose isVoidRefundDone is 1 hide the button. A click passes the mode and
 * the card's split ID, number, total and auth code to the TransactionOrder activity through
 * MultipleVoidGCClick.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactioDataByOrderId;
import com.pelvora.milagro.R;

import java.util.List;

public class _New_void_gc_Adapters extends RecyclerView.Adapter<_New_void_gc_Adapters.ViewHolder> {

    Context context;
    List<TransactioDataByOrderId.ItemDetail> itemDetails;
    MultipleVoidGCClick multipleVoidGCClick;
    /**
     * Compared case-insensitively with "void"; any other value, including an empty one, gives the
     * refund label.
     */
    String strRefundOrTip = "";
    AppUtils appUtils;
    Constatnts constatnts;
    public _New_void_gc_Adapters(Context context, List<TransactioDataByOrderId.ItemDetail> itemDetail, TransactionOrder transactionOrder, String strRefundOrTip, AppUtils appUtils, Constatnts constatnts) {
        this.context = context;
        this.itemDetails = itemDetail;
        this.appUtils = appUtils;
        this.constatnts = constatnts;
        this.multipleVoidGCClick = transactionOrder;
        this.strRefundOrTip = strRefundOrTip;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._gc_mulitple_void_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        TransactioDataByOrderId.ItemDetail gcItems = itemDetails.get(position);
        if (strRefundOrTip.equalsIgnoreCase("void")) {
            holder.btnVoidGC.setText(context.getString(R.string.voids));
        } else {
            holder.btnVoidGC.setText(context.getString(R.string.refund));
        }

        // INVISIBLE keeps the button's space so finished rows stay aligned with the others. Both
        // branches are set because recycled holders may carry the previous row's state.
        if (gcItems.getIsVoidRefundDone() == 1) {

            holder.btnVoidGC.setVisibility(Button.INVISIBLE);
        } else {
            holder.btnVoidGC.setVisibility(Button.VISIBLE);
        }
        // Evaluated left to right: the int sum comes first and is then turned into text, so
        // position 0 shows "1".
        holder.txtGiftSrNo.setText(position+ 1 + "");
        holder.txtGcNumberItem.setText(String.valueOf(gcItems.getGiftCardNumber()));
        // The total arrives as a String and is parsed here; a value that is not a number throws
        // NumberFormatException.
        holder.txtGiftAmountItem.setText(appUtils.setMoneyFormat(context,constatnts,Double.parseDouble(gcItems.getItemTotal())));
         holder.btnVoidGC.setOnClickListener(v -> {
             // The card's gcAuthCode is what the listener receives as its transactionId parameter.
             multipleVoidGCClick.onGiftVoidClick(strRefundOrTip, gcItems.getGcSplitID(), gcItems.getGiftCardNumber(), gcItems.getItemTotal(), gcItems.getGcAuthCode(), position);
        });
    }

    @Override
    public int getItemCount() {
        return itemDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtGiftSrNo, txtGcNumberItem, txtGiftAmountItem;
        Button btnVoidGC;

        private ViewHolder(View itemView) {
            super(itemView);

            txtGiftSrNo = itemView.findViewById(R.id.txtGiftSrNo);
            txtGcNumberItem = itemView.findViewById(R.id.txtGcNumberItem);
            txtGiftAmountItem = itemView.findViewById(R.id.txtGiftAmountItem);
            btnVoidGC = itemView.findViewById(R.id.btnVoidGC);



        }
    }

    public interface MultipleVoidGCClick {
        void onGiftVoidClick(String strRefundOrTip, String splitID, String giftCardNumber, String ItemTotal, String transactionId,int position);

    }

}
