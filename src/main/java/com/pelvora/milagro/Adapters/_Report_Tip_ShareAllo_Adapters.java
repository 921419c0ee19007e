/*
 * Binds tip share allocations into rows of the sales report row layout, showing each share's name,
 * percent and formatted amount. The constructor keeps the caller's list, formatter and constants.
 * The ViewHolder caches the row's four views, and onBindViewHolder fills them for the entry at
 * each position. Rows alternate white and light gray by position.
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
import com.pelvora.milagro.PojoClass.ServerReportResponse.TipShareItem;
import com.pelvora.milagro.R;

import java.util.List;

public class _Report_Tip_ShareAllo_Adapters extends RecyclerView.Adapter<_Report_Tip_ShareAllo_Adapters.ViewHolder> {
    Context context;
    /**
     * Holds tip share items and refers to the caller's list, so its size sets the row count.
     */
    List<TipShareItem> closedChecks;
    AppUtils appUtils;
    Constatnts constatnts;

    public _Report_Tip_ShareAllo_Adapters(FragmentActivity activity, List<TipShareItem> closedCheck, AppUtils appUtils, Constatnts constatnts) {
        context = activity;
        closedChecks = closedCheck;
        this.appUtils = appUtils;
        this.constatnts = constatnts;
    }

    @Override
    public _Report_Tip_ShareAllo_Adapters.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._report_item_sales, parent, false);
        return new _Report_Tip_ShareAllo_Adapters.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final _Report_Tip_ShareAllo_Adapters.ViewHolder holder, final int position) {

        final TipShareItem item = closedChecks.get(position);

        // Even positions get white and odd ones light gray, so position 1 is gray and position 2
        // white.
        if (position % 2 == 0) {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.White));
        } else {
            holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));
        }

        holder.itemName.setText(item.getName());
        // The amount is passed straight to the money formatter with the shared context and
        // constants.
        holder.itemAmount.setText(appUtils.setMoneyFormat(context, constatnts, item.getAmount()));
        // The count column is reused for the percent: its string form followed by a "%" sign, so a
        // percent of 25 reads "25%".
        holder.itemCount.setText(String.valueOf(item.getPercent() + "%"));
    }

    @Override
    public int getItemCount() {
        return closedChecks.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Looks up the four views once per inflated row so that binding does not search the view tree
     * again.
     */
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
