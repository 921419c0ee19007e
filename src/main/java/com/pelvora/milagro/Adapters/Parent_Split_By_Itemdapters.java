/*
 * Binds one card per split check for the split payment screen, nesting a
 * Split_payment_by_item_choice list inside each card. When splitDetailsOfListResponseLists has
 * entries it drives both the row count and the binding, reading the first details entry of each
 * response. Otherwise listByChild is used and each split's items are parsed from its JSON item
 * data. Tapping a card's pay button reports the row position and that split's identifiers through
 * the ParentSplit_pay_by_ItemChoice callback.
 */
package com.pelvora.milagro.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Split_Payment_Fragment;
import com.pelvora.milagro.PojoClass.CreateNewSplit.SplitItem;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.DetailsItem;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;
import com.pelvora.milagro.PojoClass.SplitListDataItem;
import com.pelvora.milagro.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Parent_Split_By_Itemdapters extends RecyclerView.Adapter<Parent_Split_By_Itemdapters.ViewHolder> {
    Context context;
    private final Constatnts constatnts;
    /**
     * Splits used only when splitDetailsOfListResponseLists is empty; each one carries its items
     * as a JSON string.
     */
    private final List<SplitItem> listByChild;
    /**
     * Detailed split responses; whenever this list is non-empty it takes precedence over
     * listByChild for both getItemCount and onBindViewHolder.
     */
    private final List<SplitDetailsOfListResponse> splitDetailsOfListResponseLists;
    private final ParentSplit_pay_by_ItemChoice parentsplit_pay_by_itemChoiceClick;
    private final AppUtils appUtils;

    /**
     * The fragment is stored as the click callback, so it must implement
     * ParentSplit_pay_by_ItemChoice; both lists are held by reference rather than copied here.
     */
    public Parent_Split_By_Itemdapters(Context context, List<SplitItem> listByChild, List<SplitDetailsOfListResponse> splitDetailsOfListResponseLists, Split_Payment_Fragment parentsplit_pay_by_itemChoice) {
        this.context = context;
        this.listByChild = listByChild;
        this.splitDetailsOfListResponseLists = splitDetailsOfListResponseLists;
        this.parentsplit_pay_by_itemChoiceClick = parentsplit_pay_by_itemChoice;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._parent_split_by_items, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Same test as getItemCount, so the position always indexes the list that supplied the
        // count.
        if (splitDetailsOfListResponseLists.size() > 0) {
            final SplitDetailsOfListResponse item = splitDetailsOfListResponseLists.get(position);
            // Header reads check number, a dash, then split number, e.g. check 12 split 2 gives
            // "12 - 2"; details must hold at least one entry.
            holder.txtCheckNopayByItm.setText(item.getDetails().get(0).getCheckNo() + " - " + item.getDetails().get(0).getSplitNo());
            List<ItemDetailsItem> itemDetailsItems = new ArrayList<>();
            List<SplitListDataItem> splitListDataItems = new ArrayList<>();
            // For order status 4 the item list stays the empty one created above, so the nested
            // list shows no rows.
            if (item.getDetails().get(0).getOrderStatus() != 4) {
                // Remove duplicate items from the split's item list
                itemDetailsItems = splitDetailsOfListResponseLists.get(position).getDetails().get(0).getItemDetails();
                // Duplicates are judged by ItemDetailsItem's equals and hashCode; the response's
                // own list is cleared and refilled, so the model itself loses the duplicates, and
                // the refilled order follows the HashSet's iteration rather than the response
                // order.
                Set<ItemDetailsItem> hs = new HashSet<>();
                hs.addAll(itemDetailsItems);
                itemDetailsItems.clear();
                itemDetailsItems.addAll(hs);
            }

            // In this branch the second list is always empty, so the child adapter only has the
            // item details to show.
            Split_payment_by_item_choice split_payment_by_item_choice = new Split_payment_by_item_choice(context, itemDetailsItems, splitListDataItems);
            holder.childRecyItems.setHasFixedSize(true);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.childRecyItems.setLayoutManager(linearLayoutManager);
            holder.childRecyItems.setAdapter(split_payment_by_item_choice);
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer RecyclerView.
            holder.childRecyItems.setNestedScrollingEnabled(false);
            // The click sends the split id, split number and transaction id of the first details
            // entry along with the adapter position.
            holder.btnPayByItemChoice.setOnClickListener(view -> parentsplit_pay_by_itemChoiceClick.onParntSplitPayByItemChoiceClick(position, item.getSplitId(), item.getDetails().get(0).getSplitNo(), item.getDetails().get(0).getTransactionId()));
            holder.txtOrderTotal.setText(appUtils.setMoneyFormat(context, constatnts, item.getDetails().get(0).getBillAmount()));
            holder.txtOrderTax.setText(appUtils.setMoneyFormat(context, constatnts, item.getDetails().get(0).getTaxAmount()));
            //For Over all serice Fees
            holder.serviceChargeAmount.setText(appUtils.setMoneyFormat(context, constatnts, item.getDetails().get(0).getPartialPaymentDetails().get(0).getServiceChargeAmount()));
            holder.promoCodeAmount.setText(appUtils.setMoneyFormat(context, constatnts, item.getDetails().get(0).getPartialPaymentDetails().get(0).getPromocodeAmount()));
            holder.taxExemptAmount.setText(appUtils.setMoneyFormat(context, constatnts, item.getDetails().get(0).getTaxExempt()));
            holder.loyaltyAmount.setText(appUtils.setMoneyFormat(context, constatnts, item.getDetails().get(0).getPartialPaymentDetails().get(0).getRedeemedLoyaltyPrice()));
            holder.couponCodeAmount.setText(appUtils.setMoneyFormat(context, constatnts, item.getDetails().get(0).getPartialPaymentDetails().get(0).getCouponPrice()));
            // Remaining bill is net minus what was already paid, e.g. net 50.00 with 20.00 paid
            // partially shows 30.00.
            holder.txtOrderBill.setText(appUtils.setMoneyFormat(context, constatnts, item.getDetails().get(0).getNetAmount() - item.getDetails().get(0).getPartialAmount()));
            holder.txtPartialPaidAmount.setText(appUtils.setMoneyFormat(context, constatnts, item.getDetails().get(0).getPartialAmount()));
            // Status 2 shows the paid image and hides the pay button; statuses 4 and 5 also hide
            // the button but switch the image to the cancelled drawable; any other status shows
            // the button and hides the image.
            if (item.getDetails().get(0).getOrderStatus() == 2) {
                holder.imgCheckPaid.setVisibility(View.VISIBLE);
                holder.btnPayByItemChoice.setVisibility(View.GONE);
            } else if (item.getDetails().get(0).getOrderStatus() == 4) {
                holder.imgCheckPaid.setVisibility(View.VISIBLE);
                holder.btnPayByItemChoice.setVisibility(View.GONE);
                holder.imgCheckPaid.setImageResource(R.drawable.cancelled);
            } else if (item.getDetails().get(0).getOrderStatus() == 5) {
                holder.imgCheckPaid.setVisibility(View.VISIBLE);
                holder.btnPayByItemChoice.setVisibility(View.GONE);
                holder.imgCheckPaid.setImageResource(R.drawable.cancelled);
            } else {
                holder.btnPayByItemChoice.setVisibility(View.VISIBLE);
                holder.imgCheckPaid.setVisibility(View.GONE);
            }
        } else {
            // Fallback branch for splits that have no detailed response; here the nested list is
            // fed from the parsed JSON and the item-detail list stays empty.
            final SplitItem item = listByChild.get(position);
            holder.txtCheckNopayByItm.setText(item.getCheckNo() + " - " + item.getSplitNo());
            List<ItemDetailsItem> itemDetailsItems = new ArrayList<>();
            Gson gson = new Gson();
            String json = item.getItemSplitData();
            // A TypeToken is needed because a plain List.class would lose the element type, and
            // Gson would then build generic maps instead of SplitListDataItem objects.
            Type splitListDataItems = new TypeToken<List<SplitListDataItem>>() {
            }.getType();
            List<SplitListDataItem> splitListDataItems1 = gson.fromJson(json, splitListDataItems);

            Split_payment_by_item_choice split_payment_by_item_choice = new Split_payment_by_item_choice(context, itemDetailsItems, splitListDataItems1);
            holder.childRecyItems.setHasFixedSize(true);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            holder.childRecyItems.setLayoutManager(linearLayoutManager);
            holder.childRecyItems.setAdapter(split_payment_by_item_choice);
            holder.childRecyItems.setNestedScrollingEnabled(false);
            // This branch sends the split's getId as the split id, whereas the other branch sends
            // getSplitId from the response.
            holder.btnPayByItemChoice.setOnClickListener(view -> parentsplit_pay_by_itemChoiceClick.onParntSplitPayByItemChoiceClick(position, item.getId(), item.getSplitNo(), item.getTransactionId()));
            //For OverAll Fees
            if (!splitDetailsOfListResponseLists.isEmpty()) {
                holder.serviceChargeAmount.setText(appUtils.setMoneyFormat(context, constatnts, splitDetailsOfListResponseLists.get(0).getDetails().get(0).getPartialPaymentDetails().get(0).getServiceChargeAmount()));
                holder.promoCodeAmount.setText(appUtils.setMoneyFormat(context, constatnts, splitDetailsOfListResponseLists.get(0).getDetails().get(0).getPartialPaymentDetails().get(0).getPromocodeAmount()));
                holder.taxExemptAmount.setText(appUtils.setMoneyFormat(context, constatnts, splitDetailsOfListResponseLists.get(0).getDetails().get(0).getTaxExempt()));
                holder.loyaltyAmount.setText(appUtils.setMoneyFormat(context, constatnts, splitDetailsOfListResponseLists.get(0).getDetails().get(0).getPartialPaymentDetails().get(0).getRedeemedLoyaltyPrice()));
                holder.couponCodeAmount.setText(appUtils.setMoneyFormat(context, constatnts, splitDetailsOfListResponseLists.get(0).getDetails().get(0).getPartialPaymentDetails().get(0).getCouponPrice()));
            }
            // Totals come directly from the split; unlike the response branch, no partial amount
            // is subtracted from the net amount.
            holder.txtOrderTotal.setText(appUtils.setMoneyFormat(context, constatnts, item.getBillAmount()));
            holder.txtOrderTax.setText(appUtils.setMoneyFormat(context, constatnts, item.getTax()));
            holder.txtOrderBill.setText(appUtils.setMoneyFormat(context, constatnts, item.getNetAmount()));
        }
    }

    @Override
    public int getItemCount() {
        if (splitDetailsOfListResponseLists.size() > 0) {
            return splitDetailsOfListResponseLists.size();
        } else {
            return listByChild.size();
        }
    }

    /**
     * Holds the card's views, looked up once per inflated card so binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCheckNopayByItm;
        RecyclerView childRecyItems;
        Button btnPayByItemChoice;
        TextView txtOrderTotal, serviceChargeAmount, promoCodeAmount;
        TextView txtOrderTax, taxExemptAmount, loyaltyAmount;
        TextView txtOrderBill,deliverySaleAmount,couponCodeAmount;
        LinearLayout linearPaid;
        ImageView imgCheckPaid;
        TextView txtPartialPaidAmount, partTialTXT;

        ViewHolder(View itemView) {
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
            serviceChargeAmount = itemView.findViewById(R.id.service_charge_amount);
            promoCodeAmount = itemView.findViewById(R.id.promocode_amount);
            taxExemptAmount = itemView.findViewById(R.id.tax_exempt_amount);
            loyaltyAmount = itemView.findViewById(R.id.loyalty_amount);
            deliverySaleAmount = itemView.findViewById(R.id.delivery_sale_amount);
            couponCodeAmount = itemView.findViewById(R.id.coupon_code_amount);
        }
    }

    /**
     * Implemented by the host fragment, which receives the row position and the split, split
     * number and transaction identifiers when a pay button is tapped.
     */
    public interface ParentSplit_pay_by_ItemChoice {
        void onParntSplitPayByItemChoiceClick(int pos, int splitId, int splitNo, int transId);
    }
}
