/*
 * Binds one card per split check of an order in a RecyclerView. Each card shows a
 * "checkNo-splitNo" title, a nested list of the check's items, the check's item total, tax and
 * discount amounts, and a final bill. The state shown comes from the order status in the check's
 * first details entry. The Pay button and a tap on the card report back to the hosting fragment
 * through the nested callback interface. The pay callback gets the item list built when that row
 * was bound. Every money value is formatted by AppUtils.setMoneyFormat with the shared Constatnts
 * instance.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Left_Split_Payment_Fragment;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrSpliAryItemDetailsItem;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitDetailsOfListResponse;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitItemDetailsItem;
import com.pelvora.milagro.PojoClass.LeftSplitItemModel;
import com.pelvora.milagro.PojoClass.ParentLeftModel;
import com.pelvora.milagro.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Each position maps to one entry of listByChild, and only element 0 of that entry's details list
 * is read, so every entry needs at least one details element.
 */
public class _Left_Parent_Split_By_Itemdapters extends RecyclerView.Adapter<_Left_Parent_Split_By_Itemdapters.ViewHolder> {

    /**
     * Split checks to display, held by reference; getItemCount reads its size on each call.
     */
    private final List<AfterOrderSplitDetailsOfListResponse> listByChild;
    /**
     * Receives the pay and move clicks; it is the fragment passed to the constructor, which must
     * implement the interface for that assignment to compile.
     */
    private final LeftParentSplit_pay_by_ItemChoice leftparentsplit_pay_by_itemChoiceClick;
    Context context;
    /**
     * Child adapter for the nested item list; a new one is created on every bind and the field
     * keeps only the latest.
     */
    _Left_child_Split_payment_by_item_choice adapter;
    List<AfterOrderSplitItemDetailsItem> splitPaymentByItemChoiceList = new ArrayList<>();
    /**
     * Item rows for the row being bound; a new list is assigned at the start of each bind, so it
     * holds only the most recently bound row's items.
     */
    List<LeftSplitItemModel> leftSplitItemModelArrayList = new ArrayList<>();
    /**
     * Collects one entry per bind of a non-status-6 row; it is never cleared here.
     */
    List<ParentLeftModel> parentLeftModelList = new ArrayList<>();
    /**
     * Formatter helpers made once per adapter and passed to every setMoneyFormat call in
     * onBindViewHolder.
     */
    private final AppUtils appUtils;
    private final Constatnts constatnts;
    String TAG = "_Left_Parent_Split_By_Itemdapters";

    /**
     * Keeps the caller's list rather than a copy, so later changes to it show up after the adapter
     * is notified.
     */
    public _Left_Parent_Split_By_Itemdapters(Context context, List<AfterOrderSplitDetailsOfListResponse> listByChild, Left_Split_Payment_Fragment left_split_payment_fragment) {
        this.context = context;
        this.listByChild = listByChild;
        this.leftparentsplit_pay_by_itemChoiceClick = left_split_payment_fragment;
        this.appUtils = new AppUtils();
        this.constatnts = new Constatnts();
    }

    @NonNull
    @Override
    public _Left_Parent_Split_By_Itemdapters.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching (false), since RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout._parent_split_by_items, parent, false);
        _Left_Parent_Split_By_Itemdapters.ViewHolder vh = new _Left_Parent_Split_By_Itemdapters.ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull final _Left_Parent_Split_By_Itemdapters.ViewHolder holder, final int position) {
        try {
            // Title joins check number and split number with a dash, e.g. check 12, split 3 gives
            // "12-3".
            holder.txtCheckNopayByItm.setText(listByChild.get(position).getDetails().get(0).getCheckNo() + "-" + listByChild.get(position).getDetails().get(0).getSplitNo());
            // A fresh list is needed so the list captured as rowItems for an earlier row is not
            // cleared or overwritten by this bind.
            leftSplitItemModelArrayList = new ArrayList<>();
            // Status 6 only shows the paid panel and hides the Pay button; none of the totals,
            // nested list or click handlers below are set up for such a row.
            if (listByChild.get(position).getDetails().get(0).getOrderStatus() == 6) {
                holder.linearPaid.setVisibility(View.VISIBLE);
                holder.btnPayByItemChoice.setVisibility(View.GONE);
            } else {
                holder.linearPaid.setVisibility(View.GONE);
                holder.btnPayByItemChoice.setVisibility(View.VISIBLE);
                double total = 0;
                double tax = 0;
                try {
                    JSONArray jsonaryItems;
                    if (listByChild.get(position).getDetails().get(0).getItemDetails().size() == 0 || listByChild.get(position).getDetails().get(0).getItemDetails().size() > 0) {
                        leftSplitItemModelArrayList.clear();
                    } else {
                        // ItemSplitData is a JSON array string; a malformed value throws
                        // JSONException and skips to the inner catch, leaving the totals at zero.
                        String itmDetails = listByChild.get(position).getDetails().get(0).getItemSplitData();
                        jsonaryItems = new JSONArray(String.valueOf(itmDetails));
                        Gson gson1 = new Gson();
                        // An anonymous TypeToken subclass keeps the generic List type so Gson can
                        // build AfterOrderSplitItemDetailsItem objects.
                        splitPaymentByItemChoiceList = gson1.fromJson(jsonaryItems.toString(), new TypeToken<List<AfterOrderSplitItemDetailsItem>>() {
                        }.getType());

                        leftSplitItemModelArrayList.clear();
                        for (int i = 0; i < splitPaymentByItemChoiceList.size(); i++) {
                            if (splitPaymentByItemChoiceList.get(i).isSplitDone()) {
                                // Per-item fields come from the parsed split item, while promo,
                                // loyalty, tax-exempt, partial-payment and service-charge fields
                                // are copied from the check's details(0).
                                LeftSplitItemModel itemModel = new LeftSplitItemModel(
                                        splitPaymentByItemChoiceList.get(i).getName(),
                                        splitPaymentByItemChoiceList.get(i).getItemTotal(),
                                        splitPaymentByItemChoiceList.get(i).getItemPrice(),
                                        splitPaymentByItemChoiceList.get(i).getItemTax(),
                                        splitPaymentByItemChoiceList.get(i).getQty(),
                                        listByChild.get(position).getDetails().get(0).getPromocodeId(),
                                        listByChild.get(position).getDetails().get(0).getIsLoyaltyApplied(),
                                        listByChild.get(position).getDetails().get(0).getIsTaxExempt(),
                                        listByChild.get(position).getDetails().get(0).getIsPartialPayment(),
                                        listByChild.get(position).getDetails().get(0).getPartialAmount(),
                                        listByChild.get(position).getDetails().get(0).getIsServiceCharge(),
                                        listByChild.get(position).getDetails().get(0).getServiceChargeFee(),
                                        listByChild.get(position).getDetails().get(0).getLoyaltyRedeemed(),
                                        listByChild.get(position).getDetails().get(0).getDiscountedPrice(),
                                        splitPaymentByItemChoiceList.get(i).getDetailsId(),
                                        listByChild.get(position).getDetails().get(0).getTaxExempt(),
                                        listByChild.get(position).getDetails().get(0).getCouponAmount(),
                                        listByChild.get(position).getDetails().get(0).getRedeemedLoyaltyPrice()
                                );
                                leftSplitItemModelArrayList.add(itemModel);
                            }
                        }
                    }
                    // Status 2 shows the paid panel and image; statuses 4 and 5 hide Pay and show
                    // the cancelled drawable. Other statuses keep the visibility set above.
                    if (listByChild.get(position).getDetails().get(0).getOrderStatus() == 2) {
                        holder.linearPaid.setVisibility(View.VISIBLE);
                        holder.btnPayByItemChoice.setVisibility(View.GONE);
                        holder.imgCheckPaid.setVisibility(View.VISIBLE);
                    } else if (listByChild.get(position).getDetails().get(0).getOrderStatus() == 4) {
                        holder.btnPayByItemChoice.setVisibility(View.GONE);
                        holder.imgCheckPaid.setVisibility(View.VISIBLE);
                        holder.imgCheckPaid.setImageResource(R.drawable.cancelled);
                    } else if (listByChild.get(position).getDetails().get(0).getOrderStatus() == 5) {
                        holder.btnPayByItemChoice.setVisibility(View.GONE);
                        holder.imgCheckPaid.setVisibility(View.VISIBLE);
                        holder.imgCheckPaid.setImageResource(R.drawable.cancelled);
                    }
                    // The child adapter gets either the split rows with an empty details list, or
                    // an empty split list with the check's raw item details.
                    if (leftSplitItemModelArrayList.size() > 0) {
                        List<AfterOrSpliAryItemDetailsItem> itemDetailsItem = new ArrayList<AfterOrSpliAryItemDetailsItem>();

                        adapter = new _Left_child_Split_payment_by_item_choice(context, leftSplitItemModelArrayList, itemDetailsItem);
                    } else {
                        adapter = new _Left_child_Split_payment_by_item_choice(context, leftSplitItemModelArrayList, listByChild.get(position).getDetails().get(0).getItemDetails());
                    }
                    // Total and tax add up itemTotal and itemTax from whichever source fed the
                    // child adapter. For example, items of 10.00 and 5.00 with tax 1.00 and 0.50
                    // give total 15.00 and tax 1.50.
                    if (leftSplitItemModelArrayList.size() > 0) {
                        for (int i = 0; i < leftSplitItemModelArrayList.size(); i++) {
                            total += leftSplitItemModelArrayList.get(i).getItemTotal();
                            tax += leftSplitItemModelArrayList.get(i).getItemTax();
                        }
                        // The view cache is sized to the item count so every nested row stays
                        // cached instead of being rebound.
                        holder.childRecyItems.setItemViewCacheSize(leftSplitItemModelArrayList.size());
                    } else {
                        for (int i = 0; i < listByChild.get(position).getDetails().get(0).getItemDetails().size(); i++) {
                            total += listByChild.get(position).getDetails().get(0).getItemDetails().get(i).getItemTotal();
                            tax += listByChild.get(position).getDetails().get(0).getItemDetails().get(i).getItemTax();
                        }
                        holder.childRecyItems.setItemViewCacheSize(listByChild.get(position).getDetails().get(0).getItemDetails().size());
                    }
                    holder.childRecyItems.setHasFixedSize(true);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                    holder.childRecyItems.setLayoutManager(mLayoutManager);
                    holder.childRecyItems.setAdapter(adapter);
                    // Turning off nested scrolling lets the inner list move with the outer list
                    // instead of taking scroll gestures.
                    holder.childRecyItems.setNestedScrollingEnabled(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Captures this bind's list in a final local, so the delayed click task gets this
                // row's items even after the field is replaced by later binds.
                final List<LeftSplitItemModel> rowItems = leftSplitItemModelArrayList;
                holder.btnPayByItemChoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs 100 ms later on the child list's message queue, not
                        // during the click itself.
                        holder.childRecyItems.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The position comes from holder.getAdapterPosition() when the
                                // delayed task runs, 100 ms after the tap. It can be
                                // RecyclerView.NO_POSITION (-1) if the row has been detached by
                                // then. Both list arguments are this row's items captured at
                                // bind time.
                                leftparentsplit_pay_by_itemChoiceClick.onLeftParntSplitPayByItemChoiceClick(rowItems, holder.getAdapterPosition(), listByChild.get(position).getSplitId(), listByChild.get(position).getDetails().get(0).getSplitNo(), rowItems);
                            }
                        }, 100);
                    }
                });

                // Records the row's item list with the position reported by the holder during the
                // bind.
                ParentLeftModel parentLeftModel = new ParentLeftModel(leftSplitItemModelArrayList, holder.getAdapterPosition());
                parentLeftModelList.add(parentLeftModel);

                // Each of these amounts reads element 0 of partialPaymentDetails; an empty list
                // throws, and the outer catch ends the bind with the remaining fields unset.
                holder.serviceChargeAmount.setText(appUtils.setMoneyFormat(context, constatnts, listByChild.get(position).getDetails().get(0).getPartialPaymentDetails().get(0).getServiceChargeAmount()));
                holder.promoCodeAmount.setText(appUtils.setMoneyFormat(context, constatnts, listByChild.get(position).getDetails().get(0).getPartialPaymentDetails().get(0).getPromocodeAmount()));
                holder.taxExemptAmount.setText(appUtils.setMoneyFormat(context, constatnts, listByChild.get(position).getDetails().get(0).getTaxExempt()));
                holder.loyaltyAmount.setText(appUtils.setMoneyFormat(context, constatnts, listByChild.get(position).getDetails().get(0).getPartialPaymentDetails().get(0).getLoyaltyAmount()));
                holder.couponCodeAmount.setText(appUtils.setMoneyFormat(context, constatnts, listByChild.get(position).getDetails().get(0).getPartialPaymentDetails().get(0).getCouponPrice()));
                holder.txtOrderTotal.setText(appUtils.setMoneyFormat(context, constatnts, total));
                holder.txtOrderTax.setText(appUtils.setMoneyFormat(context, constatnts, tax));

                // The partial-payment flag and deductions are read from the first item row,
                // because each row carries the same check-level values.
                if (leftSplitItemModelArrayList != null && leftSplitItemModelArrayList.size() > 0) {
                    if (leftSplitItemModelArrayList.get(0).getIsPartialPayment() == 1) {
                        holder.linearPartialpaidAmnt.setVisibility(View.VISIBLE);
                        holder.txtPartialPaidAmount.setText(appUtils.setMoneyFormat(context, constatnts, leftSplitItemModelArrayList.get(0).getPartialAmount()));
                        // Loyalty redeemed is a string parsed as a double, with null counted as 0;
                        // a non-numeric value throws NumberFormatException, which the outer catch
                        // takes.
                        double redeemedLoyaltyPrice = leftSplitItemModelArrayList.get(0).getLoyaltyRedeemed() != null ? Double.parseDouble(leftSplitItemModelArrayList.get(0).getLoyaltyRedeemed()) : 0;
                        double discountAmount = leftSplitItemModelArrayList.get(0).getDiscountedPrice();
                        double totalPriceWithDeduction = 0;
                        if (leftSplitItemModelArrayList.get(0).getIsServiceChargeApplied() == 1) {
                            // Bill = total + tax + service fee - (partial paid + discount +
                            // loyalty). For example, 20 + 2 + 1.5 - (5 + 2 + 1.5) = 15.
                            totalPriceWithDeduction = total + tax + leftSplitItemModelArrayList.get(0).getServiceChargeFee() - (leftSplitItemModelArrayList.get(0).getPartialAmount() + discountAmount + redeemedLoyaltyPrice);
                        } else {
                            totalPriceWithDeduction = total + tax + leftSplitItemModelArrayList.get(0).getServiceChargeFee() - (leftSplitItemModelArrayList.get(0).getPartialAmount() + discountAmount + redeemedLoyaltyPrice);
                        }
                        holder.txtOrderBill.setText(appUtils.setMoneyFormat(context, constatnts, totalPriceWithDeduction));
                    } else {
                        holder.linearPartialpaidAmnt.setVisibility(View.GONE);
                        // With no partial payment, the bill is simply total plus tax and the
                        // partial-paid row is hidden.
                        holder.txtOrderBill.setText(appUtils.setMoneyFormat(context, constatnts, total + tax));

                    }
                } else {
                    // With no split rows, no deductions are applied, and the partial-paid row
                    // keeps whatever visibility it had before.
                    holder.txtOrderBill.setText(appUtils.setMoneyFormat(context, constatnts, total + tax));
                }
                // Tapping the card checks only the first item's itemToMove flag. If it is set, a
                // toast asks for a destination check; otherwise the host gets this check's split
                // id as a move source.
                holder.cardSplitPaByChoiItmRecyItems.setOnClickListener(view -> {
                    if (leftSplitItemModelArrayList.size() > 0) {
                        if (leftSplitItemModelArrayList.size() > 0) {
                            if (leftSplitItemModelArrayList.get(0).isItemToMove()) {
                                appUtils.showToast(context, "select destination split check to move selected items.");
                            } else {
                                leftparentsplit_pay_by_itemChoiceClick.onMoveItemsClick(listByChild.get(position).getSplitId());
                            }
                        }
                    } else {
                        // When the check has neither split rows nor item details, the tap does
                        // nothing.
                        if (listByChild.get(position).getDetails().get(0).getItemDetails().size() > 0) {
                            if (listByChild.get(position).getDetails().get(0).getItemDetails().get(0).isItemToMove()) {
                                appUtils.showToast(context, "select destination split check to move selected items.");
                            } else {
                                leftparentsplit_pay_by_itemChoiceClick.onMoveItemsClick(listByChild.get(position).getSplitId());
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * One card per split-check entry; an empty list shows no cards.
     */
    @Override
    public int getItemCount() {
        return listByChild.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds reuse these references instead of
     * searching the hierarchy again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtCheckNopayByItm, txtOrderTotal, txtOrderTax, txtOrderBill, serviceChargeAmount,
                promoCodeAmount, taxExemptAmount, loyaltyAmount,
                deliverySaleAmount, couponCodeAmount, txtPartialPaidAmount;
        RecyclerView childRecyItems;
        Button btnPayByItemChoice;
        LinearLayout linearPaid, linearPartialpaidAmnt;
        ImageView imgCheckPaid;
        CardView cardSplitPaByChoiItmRecyItems;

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
            linearPartialpaidAmnt = itemView.findViewById(R.id.linearPartialpaidAmnt);
            txtPartialPaidAmount = itemView.findViewById(R.id.txtPartialPaidAmount);
            cardSplitPaByChoiItmRecyItems = itemView.findViewById(R.id.cardSplitPaByChoiItmRecyItems);
            serviceChargeAmount = itemView.findViewById(R.id.service_charge_amount);
            promoCodeAmount = itemView.findViewById(R.id.promocode_amount);
            taxExemptAmount = itemView.findViewById(R.id.tax_exempt_amount);
            loyaltyAmount = itemView.findViewById(R.id.loyalty_amount);
            deliverySaleAmount = itemView.findViewById(R.id.delivery_sale_amount);
            couponCodeAmount = itemView.findViewById(R.id.coupon_code_amount);

        }
    }

    /**
     * Implemented by the host fragment. The pay callback receives the row's items, the holder
     * position, split id and split number. The move callback receives only the split id of the
     * check that was tapped.
     */
    public interface LeftParentSplit_pay_by_ItemChoice {
        /**
         * The call site passes the same rowItems list for both list parameters.
         */
        void onLeftParntSplitPayByItemChoiceClick(List<LeftSplitItemModel> leftSplitItemModelArrayList, int adapterPosition, int splitId, int splitno, List<LeftSplitItemModel> parentLeftModelListFromParentAdapter);

        void onMoveItemsClick(int splitId);
    }
}
