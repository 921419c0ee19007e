/*
 * Shows loyalty point totals as RecyclerView rows, one per TotalLoyaltyPointItem, using the shared
 * _report_item_sales layout. Every row carries the fixed label "Loyalty Point", the item's total
 * count and its loyalty point value passed through appUtils.setMoneyFormat. The ViewHolder caches
 * the row's views once, and onBindViewHolder refills them for each position with alternating
 * backgrounds.
 */
package com.pelvora.milagro.Adapters;

import android.annotation.SuppressLint;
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
import com.pelvora.milagro.PojoClass.DetailReportResponse.TotalLoyaltyPointItem;
import com.pelvora.milagro.R;

import java.util.List;

public class _Report_LoyaltySummary_Adapters extends RecyclerView.Adapter<_Report_LoyaltySummary_Adapters.ViewHolder> {
    Context context;
    /**
     * The totalLoyaltyPoint list from the constructor, held by reference. It must be non-null for
     * getItemCount.
     */
    List<TotalLoyaltyPointItem> closedChecks;
    AppUtils appUtils;
    Constatnts constatnts;
   public _Report_LoyaltySummary_Adapters(FragmentActivity activity, List<TotalLoyaltyPointItem> totalLoyaltyPoint,AppUtils appUtil,Constatnts constatnt){
        context=activity;
        closedChecks=totalLoyaltyPoint;
        appUtils=appUtil;
        constatnts=constatnt;
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout._report_item_sales,parent,false);

        return  new ViewHolder(view);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TotalLoyaltyPointItem item=closedChecks.get(position);
        // Position 0 gets White, 1 gets light_gray200 and 2 gets White again. Both branches are
        // needed because a recycled row keeps its last background.
        if(position%2==0)
        {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.White));
        }
        else
        {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));
        }
        // The label does not come from the item, so several entries all read "Loyalty Point" and
        // differ only in count and value.
        holder.itemName.setText("Loyalty Point");
        holder.itemCount.setText(String.valueOf(item.getTotalCount()));

        // The loyalty point value goes through the same setMoneyFormat call as the sales amounts,
        // using the context and constatnts from construction.
        holder.itemAmount.setText(appUtils.setMoneyFormat(context,constatnts,item.getLoyaltyPoint()));


    }
    @Override
    public int getItemCount() {

        return closedChecks.size();
    }
    @Override
    public int getItemViewType(int position) {

        // Default view type, so one holder kind serves every row.
        return super.getItemViewType(position);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        LinearLayout linearBackGround;
        TextView itemCount;
        TextView itemAmount;

        private ViewHolder(View itemView) {
            super(itemView);
            itemName=itemView.findViewById(R.id.itemName);
            linearBackGround=itemView.findViewById(R.id.linearBackGround);
            itemCount=itemView.findViewById(R.id.itemCount);
            itemAmount=itemView.findViewById(R.id.itemAmount);
        }
    }

}
