/*
 * Binds one total-sales line per row, taking its name, count and amount from whichever list was
 * given. It colours deduction rows and shades alternate rows. onBindViewHolder and getItemCount
 * pick the list with the same null check, so the two always agree; at least one list must be
 * non-null.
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

/**
 * Total-sales rows of the sale report, from the location report (list) or the server report
 * (listItems; used when list is null). As on the end-day report, Loyalty, Promo Code, Coupon Code
 * and Refund rows are deductions, shown in red with " - "; every other row gets " + ".
 */
public class _Report_Total_Sales_Adapters extends RecyclerView.Adapter<_Report_Total_Sales_Adapters.ViewHolder> {
    Context context;
    /**
     * Read first whenever it is non-null.
     */
    List<TotalSales.ListItem> list;
    /**
     * Only read when list is null.
     */
    List<com.pelvora.milagro.PojoClass.ServerReportResponse.TotalSales.ListItem> listItems;
    AppUtils appUtils;
    Constatnts constatnts;

    public _Report_Total_Sales_Adapters(FragmentActivity activity, List<TotalSales.ListItem> list, List<com.pelvora.milagro.PojoClass.ServerReportResponse.TotalSales.ListItem> listItems, AppUtils appUtil, Constatnts constatnt) {
        context = activity;
        this.list = list;
        this.listItems = listItems;
        appUtils = appUtil;
        constatnts = constatnt;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout._report_item_sales, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String name;
        int count;
        double amount;
        // A non-null but empty list wins over listItems, so the report then shows no rows even if
        // listItems has entries.
        if (list != null) {
            name = list.get(position).getName();
            count = list.get(position).getCount();
            amount = list.get(position).getAmount();
        } else {
            name = listItems.get(position).getName();
            count = listItems.get(position).getCount();
            amount = listItems.get(position).getAmount();
        }
        // The names must match exactly apart from case, so a name such as "Refunds" counts as a
        // plus row.
        boolean minus = "Loyalty".equalsIgnoreCase(name) || "Promo Code".equalsIgnoreCase(name)
                || "Coupon Code".equalsIgnoreCase(name) || "Refund".equalsIgnoreCase(name);
        // The one colour is applied to the name, count and amount of the row alike.
        int color = context.getResources().getColor(minus ? R.color.enddaytotalSalered : R.color.settings_text);
        // The shared row layout has a percent column, and these rows always hide it.
        holder.itemPercent.setVisibility(View.GONE);
        holder.itemName.setText(name);
        holder.itemCount.setText(String.valueOf(count));
        // The sign is appended after the formatted amount and does not change its value. A
        // "Refund" of 12.5 in dollars shows "$12.50 - ", and a negative amount on a plus row shows
        // "-$12.50 + ".
        holder.itemAmount.setText(appUtils.setMoneyFormat(context, constatnts, amount) + (minus ? " - " : " + "));
        holder.itemName.setTextColor(color);
        holder.itemCount.setTextColor(color);
        holder.itemAmount.setTextColor(color);
        // Rows are striped by position: row 0 is white, row 1 light gray, row 2 white, and so on.
        holder.linearBackGround.setBackgroundColor(context.getResources().getColor(position % 2 == 0 ? R.color.White : R.color.light_gray200));
    }

    @Override
    public int getItemCount() {
        // Uses the same choice as onBindViewHolder, so the row count always comes from the list
        // being bound.
        return list != null ? list.size() : listItems.size();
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
            linearBackGround = itemView.findViewById(R.id.linearBackGround);
        }
    }
}
