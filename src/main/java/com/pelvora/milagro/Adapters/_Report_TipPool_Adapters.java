/*
 * Binds a list of tip pool entries into rows of the sales report row layout, one row per entry,
 * showing a name, a tip count and a money amount. The constructor keeps the caller's list,
 * formatter and constants. The ViewHolder caches the row's views once per inflated row, and
 * onBindViewHolder fills them for the entry at each position. The row count follows the stored
 * list's size, so the list must not change without a notify call.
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
import com.pelvora.milagro.PojoClass.DetailReportResponse.TipPoolItem;
import com.pelvora.milagro.R;

import java.util.List;

public class _Report_TipPool_Adapters extends RecyclerView.Adapter<_Report_TipPool_Adapters.ViewHolder> {
    Context context;
    /**
     * Holds tip pool entries and is the caller's list object itself, not a copy.
     */
    List<TipPoolItem.TipPoolListItem> closedChecks;
    AppUtils appUtils;
    Constatnts constatnts;

    public _Report_TipPool_Adapters(FragmentActivity activity, List<TipPoolItem.TipPoolListItem> tipPool, AppUtils appUtil, Constatnts constatnt) {
        context = activity;
        closedChecks = tipPool;
        appUtils = appUtil;
        constatnts = constatnt;
    }

    @Override
    public _Report_TipPool_Adapters.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._report_item_sales, parent, false);
        return new _Report_TipPool_Adapters.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final _Report_TipPool_Adapters.ViewHolder holder, final int position) {

        final TipPoolItem.TipPoolListItem item = closedChecks.get(position);


        holder.itemName.setText(item.getFullName());
        // The count column shows the entry's total tip count as text.
        holder.itemCount.setText(String.valueOf(item.getTotalTipCount()));

        // Only a non-null total tip string is parsed and formatted, so "12.50" becomes 12.5 before
        // formatting; parseDouble throws NumberFormatException on text that is not a number.
        if(item.getTotalTip() != null){
            holder.itemAmount.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(item.getTotalTip())));
        }

        // Rows alternate by position: even indexes such as 0 and 2 are white, odd ones such as 3
        // are light gray.
        if (position % 2 == 0) {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.White));
        } else {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));
        }

    }

    @Override
    public int getItemCount() {
        return closedChecks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the base value keeps every row on a single view type and layout.
        return super.getItemViewType(position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        TextView itemName, itemCount, itemAmount;
        LinearLayout linearBackGround;

        private ViewHolder(View itemView) {
            super(itemView);
            itemName = (TextView) itemView.findViewById(R.id.itemName);
            linearBackGround = (LinearLayout) itemView.findViewById(R.id.linearBackGround);
            itemCount = (TextView) itemView.findViewById(R.id.itemCount);
            itemAmount = (TextView) itemView.findViewById(R.id.itemAmount);
        }
    }
}
