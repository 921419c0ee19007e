/*
 * Shows category sales rows with a name, percentage, count and formatted amount, in alternating
 * colours. It can be built from either of two response types. When the DetailReportResponse list
 * is non-null it is used for both binding and counting; otherwise the ServerReportResponse list
 * is. The two branches fill the same four fields in the same way.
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
import com.pelvora.milagro.PojoClass.ServerReportResponse.CategorySalesItem;
import com.pelvora.milagro.R;

import java.util.List;

public class _Report_Category_Sales_Adapters extends RecyclerView.Adapter<_Report_Category_Sales_Adapters.ViewHolder> {
    Context context;
    List<CategorySalesItem> closedChecks;
    List<com.pelvora.milagro.PojoClass.DetailReportResponse.CategorySalesItem> categorySales ;
    AppUtils appUtil;
    Constatnts constatnt;
    /**
     * Pass null as categorySales to have closedChecks shown instead.
     */
    public _Report_Category_Sales_Adapters(FragmentActivity activity, List<CategorySalesItem> closedCheck,List<com.pelvora.milagro.PojoClass.DetailReportResponse.CategorySalesItem> categorySales, AppUtils appUtils, Constatnts constatnts) {
        this.context = activity;
        this.closedChecks = closedCheck;
        this.categorySales=categorySales;
        this.appUtil=appUtils;
        this.constatnt=constatnts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._report_item_sales, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The percentage view is made visible on every bind, so a recycled row shows it whatever
        // state it was left in.
        holder.itemPercent.setVisibility(View.VISIBLE);
        if(categorySales!=null)
        {
            com.pelvora.milagro.PojoClass.DetailReportResponse.CategorySalesItem categorySalesItem = categorySales.get(position);


            holder.itemName.setText(categorySalesItem.getCategoryName());
            holder.itemPercent.setText(categorySalesItem.getCategoryPercentage() + "%");
            holder.itemCount.setText(String.valueOf(categorySalesItem.getCategoryCount()));
            // The category amount is a String and is parsed before formatting; a non-numeric value
            // throws NumberFormatException.
            holder.itemAmount.setText(appUtil.setMoneyFormat(context,constatnt,Double.parseDouble(categorySalesItem.getCategoryAmount()) ));

        }else
        {
            final CategorySalesItem categorySalesItem = closedChecks.get(position);
            holder.itemName.setText(categorySalesItem.getCategoryName());
            holder.itemPercent.setText(categorySalesItem.getCategoryPercentage() + "%");
            holder.itemCount.setText(String.valueOf(categorySalesItem.getCategoryCount()));
            holder.itemAmount.setText(appUtil.setMoneyFormat(context,constatnt,Double.parseDouble(categorySalesItem.getCategoryAmount()) ));
        }


        // Even rows are white and odd rows light gray, set in both cases because holders are
        // reused.
        if(position %2 ==0)
        {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.White));
        }else
        {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));
        }

    }

    @Override
    public int getItemCount() {

        // The choice is based on null, not on emptiness. An empty but non-null detail list gives
        // zero rows even when closedChecks has entries, which matches the list onBindViewHolder
        // reads.
        if(categorySales!=null)
        {
            return categorySales.size();
        }else
        {
            return closedChecks.size();
        }

    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName, itemCount, itemAmount, itemPercent;
        LinearLayout linearBackGround;

        private ViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.itemName);
            itemCount = itemView.findViewById(R.id.itemCount);
            itemAmount = itemView.findViewById(R.id.itemAmount);
            itemPercent = itemView.findViewById(R.id.itemPercent);
            linearBackGround=itemView.findViewById(R.id.linearBackGround);
        }
    }
}
