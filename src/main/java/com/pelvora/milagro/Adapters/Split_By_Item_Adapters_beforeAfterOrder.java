/*
 * Builds one card for each split check after ordering. Each card shows "checkNo - splitNo", a
 * nested list of the split's items, and formatted service-charge, discount, total, tax and net
 * amounts, all read from the first entry of the split's details. The pay button reports the split
 * to onParntSplitPayByItemChoiceClick. Tapping the card asks onParentMoveItem to start a move,
 * unless the items are already flagged to move, in which case it shows a toast. The order status
 * decides whether the pay button or the paid/cancelled image appears, and cancelled cards show
 * zeroed totals.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.SplitPaymentByItemAfterOrder;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitDetailsOfListResponse;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;
import com.pelvora.milagro.R;

import java.util.List;

public class Split_By_Item_Adapters_beforeAfterOrder extends RecyclerView.Adapter<Split_By_Item_Adapters_beforeAfterOrder.ViewHolder> {

    Context context;
    private List<SplitDetailsOfListResponse> splitDetailsOfListResponseLists;
    private List<AfterOrderSplitDetailsOfListResponse> listByChild;
    private onParntSplitPayByItemSelectClick parentsplit_pay_by_itemChoiceClick;
    private AppUtils appUtils;
    private Constatnts constatnts;

    /**
     * The fragment is stored as the callback interface, so SplitPaymentByItemAfterOrder has to
     * implement onParntSplitPayByItemSelectClick. A single AppUtils and a single Constatnts are
     * created here and reused for every money value this adapter formats.
     */
    public Split_By_Item_Adapters_beforeAfterOrder(Context context, List<AfterOrderSplitDetailsOfListResponse> listByChild, SplitPaymentByItemAfterOrder split_payment_fragment) {
        this.context = context;
        this.listByChild = listByChild;
        this.parentsplit_pay_by_itemChoiceClick = split_payment_fragment;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
    }

    @NonNull
    @Override
    public Split_By_Item_Adapters_beforeAfterOrder.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._parent_split_by_items, parent, false);
        return new Split_By_Item_Adapters_beforeAfterOrder.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Split_By_Item_Adapters_beforeAfterOrder.ViewHolder holder, final int position) {
        // Every field below reads getDetails().get(0), so each split needs at least one details
        // entry. An empty details list throws IndexOutOfBoundsException during binding.
        final AfterOrderSplitDetailsOfListResponse detailsOfListResponse = listByChild.get(position);
        // For example, check number 12 with split number 2 is shown as "12 - 2".
        holder.txtCheckNopayByItm.setText(detailsOfListResponse.getDetails().get(0).getCheckNo() + " - " + detailsOfListResponse.getDetails().get(0).getSplitNo());


        final Split_payment_by_item_select_after_order childRecyclerViewAdapter;
        // A new child adapter is built on every bind, so a recycled holder always shows the items
        // of the split it is now bound to.
        childRecyclerViewAdapter = new Split_payment_by_item_select_after_order(context, detailsOfListResponse.getDetails().get(0).getItemDetails());
        holder.childRecyItems.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.childRecyItems.setLayoutManager(layoutManager);
        holder.childRecyItems.setAdapter(childRecyclerViewAdapter);
        // With nested scrolling off, the inner list scrolls together with the outer list instead
        // of taking the scroll gestures itself.
        holder.childRecyItems.setNestedScrollingEnabled(false);

        // All identifiers are sent as strings. The split number fills the parameter named checkNo,
        // and the transaction id fills transId.
        holder.btnPayByItemChoice.setOnClickListener(view -> parentsplit_pay_by_itemChoiceClick.onParntSplitPayByItemChoiceClick(position, String.valueOf(detailsOfListResponse.getSplitId()), String.valueOf(detailsOfListResponse.getDetails().get(0).getSplitNo()), String.valueOf(detailsOfListResponse.getDetails().get(0).getTransactionId())));

        // Each amount goes through appUtils.setMoneyFormat with the shared Constatnts instance, so
        // every figure on the card uses the same currency formatting.
        holder.serviceChargeAmount.setText(appUtils.setMoneyFormat(context, constatnts, detailsOfListResponse.getDetails().get(0).getServiceChargeFee()));
        holder.promoCodeAmount.setText(appUtils.setMoneyFormat(context, constatnts, detailsOfListResponse.getDetails().get(0).getDiscountedPrice()));
        holder.txtOrderTotal.setText(appUtils.setMoneyFormat(context, constatnts, detailsOfListResponse.getDetails().get(0).getBillAmount()));
        holder.txtOrderTotal.setText(appUtils.setMoneyFormat(context, constatnts, detailsOfListResponse.getDetails().get(0).getBillAmount()));
        holder.txtOrderTax.setText(appUtils.setMoneyFormat(context, constatnts, detailsOfListResponse.getDetails().get(0).getTaxAmount()));
        holder.txtOrderBill.setText(appUtils.setMoneyFormat(context, constatnts, detailsOfListResponse.getDetails().get(0).getNetAmount()));


        holder.cardSplitPaByChoiItmRecyItems.setOnClickListener(view -> {
            // A split with no items ignores card taps. Only the first item's isItemToMove flag is
            // checked to decide whether a move is already pending.
            if (detailsOfListResponse.getDetails().get(0).getItemDetails().size() > 0) {
                if (detailsOfListResponse.getDetails().get(0).getItemDetails().get(0).isItemToMove()) {
                    // While items are marked to move, a tap only prompts the user to choose a
                    // destination check and returns without calling the listener.
                    appUtils.showToast(context, "select destination split check to move selected items.");
                    return;
                }
                // When no move is pending, the tap tells the fragment this split is the source of
                // a move, using the same identifiers as the pay button.
                parentsplit_pay_by_itemChoiceClick.onParentMoveItem(position, String.valueOf(detailsOfListResponse.getSplitId()), String.valueOf(detailsOfListResponse.getDetails().get(0).getSplitNo()), String.valueOf(detailsOfListResponse.getDetails().get(0).getTransactionId()));

            }

        });

        // Order status 2 shows the paid mark; 4 and 5 show the cancelled mark with zeroed amounts
        if (detailsOfListResponse.getDetails().get(0).getOrderStatus() == 2) {
            holder.btnPayByItemChoice.setVisibility(View.GONE);
            // A paid check hides the pay button and shows imgCheckPaid while leaving the amounts
            // set above unchanged.
            holder.imgCheckPaid.setVisibility(View.VISIBLE);

        } else if (detailsOfListResponse.getDetails().get(0).getOrderStatus() == 4) {
            holder.btnPayByItemChoice.setVisibility(View.GONE);
            holder.imgCheckPaid.setVisibility(View.VISIBLE);
            // The cancelled drawable replaces the paid image in the same ImageView.
            holder.imgCheckPaid.setImageResource(R.drawable.cancelled);
            // These zero values overwrite the amounts set earlier in this bind, so this block has
            // to stay after the amount setters.
            holder.txtOrderTotal.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
            holder.txtOrderTax.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
            holder.txtOrderBill.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));

        } else if (detailsOfListResponse.getDetails().get(0).getOrderStatus() == 5) {
            holder.imgCheckPaid.setVisibility(View.VISIBLE);
            holder.btnPayByItemChoice.setVisibility(View.GONE);
            holder.imgCheckPaid.setImageResource(R.drawable.cancelled);
            holder.txtOrderTotal.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
            holder.txtOrderTax.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
            holder.txtOrderBill.setText(appUtils.setMoneyFormat(context, constatnts, 0.0));
        } else {
            // Resetting visibility here gives a recycled holder that last showed a paid or
            // cancelled check its pay button back.
            holder.btnPayByItemChoice.setVisibility(View.VISIBLE);
            holder.imgCheckPaid.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listByChild.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCheckNopayByItm;
        RecyclerView childRecyItems;
        Button btnPayByItemChoice;
        TextView txtOrderTotal, txtOrderTax, txtOrderBill, txtPartialPaidAmount, partTialTXT;
        LinearLayout linearPaid;
        ImageView imgCheckPaid;
        CardView cardSplitPaByChoiItmRecyItems;
        TextView serviceChargeAmount, promoCodeAmount, taxExemptAmount, loyaltyAmount, deliverySaleAmount, couponCodeAmount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtCheckNopayByItm = itemView.findViewById(R.id.txtCheckNopayByItm);
            childRecyItems = itemView.findViewById(R.id.childRecyItems);
            btnPayByItemChoice = itemView.findViewById(R.id.btnPayByItemChoice);
            txtOrderTotal = itemView.findViewById(R.id.txtOrderTotal);
            txtOrderTax = itemView.findViewById(R.id.txtOrderTax);
            txtOrderBill = itemView.findViewById(R.id.txtOrderBill);
            linearPaid = itemView.findViewById(R.id.linearPaid);
            imgCheckPaid = itemView.findViewById(R.id.imgCheckPaid);
            txtPartialPaidAmount = itemView.findViewById(R.id.txtPartialPaidAmount);
            partTialTXT = itemView.findViewById(R.id.partTialTXT);
            cardSplitPaByChoiItmRecyItems = itemView.findViewById(R.id.cardSplitPaByChoiItmRecyItems);

            serviceChargeAmount = itemView.findViewById(R.id.service_charge_amount);
            promoCodeAmount = itemView.findViewById(R.id.promocode_amount);
            taxExemptAmount = itemView.findViewById(R.id.tax_exempt_amount);
            loyaltyAmount = itemView.findViewById(R.id.loyalty_amount);
            deliverySaleAmount = itemView.findViewById(R.id.delivery_sale_amount);
            couponCodeAmount = itemView.findViewById(R.id.coupon_code_amount);
        }
    }

    public interface onParntSplitPayByItemSelectClick {
        /**
         * Both methods take the same four values: adapter position, split id, split number and
         * transaction id.
         */
        void onParntSplitPayByItemChoiceClick(int position, String splitId, String checkNo, String transId);

        void onParentMoveItem(int position, String splitId, String checkNo, String transId);
    }
}
