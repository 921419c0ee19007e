/*
 * Shows a list of split-check responses as expandable header rows, each with its check-split
 * label, a one-based serial, a selectable number badge and a PAID or VOID label. Tapping a header
 * calls SplitHeaderClick, which toggles the nested list and, on expand, builds a new
 * TransactionSplitChildAdapter from either the parsed done split entries or the item details. The
 * row state selectedPosition and expandedPositions is shared between binds and clicks. Binding the
 * row at selectedPosition reports it through splitCallback, and tapping a badge moves the
 * selection and rebinds every row.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.DetailsItem;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.ItemDetailsItem;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;
import com.pelvora.milagro.PojoClass.SplitListDataItem;
import com.pelvora.milagro.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class TransactionSplitAdapter extends RecyclerView.Adapter<TransactionSplitAdapter.ItemListHolder> {
    /**
     * Holds the last toggled position as text, or an empty string after a collapse.
     */
    String strSelectedPosition = "0";
    // Rows the user expanded, expanded again when they are bound anew.
    Set<Integer> expandedPositions = new HashSet<>();
    /**
     * Every row reads its data through getDetails().get(0), so each response needs at least one
     * detail entry or binding throws.
     */
    List<SplitDetailsOfListResponse> splitDetailsOfListResponsesList;
    /**
     * Reset on each expand and handed to the child adapter; stays null when the first detail has
     * no item details.
     */
    List<ItemDetailsItem> itemDetails;
    Context context;
    TransactionOrder transactionOrder;
    TransactionOrder.TransactionSplitCallback splitCallback;
    /**
     * Index of the highlighted number badge; starting at 0 selects the first row and reports it on
     * its first bind.
     */
    int selectedPosition = 0;

    /**
     * Stores the caller's list reference itself, so later changes to that list show up after a
     * notify.
     */
    public TransactionSplitAdapter
            (
                    Context context, List<SplitDetailsOfListResponse> splitDetailsOfListResponsesList,
                    TransactionOrder transactionOrder, TransactionOrder.TransactionSplitCallback splitCallback
            ) {
        this.context = context;
        this.splitDetailsOfListResponsesList = splitDetailsOfListResponsesList;
        this.transactionOrder = transactionOrder;
        this.splitCallback = splitCallback;
    }

    @Override
    public TransactionSplitAdapter.ItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout._split_header_tranord_recyitems_par, parent, false);
        TransactionSplitAdapter.ItemListHolder holder;
        holder = new TransactionSplitAdapter.ItemListHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(TransactionSplitAdapter.ItemListHolder holder, int position) {
        // Joins check number and split number with a hyphen, so check 12 split 3 shows "12-3".
        holder.txtSplitNoItems.setText(splitDetailsOfListResponsesList.get(position).getDetails().get(0).getCheckNo() + "-" + splitDetailsOfListResponsesList.get(position).getDetails().get(0).getSplitNo());
        holder.txtSerialNoItems.setText(String.valueOf(position + 1));


        // Every bind starts the row collapsed, so SplitHeaderClick then expands a hold-selected
        // split or one the user had expanded.
        holder.splitRecyTranOrder.setVisibility(View.GONE);
        holder.imgSplitsPaidTrans.setVisibility(View.GONE);
        holder.imgDishSplit.setColorFilter(context.getResources().getColor(R.color.gray100_splitheader));
        holder.imgPersonSplit.setColorFilter(context.getResources().getColor(R.color.gray100_splitheader));
        holder.imgArrowSplit.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_down_split));
        // Because the nested list was just set to GONE, SplitHeaderClick always takes its expand
        // branch here.
        if (splitDetailsOfListResponsesList.get(position).getSplitIsHoldSelected() == 1 || expandedPositions.contains(position)) {
            SplitHeaderClick(holder, position);
        }

        // The callback fires on every bind of the selected row, so each notifyDataSetChanged
        // reports the selection again.
        if (position == selectedPosition) {
            splitCallback.onClick(position);
            holder.txtSplitItemsNumber.setBackgroundResource(R.drawable._blue_rect);
            holder.txtSplitItemsNumber.setTextColor(Color.WHITE);
        } else {
            holder.txtSplitItemsNumber.setBackgroundResource(R.drawable._white_rect_border);
            holder.txtSplitItemsNumber.setTextColor(Color.BLACK);
        }

        holder.txtSplitItemsNumber.setText(position + 1 + "");

        holder.txtSplitItemsNumber.setOnClickListener(view -> {
            // Reads the holder's current position at click time rather than the bound one, since a
            // recycled holder may now show another index; the full rebind clears the old
            // highlight.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
        });


        // Toggles at the holder's current position, so the toggle follows the row even after items
        // move.
        holder.linearSplitTranheader.setOnClickListener(view -> SplitHeaderClick(holder, holder.getAdapterPosition()));

        // Status 2 shows PAID and statuses 4 and 5 show VOID; any other status must hide the label
        // because a recycled row may still show an earlier one.
        if (splitDetailsOfListResponsesList.get(position).getDetails().get(0).getOrderStatus() == 2) {
            holder.txtSplitPaid.setVisibility(View.VISIBLE);
            holder.txtSplitPaid.setText("PAID");
        } else if (splitDetailsOfListResponsesList.get(position).getDetails().get(0).getOrderStatus() == 4) {
            holder.txtSplitPaid.setVisibility(View.VISIBLE);
            holder.txtSplitPaid.setText("VOID");
        } else if (splitDetailsOfListResponsesList.get(position).getDetails().get(0).getOrderStatus() == 5) {
            holder.txtSplitPaid.setVisibility(View.VISIBLE);
            holder.txtSplitPaid.setText("VOID");
        } else {
            holder.txtSplitPaid.setVisibility(View.GONE);
        }

    }

    /**
     * Uses the nested list's visibility as the toggle state. Collapsing restores the gray icons
     * and down arrow and forgets the position. Expanding records the position, tints the icons,
     * builds the child data and sets a new child adapter each time.
     */
    private void SplitHeaderClick(ItemListHolder holder, int position) {


        Log.e("Split header clicked", " pos " + position);
        if (holder.splitRecyTranOrder.getVisibility() == View.VISIBLE) {
            holder.imgSplitsPaidTrans.setVisibility(View.GONE);
            holder.splitRecyTranOrder.setVisibility(View.GONE);
            strSelectedPosition = "";
            expandedPositions.remove(position);
            holder.imgDishSplit.setColorFilter(context.getResources().getColor(R.color.gray100_splitheader));
            holder.imgPersonSplit.setColorFilter(context.getResources().getColor(R.color.gray100_splitheader));
            holder.imgArrowSplit.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_down_split));

        } else {
            strSelectedPosition = String.valueOf(position);
            expandedPositions.add(position);
            holder.imgDishSplit.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
            holder.imgPersonSplit.setColorFilter(context.getResources().getColor(R.color.colorPrimary));
            holder.splitRecyTranOrder.setVisibility(View.VISIBLE);
            holder.imgArrowSplit.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_up_split));
            List<SplitListDataItem> splitListDataItems = new ArrayList<>();
            // Cleared so an item list from an earlier expanded row is never passed to this row's
            // child adapter.
            itemDetails = null;


            // With no item details, the nested list comes from the JSON item split data instead;
            // for status 4 both lists stay empty and null.
            if (splitDetailsOfListResponsesList.get(position).getDetails().get(0).getItemDetails().size() == 0) {
                Log.e("GOT HERER ", "117");
                if (splitDetailsOfListResponsesList.get(holder.getAdapterPosition()).getDetails().get(0).getOrderStatus() == 4) {
                    Log.e("GOT HERER ", "118");
                } else {
                    // The TypeToken carries the generic List type so Gson builds SplitListDataItem
                    // objects rather than plain maps.
                    splitListDataItems = new Gson().fromJson(splitDetailsOfListResponsesList.get(position).getDetails().get(0).getItemSplitData(), new TypeToken<List<SplitListDataItem>>() {
                    }.getType());
                    // keep only the split entries that are already done
                    for (int i = splitListDataItems.size() - 1; i >= 0; i--) {
                        // Walking from the end means removing index i never shifts an entry not
                        // yet checked; with five entries, removing index 3 leaves 0 to 2 where
                        // they were.
                        if (!splitListDataItems.get(i).isSplitDone()) {
                            splitListDataItems.remove(i);
                        }
                    }
                }
            } else {
                // This is the response's own list object, so the selection flags and the rewrite
                // below change the stored response data.
                itemDetails = splitDetailsOfListResponsesList.get(position).getDetails().get(0).getItemDetails();

                // For a hold-selected split, each item's selection mirrors its own onHold flag: 1
                // selects it, any other value clears it.
                if (splitDetailsOfListResponsesList.get(position).getSplitIsHoldSelected() == 1) {
                    for (int i = 0; i < splitDetailsOfListResponsesList.get(position).getDetails().get(0).getItemDetails().size(); i++) {
                        if (splitDetailsOfListResponsesList.get(position).getDetails().get(0).getItemDetails().get(i).getOnHold() == 1) {
                            splitDetailsOfListResponsesList.get(position).getDetails().get(0).getItemDetails().get(i).setIsSelectedForOnHold(1);
                        } else {
                            splitDetailsOfListResponsesList.get(position).getDetails().get(0).getItemDetails().get(i).setIsSelectedForOnHold(0);
                        }
                    }
                }

                List<ItemDetailsItem> list3 = new ArrayList<>();
                for (int i = 0; i < itemDetails.size(); i++) {
                    if (!list3.contains(itemDetails.get(i)))
                        list3.add(itemDetails.get(i));
                }


                // Removes duplicates by ItemDetailsItem equality and hash code; clear and addAll
                // rewrite the response list in place in set iteration order. On API 24 and later
                // the stream then gives itemDetails a new list, while the response keeps the
                // rewritten one.
                Set<ItemDetailsItem> set = new HashSet<>(itemDetails);
                itemDetails.clear();
                itemDetails.addAll(set);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    itemDetails = itemDetails.stream().distinct().collect(Collectors.toList());
                }

            }


            // Only one of splitListDataItems and itemDetails carries data, depending on the branch
            // taken above; the label passed matches the header's check-split text.
            TransactionSplitChildAdapter transactionSplitChildAdapter = new TransactionSplitChildAdapter(context,
                    splitListDataItems, transactionOrder, splitDetailsOfListResponsesList.get(position).getDetails().get(0).getTransactionId(),
                    splitDetailsOfListResponsesList.get(position).getDetails().get(0).getCheckNo() + "-"
                            + splitDetailsOfListResponsesList.get(position).getDetails().get(0).getSplitNo(),
                    itemDetails,
                    splitDetailsOfListResponsesList.get(position).getSplitId(), holder.getAdapterPosition(),
                    splitDetailsOfListResponsesList.get(position).getDetails().get(0).getOrderStatus());


            // Each expand builds a fresh layout manager along with the fresh child adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.splitRecyTranOrder.setLayoutManager(layoutManager);
            holder.splitRecyTranOrder.setAdapter(transactionSplitChildAdapter);
            // Status 2 shows the paid image; statuses 4 and 5 both show the cancelled image,
            // matching the VOID label in the header.
            if (splitDetailsOfListResponsesList.get(position).getDetails().get(0).getOrderStatus() == 2) {
                holder.imgSplitsPaidTrans.setVisibility(View.VISIBLE);
                holder.imgSplitsPaidTrans.setImageResource(R.drawable.ic_paid);
            } else if (splitDetailsOfListResponsesList.get(position).getDetails().get(0).getOrderStatus() == 4) {
                holder.imgSplitsPaidTrans.setVisibility(View.VISIBLE);
                holder.imgSplitsPaidTrans.setImageResource(R.drawable.cancelled);
            } else if (splitDetailsOfListResponsesList.get(position).getDetails().get(0).getOrderStatus() == 5) {
                holder.imgSplitsPaidTrans.setVisibility(View.VISIBLE);
                holder.imgSplitsPaidTrans.setImageResource(R.drawable.cancelled);
            } else {
                // Other statuses hide the image so a recycled row drops an earlier badge.
                holder.imgSplitsPaidTrans.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One header row per response entry.
        return splitDetailsOfListResponsesList.size();
    }

    // Provide a reference to the views for each data item
// Complex data items may need more than one view per item, and
// you provide access to all the views for a data item in a view holder
    public static class ItemListHolder extends RecyclerView.ViewHolder {
        /**
         * The paid image and nested list are toggled by SplitHeaderClick; the person and dish
         * icons are tinted to show whether the row is expanded.
         */
        ImageView imgArrowSplit, imgSplitsPaidTrans, imgPersonSplit, imgDishSplit;
        TextView txtSerialNoItems, txtSplitNoItems;
        RecyclerView splitRecyTranOrder;
        LinearLayout linearSplitTranheader;
        TextView txtSplitPaid, txtSplitItemsNumber;

        /**
         * Looks each view up once per holder, so binds reuse these references instead of searching
         * the layout again.
         */
        public ItemListHolder(View v) {
            super(v);
            imgArrowSplit = v.findViewById(R.id.imgArrowSplit);
            imgSplitsPaidTrans = v.findViewById(R.id.imgSplitsPaidTrans);
            imgPersonSplit = v.findViewById(R.id.imgPersonSplit);
            imgDishSplit = v.findViewById(R.id.imgDishSplit);
            txtSerialNoItems = v.findViewById(R.id.txtSerialNoItems);
            txtSplitNoItems = v.findViewById(R.id.txtSplitNoItems);
            splitRecyTranOrder = v.findViewById(R.id.splitRecyTranOrder);
            linearSplitTranheader = v.findViewById(R.id.linearSplitTranheader);
            txtSplitPaid = v.findViewById(R.id.txtSplitPaid);
            txtSplitPaid = v.findViewById(R.id.txtSplitPaid);
            // The number badge is the view with id txtSplitAmnt_recyItems.
            txtSplitItemsNumber = v.findViewById(R.id.txtSplitAmnt_recyItems);

        }
    }


}
