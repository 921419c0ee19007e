/*
 * Shows one row per payment method in a cashout report, with its name, count and formatted amount,
 * using alternating background colours. The list and the formatting helpers come from the caller.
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
import com.pelvora.milagro.PojoClass.ServerReportResponse.PaymentMethodsItem;
import com.pelvora.milagro.R;

import java.util.List;

public class _Report_Cashout_Adapters extends RecyclerView.Adapter<_Report_Cashout_Adapters.ViewHolder> {
    Context context;
    List<PaymentMethodsItem> closedChecks;
    AppUtils appUtils;
    Constatnts constatnts;
    /**
     * The activity is kept only as a Context for formatting amounts and reading colours.
     */
    public _Report_Cashout_Adapters(FragmentActivity activity, List<PaymentMethodsItem> closedCheck, AppUtils appUtils, Constatnts constatnts) {
        this.context = activity;
        this.closedChecks = closedCheck;
        this.appUtils=appUtils;
        this.constatnts=constatnts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._report_cashout_totals, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        final PaymentMethodsItem closedChecksItem = closedChecks.get(position);
        holder.name_tv.setText(closedChecksItem.getName());
        // The count is turned into text first, so a numeric value is never taken as a string
        // resource id by setText.
        holder.count_tv.setText(String.valueOf(closedChecksItem.getCount()) + "");
        holder.amount_tv.setText(appUtils.setMoneyFormat(context,constatnts,closedChecksItem.getAmount()));


        // Zebra striping: even positions are white and odd ones light gray, so rows 0 and 2 are
        // white and row 1 is gray. Both branches are set because holders are recycled.
        if(position %2 ==0)
        {
            holder.linearCashout.setBackgroundColor(context.getResources().getColor(R.color.White));
        }else
        {
            holder.linearCashout.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));
        }

    }

    @Override
    public int getItemCount() {
        return closedChecks.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name_tv, count_tv, amount_tv;
         LinearLayout linearCashout;

        private ViewHolder(View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
            count_tv = itemView.findViewById(R.id.count_tv);
            amount_tv = itemView.findViewById(R.id.amount_tv);
            linearCashout=itemView.findViewById(R.id.linearCashout);

        }
    }
}
