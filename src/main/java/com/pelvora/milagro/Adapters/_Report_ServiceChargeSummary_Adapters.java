/*
 * Lists service charge entries as RecyclerView rows, one per ServiceChargeListItem, in the shared
 * _report_item_sales layout. Each row shows the charge name, its count and its amount through
 * appUtils.setMoneyFormat. The ViewHolder looks up the row's views once, and onBindViewHolder
 * fills them for each position with alternating backgrounds.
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
import com.pelvora.milagro.PojoClass.DetailReportResponse.ServiceChargeItem.ServiceChargeListItem;
import com.pelvora.milagro.R;

import java.util.List;

public class _Report_ServiceChargeSummary_Adapters extends RecyclerView.Adapter<_Report_ServiceChargeSummary_Adapters.ViewHolder> {
    Context context;
    /**
     * Holds the service charge list passed to the constructor, by reference. It must be non-null
     * for getItemCount and onBindViewHolder.
     */
    List<ServiceChargeListItem> closedChecks;
    AppUtils appUtils;
    Constatnts constatnts;
   public _Report_ServiceChargeSummary_Adapters(FragmentActivity activity, List<ServiceChargeListItem> closedCheck, AppUtils appUtil, Constatnts constatnt){
        context=activity;
        closedChecks=closedCheck;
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
        final ServiceChargeListItem item=closedChecks.get(position);
        // Position 0 gets White and position 1 gets light_gray200, and so on by parity. Both
        // branches are required because recycled rows keep their last background.
        if(position%2==0)
        {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.White));
        }
        else
        {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));
        }
        holder.itemName.setText(item.getServiceCharge());
        holder.itemCount.setText(String.valueOf(item.getServiceChargeCount()));
        // The charge amount is passed unparsed to setMoneyFormat, and the returned text is shown.
        holder.itemAmount.setText(appUtils.setMoneyFormat(context,constatnts,item.getServiceChargeAmount()));

    }
    @Override
    public int getItemCount() {

        return closedChecks.size();
    }
    @Override
    public int getItemViewType(int position) {

        // Default view type, so every row uses the single inflated layout.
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
