/*
 * Binds a list of order records to transaction rows in a RecyclerView. Each row is coloured by its
 * order status and shows the check number, table, customer, amount and local time. Two list fields
 * work together: transactionListfilter holds every loaded record, transactionList holds what is on
 * screen, and both start as the same list passed to the constructor. The Filter from getFilter
 * reads status, tip and search settings from static fields of Transaction_Fragment, builds a
 * subset of transactionListfilter and swaps it in as transactionList. Row taps and empty filter
 * results are reported back to the fragment through TransactionDataClick.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Transaction_Fragment;
import com.pelvora.milagro.PojoClass.ResponseBody.Datum;
import com.pelvora.milagro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Transaction_adapter extends RecyclerView.Adapter<Transaction_adapter.ItemListHolder>  implements Filterable {
    /**
     * Rows currently shown. publishResults replaces this list with each filter result, and
     * getItemCount and onBindViewHolder read only this list.
     */
    List<Datum> transactionList = new ArrayList<>();
    /**
     * Full set of loaded records. Every filter pass starts from this list, and addNewItems appends
     * to it.
     */
    List<Datum> transactionListfilter = new ArrayList<>();
    TransactionDataClick transactionDataClick;
    Context context;
    /**
     * Scratch value shared across binds: it holds the raw order date and then the formatted time
     * for the row being bound.
     */
    String strorderDate="";

    /**
     * The fragment is stored as the TransactionDataClick listener, so Transaction_Fragment has to
     * implement that interface.
     */
    public Transaction_adapter(Context context,List<Datum> transactionList,Transaction_Fragment transactionFragment) {
        this.context = context;
        this.transactionList = transactionList;
        // Both fields point to the one list passed in, so until a filter publishes a different
        // list, items appended by addNewItems also appear in transactionList.
        this.transactionListfilter = transactionList;
        transactionDataClick = transactionFragment;
        appUtils = new AppUtils();
        constatnts = new Constatnts();

    }

    /**
     * Preference and money-format helpers, created once per adapter and used on every bind.
     */
    private AppUtils appUtils;
    private Constatnts constatnts;

    @Override
    public ItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_adapter, parent, false);
        return new ItemListHolder(view);
    }
    @Override
    public void onBindViewHolder(final ItemListHolder holder, int position) {
        try {
            // Placeholder and error image shown while Glide loads the status icon.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.manicourse);
            options.error(R.drawable.manicourse);

            // The tip marker is visible for any tip above zero and INVISIBLE otherwise, so it
            // keeps its layout space either way.
            if (transactionList.get(position).getTipAmount()>0.0) {
                holder.addTip.setVisibility(View.VISIBLE);
            }else {
                holder.addTip.setVisibility(View.INVISIBLE);

            }

            // Statuses 1, 9 and 3 share the pending style: pending icon, yellow card and line, and
            // bold dark text. Status 2 is complete and green, and 4, 5 and 6 get the cancel icon
            // on red. Any other status sets none of these, so the row keeps what its layout gave
            // it.
            if (transactionList.get(position).getOrderStatus() == 1) {
                Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.pending).into(holder.transaction_status_img);
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.light_yellow));
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.light_yellow));
                holder.orderno_tv.setTypeface(holder.orderno_tv.getTypeface(), Typeface.BOLD);
                holder.orderno_tv.setTextColor(context.getResources().getColor(R.color.black_blue));
                holder.customerName_tv.setTextColor(context.getResources().getColor(R.color.black_blue));
                holder.customerName_tv.setTypeface(holder.orderno_tv.getTypeface(), Typeface.BOLD);
                holder.amount_tv.setTextColor(context.getResources().getColor(R.color.black_blue));
                holder.amount_tv.setTypeface(holder.orderno_tv.getTypeface(), Typeface.BOLD);
            }else if (transactionList.get(position).getOrderStatus() == 9) {
                Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.pending).into(holder.transaction_status_img);
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.light_yellow));
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.light_yellow));
                holder.orderno_tv.setTypeface(holder.orderno_tv.getTypeface(), Typeface.BOLD);
                holder.orderno_tv.setTextColor(context.getResources().getColor(R.color.black_blue));
                holder.customerName_tv.setTextColor(context.getResources().getColor(R.color.black_blue));
                holder.customerName_tv.setTypeface(holder.orderno_tv.getTypeface(), Typeface.BOLD);
                holder.amount_tv.setTextColor(context.getResources().getColor(R.color.black_blue));
                holder.amount_tv.setTypeface(holder.orderno_tv.getTypeface(), Typeface.BOLD);
            } else if (transactionList.get(position).getOrderStatus() == 2) {
                Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.complete).into(holder.transaction_status_img);
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.light_greenn));
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.light_greenn));

                // For a completed order with a tip, the tip image replaces the status image;
                // without a tip, the status image is shown.
                if (transactionList.get(position).getTipAmount()>0.0) {
                    holder.transaction_tip_img.setVisibility(View.VISIBLE);
                    holder.transaction_status_img.setVisibility(View.GONE);
                }else {
                    holder.transaction_tip_img.setVisibility(View.GONE);
                    holder.transaction_status_img.setVisibility(View.VISIBLE);

                }


            } else if (transactionList.get(position).getOrderStatus() == 3) {
                Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.pending).into(holder.transaction_status_img);
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.light_yellow));
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.light_yellow));
                holder.orderno_tv.setTypeface(holder.orderno_tv.getTypeface(), Typeface.BOLD);
                holder.orderno_tv.setTextColor(context.getResources().getColor(R.color.black_blue));
                holder.customerName_tv.setTextColor(context.getResources().getColor(R.color.black_blue));
                holder.customerName_tv.setTypeface(holder.orderno_tv.getTypeface(), Typeface.BOLD);
                holder.amount_tv.setTextColor(context.getResources().getColor(R.color.black_blue));
                holder.amount_tv.setTypeface(holder.orderno_tv.getTypeface(), Typeface.BOLD);
            } else if (transactionList.get(position).getOrderStatus() == 4) {
                Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.order_cancel).into(holder.transaction_status_img);
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.light_red));
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.light_red));
            } else if (transactionList.get(position).getOrderStatus() == 5){
                Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.order_cancel).into(holder.transaction_status_img);
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.light_red));
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.light_red));
            }else if (transactionList.get(position).getOrderStatus() == 6){
                Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.order_cancel).into(holder.transaction_status_img);
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.light_red));
                holder.view.setBackgroundColor(context.getResources().getColor(R.color.light_red));
            }

            // A missing or empty check number is shown as 0000.
            if (!TextUtils.isEmpty(transactionList.get(position).getCheckNo())) {
                holder.orderno_tv.setText(transactionList.get(position).getCheckNo());
            }else {
                holder.orderno_tv.setText("0000");
            }

            // The service type saved in preferences decides the table column. For tableService and
            // quickService the record's table number is shown, or ---- when it is empty; for any
            // other value ---- is shown.
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("tableService")) {
                if (transactionList.get(position).getTableNo().equalsIgnoreCase("")) {
                    holder.tv_table_no.setText("----");
                } else {
                    holder.tv_table_no.setText(transactionList.get(position).getTableNo());
                }
            } else if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.ServiceType).contentEquals("quickService")) {
                if (transactionList.get(position).getTableNo().equalsIgnoreCase("")) {
                    holder.tv_table_no.setText("----");
                } else {
                    holder.tv_table_no.setText(transactionList.get(position).getTableNo());
                }
            }
            else {
                holder.tv_table_no.setText("----");
            }

            // Only the exact string null null is replaced by Guest; any other name, including an
            // empty one, is shown as is.
            if (transactionList.get(position).getCustomerName().contentEquals("null null"))
                holder.customerName_tv.setText("Guest");
            else
                holder.customerName_tv.setText(transactionList.get(position).getCustomerName());


            // The net amount is a string parsed to double; when getIsDeliverySalesApplied is
            // non-zero, the delivery sales price is shown instead. Status 6 gets a leading minus,
            // so a net amount of 12.5 shows as - followed by the formatted 12.5. Status 5 and all
            // other statuses show the plain amount.
            if (!TextUtils.isEmpty(String.valueOf(transactionList.get(position).getBillAmount()))) {
                // Written first for every row, then overwritten below by the status-specific text.
                holder.amount_tv.setText(appUtils.setMoneyFormat(context,constatnts,Double.parseDouble(transactionList.get(position).getNetAmount())));
                if(transactionList.get(position).getOrderStatus()==5)
                {
                    if(transactionList.get(position).getIsDeliverySalesApplied()==0)
                    {
                        holder.amount_tv.setText(appUtils.setMoneyFormat(context,constatnts,Double.parseDouble(transactionList.get(position).getNetAmount())));
                    }
                    else
                    {
                        holder.amount_tv.setText(appUtils.setMoneyFormat(context,constatnts,transactionList.get(position).getDeliverySalesPrice()));
                    }
                }
                else if(transactionList.get(position).getOrderStatus()==6)
                {
                    // Refunded orders are shown as a negative amount
                    if(transactionList.get(position).getIsDeliverySalesApplied()==0)
                    {
                        holder.amount_tv.setText("- " + appUtils.setMoneyFormat(context,constatnts,Double.parseDouble(transactionList.get(position).getNetAmount())));
                    }
                    else
                    {
                        holder.amount_tv.setText("- " + appUtils.setMoneyFormat(context,constatnts,transactionList.get(position).getDeliverySalesPrice()));
                    }
                }
                else {

                    if(transactionList.get(position).getIsDeliverySalesApplied()==0)
                    {
                        holder.amount_tv.setText(appUtils.setMoneyFormat(context,constatnts,Double.parseDouble(transactionList.get(position).getNetAmount())));
                    }
                    else
                    {
                        holder.amount_tv.setText(appUtils.setMoneyFormat(context,constatnts,transactionList.get(position).getDeliverySalesPrice()));

                    }
                }
            } else {
                holder.amount_tv.setText(appUtils.setMoneyFormat(context,constatnts,0.0));
            }

            // An empty or missing order date clears the time text, so a reused row does not keep
            // an earlier time.
            if (!TextUtils.isEmpty(transactionList.get(position).getOrderDate())) {
                strorderDate = transactionList.get(position).getOrderDate();
                // The trailing 'Z' marks UTC, so the time is read in UTC and shown in the device's
                // time zone. For example, "...T14:05:00.000Z" shows as "2:05 PM" on a UTC device.
                SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.getDefault());
                originalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                // h:mm a gives a 12-hour time without a leading zero, such as 9:05 AM.
                SimpleDateFormat targetFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());

                // If parsing fails, the raw date string stays in strorderDate and is shown
                // unchanged.
                try {
                    strorderDate = targetFormat.format(originalFormat.parse(strorderDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                holder.time_tv.setText(strorderDate);
            } else {
                holder.time_tv.setText("");
            }
            // The record is looked up by the holder's position at tap time, not at bind time. The
            // fragment receives the id as a string plus the table, capacity and floor map ids.
            holder.transaction_detail_linear.setOnClickListener(v -> {
                transactionDataClick.onTransactionDataClick(String.valueOf(transactionList.get(holder.getAdapterPosition()).getId()),transactionList.get(holder.getAdapterPosition()).getTableId(),
                        transactionList.get(holder.getAdapterPosition()).getCapacity(),transactionList.get(holder.getAdapterPosition()).getFloormapId());
            });
        }catch (Exception e)
        {

        }

    }

    @Override
    public int getItemCount() {
        // Counts only the filtered list, so records hidden by the filter produce no rows.
        return transactionList.size();
    }

    private void addItem(Datum user) {
        transactionList.add(user);
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once by id; line_view is stored in the field view and is coloured
     * together with the card.
     */
    class ItemListHolder extends RecyclerView.ViewHolder {
        TextView tv_table_no, orderno_tv, customerName_tv, amount_tv, time_tv, date_tv, month_tv,locationname;
        ImageView transaction_status_img,transaction_tip_img,addTip, food_image1, food_image2;
        CardView transaction_date_cardview,cardView;
        RelativeLayout transaction_detail_linear,time_relative;
        View view;
        public ItemListHolder(View view) {
            super(view);
            transaction_detail_linear = (RelativeLayout) view.findViewById(R.id.transaction_detail_linear);
            time_relative = (RelativeLayout) view.findViewById(R.id.time_relative);
            transaction_date_cardview = (CardView) view.findViewById(R.id.transaction_date_cardview);
            transaction_status_img = (ImageView) view.findViewById(R.id.transaction_status_img);
            addTip = (ImageView) view.findViewById(R.id.addTip);
            orderno_tv = (TextView) view.findViewById(R.id.orderno_tv);
            customerName_tv = (TextView) view.findViewById(R.id.customerName_tv);
            amount_tv = (TextView) view.findViewById(R.id.amount_tv);
            time_tv = (TextView) view.findViewById(R.id.time_tv);
            tv_table_no = (TextView) view.findViewById(R.id.tv_table_no);
            food_image1 = (ImageView) view.findViewById(R.id.food_image1);
            food_image2 = (ImageView) view.findViewById(R.id.food_image2);
            transaction_tip_img = (ImageView) view.findViewById(R.id.transaction_tip_img);
            date_tv= (TextView) view.findViewById(R.id.date_tv);
            month_tv = (TextView) view.findViewById(R.id.month_tv);
            locationname = (TextView) view.findViewById(R.id.locationname);
            cardView = (CardView) view.findViewById(R.id.cardView);
            this.view = view.findViewById(R.id.line_view);

        }


    }
    /**
     * Returns the position as the view type, so each position has its own type and a holder is
     * reused only for the same position. onCreateViewHolder ignores the type and inflates the same
     * layout for all positions.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }



    /**
     * Implemented by Transaction_Fragment: the first method receives row taps, and the second is
     * called when a filter pass finds nothing.
     */
    public interface TransactionDataClick {
        void onTransactionDataClick(String id,Integer tableId,Integer capacity, Integer floorMapId);
        void onTransactionFilterResult();

    }


    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Datum> filteredList = new ArrayList<>();

                if (charString.isEmpty()) {
                    // No search text: filter by checked statuses and, optionally, by tip
                    if((Transaction_Fragment.checkedStatusList.isEmpty())) {
                        // With no statuses checked, the result is the master list object itself,
                        // not a copy, so publishing it makes transactionList and
                        // transactionListfilter the same list again.
                        filteredList = transactionListfilter;
                    }else {
                        for (Datum row : transactionListfilter) {
                            if(Transaction_Fragment.checkedStatusList.contains(row.getOrderStatus())){
                                filteredList.add(row);
                            }
                        }
                    }
                    // The tip switch narrows whichever list came before it to rows with a tip
                    // above zero. Example: checked statuses [2], tip on, and rows (status 2, tip
                    // 0), (status 2, tip 1.5), (status 4, tip 3) leave only the second row.
                    if (Transaction_Fragment.tipStatus) {
                        List<Datum> filteredList1 = new ArrayList<>();
                        for (Datum row : filteredList) {
                            if(row.getTipAmount()>0.0){
                                filteredList1.add(row);
                            }
                        }
                        filteredList = filteredList1;

                    }

                } else {
                    // Search text is matched against the field selected in the fragment
                    for (Datum row : transactionListfilter) {
                        // Search text is matched as a case-insensitive substring against the field
                        // named by Selectedfiled; a row without that field never matches. Matches
                        // are still limited by checkedStatusList when that list has entries. Any
                        // other Selectedfiled value matches nothing.
                        if(Transaction_Fragment.Selectedfiled.contentEquals("Check No")) {

                            if (row.getCheckNo() != null && row.getCheckNo().toLowerCase().contains(charString.toLowerCase())) {

                                if((Transaction_Fragment.checkedStatusList.isEmpty())){
                                    filteredList.add(row);
                                }
                                else if(Transaction_Fragment.checkedStatusList.contains(row.getOrderStatus())){
                                    filteredList.add(row);
                                }

                                }
                            }
                        else if(Transaction_Fragment.Selectedfiled.contentEquals("Customer Name")) {

                                if (row.getCustomerName() != null && row.getCustomerName().toLowerCase().contains(charString.toLowerCase())) {

                                    if((Transaction_Fragment.checkedStatusList.isEmpty())){
                                        filteredList.add(row);
                                    }
                                    else if(Transaction_Fragment.checkedStatusList.contains(row.getOrderStatus())){
                                        filteredList.add(row);
                                    }

                                }

                        }
                        else if(Transaction_Fragment.Selectedfiled.contentEquals("Server Name")) {

                            if (row.getServerName()!=null)
                            {
                                if (row.getServerName()!=null)
                                {
                                    if (row.getServerName().toLowerCase().contains(charString.toLowerCase())) {

                                        if((Transaction_Fragment.checkedStatusList.isEmpty())){
                                            filteredList.add(row);
                                        }
                                        else if(Transaction_Fragment.checkedStatusList.contains(row.getOrderStatus())){
                                            filteredList.add(row);
                                        }

                                    }
                                }

                            }
                        }


                        }


                    }

                // An empty result is reported to the fragment from this worker thread, before the
                // results are published.
                if (filteredList.size()==0){
                    transactionDataClick.onTransactionFilterResult();
                }



                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                try {
                // Swaps in the result list and redraws every row, so getItemCount then reports the
                // filtered size.
                transactionList = (List<Datum>) filterResults.values;
                notifyDataSetChanged();
                } catch (NullPointerException e) {
                }
            }
        };
    }

    /**
     * Appends incoming records whose id is not already in transactionListfilter, comparing ids
     * with ==. Only the master list is checked, so two incoming records that share a new id are
     * both added. The shown list picks them up directly only while it is still the same list
     * object; otherwise they appear after the next filter run.
     */
    public void addNewItems(List<Datum> newitemlist) {
        boolean record = false;
        List<Datum> newitems = new ArrayList<>();
        for (Datum newtransaction : newitemlist) {

            // Skip transactions already present in the unfiltered list
            record = false;
            for (Datum oldtransactionList : transactionListfilter) {
                if (oldtransactionList.getId() == newtransaction.getId()) {
                    record = true;
                    break;
                }
            }
            if (record == false) {
                newitems.add(newtransaction);
            }

        }

        // New items are collected first and added in one step after the scan, so the scan never
        // walks a list that is being changed.
        transactionListfilter.addAll(newitems);
        notifyDataSetChanged();
    }

}
