/*
 * Shows item sales rows from one of two report sources, a DetailReportResponse item list or a
 * ServerReportResponse item list, both rendered into the shared _report_item_sales layout. The
 * detail list wins whenever it is non-null. getItemCount and onBindViewHolder apply the same null
 * test, so the row count and the bound entries come from the same list. Each row shows the name,
 * count, percentage and amount. The amount string is parsed to a double before
 * appUtils.setMoneyFormat renders it.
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
import com.pelvora.milagro.PojoClass.ServerReportResponse.ItemSalesItem;
import com.pelvora.milagro.R;

import java.util.List;

public class _Report_Item_Sales_Adapters extends RecyclerView.Adapter<_Report_Item_Sales_Adapters.ViewHolder> {
    Context context;
    /**
     * ServerReportResponse items, read only when itemSales is null.
     */
    List<ItemSalesItem> closedChecks;
    /**
     * DetailReportResponse items. When this list is non-null, it is the only one shown.
     */
    List< com.pelvora.milagro.PojoClass.DetailReportResponse.ItemSalesItem> itemSales;
    AppUtils appUtils;
    Constatnts constatnts;
   public _Report_Item_Sales_Adapters(FragmentActivity activity, List<ItemSalesItem> closedCheck,List<com.pelvora.milagro.PojoClass.DetailReportResponse.ItemSalesItem> itemSale,AppUtils appUtil,Constatnts constatnt){
        context=activity;
        closedChecks=closedCheck;
        itemSales=itemSale;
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
       // Set on every bind. The other adapters here inflate the same _report_item_sales layout
       // without touching itemPercent, and this adapter is the one that fills it.
       holder.itemPercent.setVisibility(View.VISIBLE);
       if(itemSales!=null)
        {
            final com.pelvora.milagro.PojoClass.DetailReportResponse.ItemSalesItem item=itemSales.get(position);
            holder.itemName.setText(item.getItemName());
            holder.itemCount.setText(String.valueOf(item.getItemCount()));
            // The percentage is shown with "%" appended, so a value of 12.5 displays as "12.5%".
            holder.itemPercent.setText(item.getItemPercentage()+"%");
            // The amount arrives as a string and must parse as a double. A null or non-numeric
            // string makes parseDouble throw, and the bind fails.
            holder.itemAmount.setText(appUtils.setMoneyFormat(context,constatnts,Double.parseDouble(item.getItemAmount())));

        }
        else {
            final ItemSalesItem item=closedChecks.get(position);
            holder.itemName.setText(item.getItemName());
            holder.itemPercent.setText(item.getItemPercentage()+"%");
            holder.itemCount.setText(String.valueOf(item.getItemCount()));
            holder.itemAmount.setText(appUtils.setMoneyFormat(context,constatnts,Double.parseDouble(item.getItemAmount())));
        }

        // Striping runs after the content for both sources: White on even positions, light_gray200
        // on odd ones. A recycled row therefore never keeps an old color.
        if(position%2==0)
        {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.White));
        }
        else
        {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));
        }

    }
    @Override
    public int getItemCount() {

       // Must use the same null test as onBindViewHolder. If both lists are null, this throws.
       if(itemSales!=null)
       return itemSales.size();
       else
        return closedChecks.size();
    }
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemName;
        LinearLayout linearBackGround;
        TextView itemCount;
        TextView itemAmount;
        TextView itemPercent;

        private ViewHolder(View itemView) {
            super(itemView);

            itemName=itemView.findViewById(R.id.itemName);
            linearBackGround=itemView.findViewById(R.id.linearBackGround);
            itemCount=itemView.findViewById(R.id.itemCount);
            itemAmount=itemView.findViewById(R.id.itemAmount);
            itemPercent=itemView.findViewById(R.id.itemPercent);

        }
    }

}
