/*
 * Renders one card per split check of a table and forwards taps on a card's pay button to the
 * fragment through the Split_pay_by_table_Capacity callback. Cards come from one of two lists.
 * onBindViewHolder reads the server split list (SplitDetailsOfListResponse) whenever it has
 * entries and otherwise reads the local SplitPayment_By_tablecapacity rows. getItemCount prefers
 * the local list when it has entries and otherwise counts the server list. Every amount is
 * formatted through AppUtils.setMoneyFormat with the adapter's Context and its own Constatnts
 * instance.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Split_Payment_by_Table;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.DetailsItem;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;
import com.pelvora.milagro.PojoClass.SplitPayment_By_tablecapacity;
import com.pelvora.milagro.R;

import java.util.List;

public class Split_payment_by_table_Capacity_Adapter extends RecyclerView.Adapter<Split_payment_by_table_Capacity_Adapter.ViewHolder> {
    Context context;

    /**
     * Receives pay clicks; the constructor assigns a Split_Payment_by_Table to it, so that
     * fragment type must implement Split_pay_by_table_Capacity for this to compile.
     */
    private final Split_pay_by_table_Capacity split_pay_by_table_capc_click;
    /**
     * Local split rows; their size decides getItemCount whenever they have entries, and they are
     * bound only when the server list is empty.
     */
    private List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiess;


    /**
     * Server split list; for each entry only the first element of getDetails() is read, so every
     * entry must carry at least one detail.
     */
    private final List<SplitDetailsOfListResponse> itemDetailsItemLists;
    private final AppUtils appUtils;
    private final Constatnts constatnts;
    /**
     * One quantity set by the constructor and shown unchanged on every card in server-list mode.
     */
    private int qty = 0;

    /**
     * Both lists are stored by reference, so later changes made by the caller show up on the next
     * bind or count.
     */
    public Split_payment_by_table_Capacity_Adapter(Context context,
                                                   List<SplitDetailsOfListResponse> itemDetailsItemList,
                                                   int qtys,
                                                   Split_Payment_by_Table split_Payment_by_table,
                                                   List<SplitPayment_By_tablecapacity> splitPayment_by_tablecapacitiess) {
        this.context = context;
        this.itemDetailsItemLists = itemDetailsItemList;
        this.split_pay_by_table_capc_click = split_Payment_by_table;
        this.appUtils = new AppUtils();
        this.constatnts = new Constatnts();
        this.qty = qtys;
        this.splitPayment_by_tablecapacitiess = splitPayment_by_tablecapacitiess;
        Log.d("Split_payment_by_table_Capacity_Adapter", "49");
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent for correct layout params but with attachToRoot false,
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout._split_by_table_capacity_ui_chang, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Mode switch: a non-empty server list wins, even if the local list also has rows.
        if (itemDetailsItemLists.size() > 0) {
            makeLog("in if " + position);
            final SplitDetailsOfListResponse itemDetailsItem = itemDetailsItemLists.get(position);
            // Header joins check and split number, e.g. check 12, split 3 gives "Check No :
            // #12-3".
            holder.txtTableItemSpliNO.setText("Check No : #" + itemDetailsItem.getDetails().get(0).getCheckNo() + "-" + itemDetailsItem.getDetails().get(0).getSplitNo());
            // In server mode the capacity field shows the split number, not a seat number.
            holder.txtTableCapacityNo.setText(String.valueOf(itemDetailsItem.getDetails().get(0).getSplitNo()));
            holder.txtTableItemCount.setText(String.valueOf(qty));
            holder.txtTableItemPrice.setText(appUtils.setMoneyFormat(
                    context,
                    constatnts,
                    itemDetailsItem.getDetails().get(0).getBillAmount()));

            // Order status 2 locks the checkbox as checked, hides Pay and shows the paid badge;
            // statuses 4 and 5 below do the same and then swap the badge image to the cancelled
            // drawable.
            if (itemDetailsItem.getDetails().get(0).getOrderStatus() == 2) {/*Paid*/
                holder.chekBoxTablePayCapa.setEnabled(false);
                holder.chekBoxTablePayCapa.setChecked(true);
                holder.btnPay.setVisibility(View.GONE);
                holder.linearPaid.setVisibility(View.VISIBLE);
                holder.imgCheckPaid.setVisibility(View.VISIBLE);
            } else if (itemDetailsItem.getDetails().get(0).getOrderStatus() == 4) {
                holder.chekBoxTablePayCapa.setEnabled(false);
                holder.chekBoxTablePayCapa.setChecked(true);
                holder.btnPay.setVisibility(View.GONE);
                holder.linearPaid.setVisibility(View.VISIBLE);
                holder.imgCheckPaid.setVisibility(View.VISIBLE);
                holder.imgCheckPaid.setImageResource(R.drawable.cancelled);

            } else if (itemDetailsItem.getDetails().get(0).getOrderStatus() == 5) {
                holder.chekBoxTablePayCapa.setEnabled(false);
                holder.chekBoxTablePayCapa.setChecked(true);
                holder.btnPay.setVisibility(View.GONE);
                holder.linearPaid.setVisibility(View.VISIBLE);
                holder.imgCheckPaid.setVisibility(View.VISIBLE);
                holder.imgCheckPaid.setImageResource(R.drawable.cancelled);

            }

            // The partial-amount row is shown only when the partial flag is exactly 1 and is
            // hidden for any other value.
            if (itemDetailsItem.getDetails().get(0).getIsPartialPayment() == 1) {
                //Paid Amount Start
                holder.linearPartialAmount.setVisibility(View.VISIBLE);
                holder.txtPartialAmount.setText(appUtils.setMoneyFormat(
                        context, constatnts,
                        itemDetailsItem.getDetails().get(0).getPartialAmount()));
                //Paid Amount End
            } else {
                holder.linearPartialAmount.setVisibility(View.GONE);
            }

            // A new listener is set on every bind and captures this bind's item and position; both
            // branches pass the detail's net amount, the split id and the split number as strings.
            holder.btnPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Getting Pay Double data here with position and string value
                    if (itemDetailsItem.getDetails().get(0).getIsPartialPayment() == 1) {
                        split_pay_by_table_capc_click.onSplitPayTableCapClick(itemDetailsItem.getDetails().get(0).getNetAmount(), position,
                                String.valueOf(itemDetailsItem.getSplitId()),
                                String.valueOf(itemDetailsItem.getDetails().get(0).getSplitNo()));
                    } else {
                        split_pay_by_table_capc_click.onSplitPayTableCapClick(itemDetailsItem.getDetails().get(0).getNetAmount(), position,
                                String.valueOf(itemDetailsItem.getSplitId()),
                                String.valueOf(itemDetailsItem.getDetails().get(0).getSplitNo()));
                    }
                }
            });


            // Shown total is bill minus discounted price, e.g. a bill of 50.00 with a 5.00
            // discount shows 45.00.
            holder.txtOrderTotal.setText(appUtils.setMoneyFormat(
                    context,
                    constatnts,
                    itemDetailsItem.getDetails().get(0).getBillAmount() - itemDetailsItem.getDetails().get(0).getDiscountedPrice()));

            // Discounted tax is shown if any of partial payment, loyalty, a promo code or service
            // charge applies, tested in that order; only when none applies is the plain tax amount
            // used.
            if (itemDetailsItem.getDetails().get(0).getIsPartialPayment() == 1) {
                holder.txtOrderTax.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        itemDetailsItem.getDetails().get(0).getDiscountedTax()));
            } else if (itemDetailsItem.getDetails().get(0).getIsLoyaltyApplied() == 1) {
                holder.txtOrderTax.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        itemDetailsItem.getDetails().get(0).getDiscountedTax()));
            } else if (itemDetailsItem.getDetails().get(0).getPromocodeId() > 1) {//Promo code applied
                holder.txtOrderTax.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        itemDetailsItem.getDetails().get(0).getDiscountedTax()));
            } else if (itemDetailsItem.getDetails().get(0).getIsServiceCharge() == 1) {
                holder.txtOrderTax.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        itemDetailsItem.getDetails().get(0).getDiscountedTax()));
            } else {
                holder.txtOrderTax.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        itemDetailsItem.getDetails().get(0).getTaxAmount()));
            }

            // Both branches show the detail's net amount, so the partial flag does not change this
            // field.
            if (itemDetailsItem.getDetails().get(0).getIsPartialPayment() == 1) {
                holder.txtOrderBill.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        itemDetailsItem.getDetails().get(0).getNetAmount()));
            } else {
                holder.txtOrderBill.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        itemDetailsItem.getDetails().get(0).getNetAmount()));
            }

            // Service charge shows the fee only when the flag is 1 and otherwise shows a formatted
            // 0.00.
            if (itemDetailsItem.getDetails().get(0).getIsServiceCharge() == 1) {
                holder.serviceChargeAmount.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        itemDetailsItem.getDetails().get(0).getServiceChargeFee()));
            } else {
                holder.serviceChargeAmount.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        0.00));
            }

            // Uses the same id greater than 1 test as the tax choice, showing the discounted price
            // as the promo amount.
            if (itemDetailsItem.getDetails().get(0).getPromocodeId() > 1) {
                holder.promoCodeAmount.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        itemDetailsItem.getDetails().get(0).getDiscountedPrice()));
            } else {
                holder.promoCodeAmount.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        0.00));
            }

            /*tax exemptAmount*/
            holder.taxExemptAmount.setText(appUtils.setMoneyFormat(
                    context,
                    constatnts,
                    itemDetailsItem.getDetails().get(0).getTaxExempt()));

            /*Loyalty*/
            if (itemDetailsItem.getDetails().get(0).getIsLoyaltyApplied() == 1) {
                // Redeemed loyalty price is shown only when loyalty is applied; otherwise 0.00.
                holder.loyaltyAmount.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        itemDetailsItem.getDetails().get(0).getRedeemedLoyaltyPrice()));
            } else {
                holder.loyaltyAmount.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        0.00));
            }

            /*Delivery Sale*/
            holder.deliverySaleAmount.setText(appUtils.setMoneyFormat(
                    context,
                    constatnts,
                    0.00));

            /*Coupon amount*/

            double couponPrice = 0;

            // Passed to makeLog, which discards it; the coupon amount is not shown on the card.
            makeLog("198 coupon applied " + itemDetailsItem.getDetails().get(0).getCouponAmount());

            // The coupon figure comes from the first partial-payment entry, and only when a
            // non-empty coupon code exists and that entry has a non-null coupon price; in every
            // other case the card shows 0.
            if (itemDetailsItem.getDetails().get(0).getCouponCode() != null && itemDetailsItem.getDetails().get(0).getCouponCode().length() > 0) {

                if (itemDetailsItem.getDetails().get(0).getPartialPaymentDetails() != null
                        && itemDetailsItem.getDetails().get(0).getPartialPaymentDetails().size() > 0
                        && itemDetailsItem.getDetails().get(0).getPartialPaymentDetails().get(0).getCouponPrice() != null) {
                    couponPrice = itemDetailsItem.getDetails().get(0).getPartialPaymentDetails().get(0).getCouponPrice();
                    makeLog("coupon price is " + couponPrice);

                }
            }

            // Uses couponPrice, which stays 0 unless the checks above found a value.
            holder.couponCodeAmount.setText(appUtils.setMoneyFormat(
                    context,
                    constatnts,
                    couponPrice));

        } else {
            // Local-row mode, reached only when the server list is empty; position indexes the
            // local list.
            makeLog("in else " + position);
            final SplitPayment_By_tablecapacity by_tablecapacity = splitPayment_by_tablecapacitiess.get(position);
            holder.txtTableItemSpliNO.setText("Check No : #" + by_tablecapacity.getCheckNo() + "-" + by_tablecapacity.getSplitNo());
            // In this mode the capacity field shows the seat number, unlike server mode.
            holder.txtTableCapacityNo.setText("" + by_tablecapacity.getTableSeatNo());
            holder.txtTableItemCount.setText("" + by_tablecapacity.getQty());


            holder.txtTableItemPrice.setText(appUtils.setMoneyFormat(
                    context,
                    constatnts,
                    by_tablecapacity.getBillAmount()));

            // A finished payment locks the card as in server mode, but without the cancelled
            // badge.
            if (by_tablecapacity.isPaymentDone()) {
                holder.chekBoxTablePayCapa.setEnabled(false);
                holder.chekBoxTablePayCapa.setChecked(true);
                holder.btnPay.setVisibility(View.GONE);
                holder.linearPaid.setVisibility(View.VISIBLE);
                holder.imgCheckPaid.setVisibility(View.VISIBLE);
            }

            // Partial row is shown only for flag value 1 and shows the amount already paid.
            if (by_tablecapacity.getIsPartialPayment() == 1) {
                holder.linearPartialAmount.setVisibility(View.VISIBLE);
                holder.txtPartialAmount.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        by_tablecapacity.getPartialAmount()));
            } else {
                holder.linearPartialAmount.setVisibility(View.GONE);
            }

            // Marks the row for payment before calling back; with a partial payment the amount
            // sent is the row total minus what was paid, e.g. 80.00 - 30.00 sends 50.00, otherwise
            // the full row total is sent.
            holder.btnPay.setOnClickListener(view -> {
                by_tablecapacity.setCheckToPay(true);
                //Getting Pay Double data here with position and string value
                if (by_tablecapacity.getIsPartialPayment() == 1) {
                    double netPayment = by_tablecapacity.getIntTotalRow() - by_tablecapacity.getPartialAmount();
                    split_pay_by_table_capc_click.onSplitPayTableCapClick(netPayment, position, by_tablecapacity.getSplitTransactnId(), by_tablecapacity.getSplitNo());
                } else {
                    split_pay_by_table_capc_click.onSplitPayTableCapClick(by_tablecapacity.getIntTotalRow(), position, by_tablecapacity.getSplitTransactnId(), by_tablecapacity.getSplitNo());
                }
            });


            // The order total is the bill amount, and the tax field below is derived as row total
            // minus bill, e.g. 88.00 - 80.00 shows 8.00.
            holder.txtOrderTotal.setText(appUtils.setMoneyFormat(
                    context,
                    constatnts,
                    by_tablecapacity.getBillAmount()));
            holder.txtOrderTax.setText(appUtils.setMoneyFormat(
                    context,
                    constatnts,
                    by_tablecapacity.getIntTotalRow() - by_tablecapacity.getBillAmount()));
            // The bill field shows the same remaining amount that the Pay button sends.
            if (by_tablecapacity.getIsPartialPayment() == 1) {
                double netPayment = by_tablecapacity.getIntTotalRow() - by_tablecapacity.getPartialAmount();
                holder.txtOrderBill.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        netPayment));
            } else {
                holder.txtOrderBill.setText(appUtils.setMoneyFormat(
                        context,
                        constatnts,
                        by_tablecapacity.getIntTotalRow()));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Prefers the local list's size; when it is empty the server list's size is used, which
        // matches the list that onBindViewHolder then reads.
        if (splitPayment_by_tablecapacitiess.size() > 0) {
            return splitPayment_by_tablecapacitiess.size();
        } else {
            return itemDetailsItemLists.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the single layout from onCreateViewHolder.
        return super.getItemViewType(position);
    }

    /**
     * Non-static inner class that caches each card's views once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox chekBoxTablePayCapa;
        TextView txtTableCapacityNo, txtTableItemCount, txtTableItemPrice, txtTableItemSpliNO;
        CardView cardSplitPaTabRecyItems;
        TextView txtOrderBill, txtOrderTax, txtOrderTotal;
        LinearLayout linearPaid;
        ImageView imgCheckPaid;
        LinearLayout linearPartialAmount;
        TextView txtPartialAmount;
        Button btnPay;
        TextView serviceChargeAmount,
                promoCodeAmount,
                taxExemptAmount,
                loyaltyAmount,
                deliverySaleAmount,
                couponCodeAmount;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            chekBoxTablePayCapa = itemView.findViewById(R.id.chekBoxTablePayCapa);
            txtTableCapacityNo = itemView.findViewById(R.id.txtTableCapacityNo);
            txtTableItemCount = itemView.findViewById(R.id.txtTableItemCount);
            txtTableItemPrice = itemView.findViewById(R.id.txtTableItemPrice);
            txtTableItemSpliNO = itemView.findViewById(R.id.txtTableItemSpliNO);
            cardSplitPaTabRecyItems = itemView.findViewById(R.id.cardSplitPaTabRecyItems);
            txtOrderBill = itemView.findViewById(R.id.txtOrderBill);
            txtOrderTax = itemView.findViewById(R.id.txtOrderTax);
            txtOrderTotal = itemView.findViewById(R.id.txtOrderTotal);
            linearPaid = itemView.findViewById(R.id.linearPaid);
            imgCheckPaid = itemView.findViewById(R.id.imgCheckPaid);
            linearPartialAmount = itemView.findViewById(R.id.linearPartialAmount);
            txtPartialAmount = itemView.findViewById(R.id.txtPartialAmount);
            btnPay = itemView.findViewById(R.id.btnPay);
            serviceChargeAmount = itemView.findViewById(R.id.service_charge_amount);
            promoCodeAmount = itemView.findViewById(R.id.promocode_amount);
            taxExemptAmount = itemView.findViewById(R.id.tax_exempt_amount);
            loyaltyAmount = itemView.findViewById(R.id.loyalty_amount);
            deliverySaleAmount = itemView.findViewById(R.id.delivery_sale_amount);
            couponCodeAmount = itemView.findViewById(R.id.coupon_code_amount);

        }
    }

    /**
     * Has an empty body, so every message passed to it is discarded.
     */
    private void makeLog(String message) {
    }

    /**
     * Implemented by the hosting fragment to receive the amount to charge, the row position, the
     * split transaction id and the split number.
     */
    public interface Split_pay_by_table_Capacity {
        void onSplitPayTableCapClick(double TotalOrderAmount, int position, String splitTransId, String SplitNo);
    }
}
