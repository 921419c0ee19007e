/*
 * Shows payment method totals from one of two report sources, DetailReportResponse payment items
 * or ServerReportResponse payment items, in the shared _report_item_sales layout. The detail list,
 * stored in closedChecks, takes precedence whenever it is non-null. getItemCount and
 * onBindViewHolder use the same null test, so the count and the rows match. Each row shows the
 * method name, its count and its amount through appUtils.setMoneyFormat. The two sources differ
 * only in whether the amount arrives as a string or is passed straight through.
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
import com.pelvora.milagro.PojoClass.DetailReportResponse.PaymentMethodsItem;
import com.pelvora.milagro.R;

import java.util.List;

public class _Report_PaymentSummary_Adapters extends RecyclerView.Adapter<_Report_PaymentSummary_Adapters.ViewHolder> {
    Context context;
    /**
     * DetailReportResponse items. When non-null, only this list is shown.
     */
    List<PaymentMethodsItem> closedChecks;
    /**
     * ServerReportResponse items, read only when closedChecks is null.
     */
    List<com.pelvora.milagro.PojoClass.ServerReportResponse.PaymentMethodsItem> paymentMethodsItemList;
    AppUtils appUtils;
    Constatnts constatnts;
   public _Report_PaymentSummary_Adapters(FragmentActivity activity, List<PaymentMethodsItem> closedCheck,List<com.pelvora.milagro.PojoClass.ServerReportResponse.PaymentMethodsItem> paymentMethods,AppUtils appUtils,Constatnts constatnts){
        context=activity;
        closedChecks=closedCheck;
        this.appUtils=appUtils;
        this.constatnts=constatnts;
        this.paymentMethodsItemList=paymentMethods;
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout._report_item_sales,parent,false);

        return  new ViewHolder(view);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


       // The striping is repeated inside each branch, so any change to the row colors has to be
       // made in both.
       if(closedChecks!=null)
       {

           final PaymentMethodsItem item=closedChecks.get(position);
           if(position%2==0)
           {
               holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.White));
           }
           else
           {
               holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));
           }
           holder.itemName.setText(item.getName());
           holder.itemCount.setText(String.valueOf(item.getCount()));
           // Detail amounts are strings and must parse as doubles. A null or non-numeric value
           // makes parseDouble throw during binding.
           holder.itemAmount.setText(appUtils.setMoneyFormat(context,constatnts,Double.parseDouble(item.getAmount())));

       }
       else{
           final com.pelvora.milagro.PojoClass.ServerReportResponse.PaymentMethodsItem item=paymentMethodsItemList.get(position);
           if(position%2==0)
           {
               holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.White));
           }
           else
           {
               holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));
           }
           holder.itemName.setText(item.getName());
           holder.itemCount.setText(String.valueOf(item.getCount()));
           // Server amounts are handed to setMoneyFormat as returned, without parsing.
           holder.itemAmount.setText(appUtils.setMoneyFormat(context,constatnts,item.getAmount()));

       }


    }
    @Override
    public int getItemCount() {

       // At least one of the two lists must be non-null, or this throws before any row is bound.
       if(closedChecks!=null)
       return closedChecks.size();

       else
        return paymentMethodsItemList.size();
    }
    @Override
    public int getItemViewType(int position) {

        // Default view type, shared by rows from both sources.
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
