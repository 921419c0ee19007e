/*
 * Fills an end-of-day report's total-sales list, one row per sales entry, from either of two entry
 * types that both expose a name, a count and an amount. onBindViewHolder reads from listItems when
 * it is non-null and falls back to list, while getItemCount checks list first, so row count and
 * row content come from the same source only when exactly one of the two lists is non-null. Each
 * row shows the name, the count and the money-formatted amount. Loyalty, Promo Code, Coupon Code
 * and Refund entries appear in red with a trailing minus, and every other entry appears in the
 * normal text colour with a plus. Rows alternate between white and light grey backgrounds.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.DetailReportResponse.TotalSales;
import com.pelvora.milagro.R;

import java.util.List;

public class EndDayReportTotalSalesAdapters extends RecyclerView.Adapter<EndDayReportTotalSalesAdapters.ViewHolder> {

    /**
     * Holds the activity passed to the constructor, which is used both for money formatting and
     * for resolving colours.
     */
    Context context;
    List<TotalSales.ListItem> list;
    /**
     * Server-report entries; when non-null they take precedence over list in onBindViewHolder.
     */
    List<com.pelvora.milagro.PojoClass.ServerReportResponse.TotalSales.ListItem> listItems;
    AppUtils appUtil;
    Constatnts constatnt;

    public EndDayReportTotalSalesAdapters(FragmentActivity activity, List<TotalSales.ListItem> list, List<com.pelvora.milagro.PojoClass.ServerReportResponse.TotalSales.ListItem> listItems, AppUtils appUtil, Constatnts constatnt) {
        this.context=activity;
        this.list=list;
        this.listItems=listItems;
        this.appUtil=appUtil;
        this.constatnt=constatnt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.enddayreportitemsales, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The percent column is hidden on every bind, so the layout's percent view never shows in
        // this list.
        holder.itemPercent.setVisibility(View.GONE);
        if(listItems!=null){
            // Rows are looked up by position alone, so listItems must be at least as long as the
            // count reported by getItemCount.
            com.pelvora.milagro.PojoClass.ServerReportResponse.TotalSales.ListItem items = listItems.get(position);
            holder.itemName.setText(items.getName());
            holder.itemCount.setText(String.valueOf(items.getCount()));
            // The amount is written first with a minus suffix, and only the fallback branch below
            // overwrites it with a plus, so the four named deductions keep the minus.
            holder.itemAmount.setText(appUtil.setMoneyFormat(context,constatnt,items.getAmount()) + " - ");

            // Name matching ignores case, so "REFUND" and "refund" both take the red branch; any
            // name outside these four, including an unknown one, is shown as a positive sale.
            if(items.getName().equalsIgnoreCase("Loyalty")){
                holder.itemName.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
            } else if(items.getName().equalsIgnoreCase("Promo Code")){
                holder.itemName.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
            } else if(items.getName().equalsIgnoreCase("Coupon Code")){
                holder.itemName.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
            }else if(items.getName().equalsIgnoreCase("Refund")){
                holder.itemName.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
            }else {
                // Every branch sets all three text colours because rows are recycled: without
                // resetting to the normal colour here, a row that once showed a Refund would stay
                // red after being rebound to an ordinary entry.
                holder.itemName.setTextColor(context.getResources().getColor(R.color.settings_text));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.settings_text));
                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.settings_text));
                holder.itemAmount.setText(appUtil.setMoneyFormat(context,constatnt,items.getAmount()) + " + ");
            }
        }else{
            // Same formatting rules as the branch above, applied to the detail-report entry type.
            TotalSales.ListItem items= list.get(position);
            holder.itemName.setText(items.getName());
            holder.itemCount.setText(String.valueOf(items.getCount()));
            holder.itemAmount.setText(appUtil.setMoneyFormat(context,constatnt,items.getAmount()) + " - ");
            if(items.getName().equalsIgnoreCase("Loyalty")){
                holder.itemName.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
            } else if(items.getName().equalsIgnoreCase("Promo Code")){
                holder.itemName.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
            } else if(items.getName().equalsIgnoreCase("Coupon Code")){
                holder.itemName.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
            }else if(items.getName().equalsIgnoreCase("Refund")){
                holder.itemName.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.enddaytotalSalered));
            }else {
                holder.itemName.setTextColor(context.getResources().getColor(R.color.settings_text));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.settings_text));
                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.settings_text));
                holder.itemAmount.setText(appUtil.setMoneyFormat(context,constatnt,items.getAmount()) + " + ");
            }
        }
        // Alternating stripe by adapter position: positions 0, 2, 4 get white and 1, 3, 5 get
        // light grey.
        if(position % 2 == 0){
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.White));
        }else {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.light_gray100));
        }
    }

    @Override
    public int getItemCount() {
        // Prefers list when it is set; if both lists are null, the fallback call on listItems
        // throws a NullPointerException.
        if(list!=null){
            return list.size();
        }else{
            return listItems.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the single enddayreportitemsales layout.
        return super.getItemViewType(position);
    }

    /**
     * Caches the row's views once at creation so binding does not repeat findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName,itemCount,itemAmount,itemPercent;
        LinearLayout linearBackGround;

        private ViewHolder(View itemView) {
            super(itemView);
            itemName=itemView.findViewById(R.id.itemName);
            itemCount=itemView.findViewById(R.id.itemCount);
            itemAmount=itemView.findViewById(R.id.itemAmount);
            itemPercent=itemView.findViewById(R.id.itemPercent);
            linearBackGround=itemView.findViewById(R.id.linearBackGround);
        }
    }
}
