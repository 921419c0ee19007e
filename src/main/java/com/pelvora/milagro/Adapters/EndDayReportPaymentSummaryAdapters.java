/*
 * Fills end-of-day payment summary rows (name, count, formatted amount) from one of two lists of
 * payment methods, each from a different report response type. The detail-report list is used
 * whenever it is non-null, and only then is the server-report list used; onBindViewHolder and
 * getItemCount follow the same rule, so the two stay consistent. Rows alternate white and gray
 * backgrounds. The cash-balance lines (Beginning Cash, Cash On Hand, Ending Cash, Short /Over) get
 * green text and every other row gets the normal settings text color. Amounts are formatted
 * through the supplied AppUtils and Constatnts.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.DetailReportResponse.PaymentMethodsItem;
import com.pelvora.milagro.R;

import java.util.List;

public class EndDayReportPaymentSummaryAdapters extends RecyclerView.Adapter<EndDayReportPaymentSummaryAdapters.ViewHolder> {
    /**
     * Payment methods from the detail report; when non-null this list drives every row and the
     * count.
     */
    List<PaymentMethodsItem> closedChecks;
    /**
     * Payment methods from the server report, read only when the detail list is null.
     */
    List<com.pelvora.milagro.PojoClass.ServerReportResponse.PaymentMethodsItem> paymentMethodsItemList;
    Context context;

    Constatnts constatnts;
    AppUtils appUtils;

    /**
     * Callers choose the source by passing null for the detail list; if both lists are null,
     * getItemCount throws a NullPointerException.
     */
    public EndDayReportPaymentSummaryAdapters(FragmentActivity context, List<PaymentMethodsItem> closedCheck, List<com.pelvora.milagro.PojoClass.ServerReportResponse.PaymentMethodsItem> closedCheck1, AppUtils appUtils, Constatnts constatnts) {

        this.context = context;
        this.closedChecks = closedCheck;
        this.appUtils = appUtils;
        this.constatnts = constatnts;
        this.paymentMethodsItemList = closedCheck1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.enddayreportitemsales, parent, false);

        return new EndDayReportPaymentSummaryAdapters.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Source choice must match getItemCount, or positions would index the wrong list.
        if (closedChecks != null) {
            PaymentMethodsItem paymentMethodsItem = closedChecks.get(position);
            // Even positions are white and odd ones light_gray100, e.g. position 3 gets the gray
            // background.
            if (position % 2 == 0) {
                holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.White));
            } else {
                holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.light_gray100));
            }
            holder.itemName.setText(paymentMethodsItem.getName());
            holder.itemCount.setText(String.valueOf(paymentMethodsItem.getCount()));

            // The detail report holds the amount as text, so it is parsed first; text that is not
            // a number throws NumberFormatException during bind.
            holder.itemAmount.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(paymentMethodsItem.getAmount())));

            // Names match ignoring case, so "beginning cash" is highlighted too, but the spelling
            // must otherwise be exact, including the space in "Short /Over".
            if (paymentMethodsItem.getName().equalsIgnoreCase("Beginning Cash")) {

                holder.itemName.setTextColor(context.getResources().getColor(R.color.greenpreview));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.greenpreview));

                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.greenpreview));
            } else if (paymentMethodsItem.getName().equalsIgnoreCase("Cash On Hand")) {

                holder.itemName.setTextColor(context.getResources().getColor(R.color.greenpreview));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.greenpreview));

                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.greenpreview));
            } else if (paymentMethodsItem.getName().equalsIgnoreCase("Ending Cash")) {

                holder.itemName.setTextColor(context.getResources().getColor(R.color.greenpreview));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.greenpreview));

                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.greenpreview));
            } else if (paymentMethodsItem.getName().equalsIgnoreCase("Short /Over")) {

                holder.itemName.setTextColor(context.getResources().getColor(R.color.greenpreview));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.greenpreview));

                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.greenpreview));
            } else {

                // Colors are reset for ordinary rows because a recycled view would otherwise keep
                // the green from a cash row it showed earlier.
                holder.itemName.setTextColor(context.getResources().getColor(R.color.settings_text));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.settings_text));

                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.settings_text));
            }
        } else {
            // Server-report items come from a different class, but they get the same striping and
            // coloring.
            com.pelvora.milagro.PojoClass.ServerReportResponse.PaymentMethodsItem paymentMethodsItem = paymentMethodsItemList.get(position);

            if (position % 2 == 0) {
                holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.White));
            } else {
                // Odd rows in this branch use light_gray200 instead of light_gray100.
                holder.linearBackGround.setBackgroundColor(context.getResources().getColor(R.color.light_gray200));
            }

            holder.itemName.setText(paymentMethodsItem.getName());
            holder.itemCount.setText(String.valueOf(paymentMethodsItem.getCount()));

            // This amount is already numeric, so no parsing is needed before formatting.
            holder.itemAmount.setText(appUtils.setMoneyFormat(context, constatnts, paymentMethodsItem.getAmount()));

            if (paymentMethodsItem.getName().equalsIgnoreCase("Beginning Cash")) {

                holder.itemName.setTextColor(context.getResources().getColor(R.color.greenpreview));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.greenpreview));

                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.greenpreview));
            } else if (paymentMethodsItem.getName().equalsIgnoreCase("Cash On Hand")) {

                holder.itemName.setTextColor(context.getResources().getColor(R.color.greenpreview));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.greenpreview));

                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.greenpreview));
            } else if (paymentMethodsItem.getName().equalsIgnoreCase("Ending Cash")) {

                holder.itemName.setTextColor(context.getResources().getColor(R.color.greenpreview));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.greenpreview));

                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.greenpreview));
            } else if (paymentMethodsItem.getName().equalsIgnoreCase("Short /Over")) {

                holder.itemName.setTextColor(context.getResources().getColor(R.color.greenpreview));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.greenpreview));

                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.greenpreview));
            } else {

                holder.itemName.setTextColor(context.getResources().getColor(R.color.settings_text));
                holder.itemCount.setTextColor(context.getResources().getColor(R.color.settings_text));

                holder.itemAmount.setTextColor(context.getResources().getColor(R.color.settings_text));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Mirrors the source choice in onBindViewHolder: the detail list's size whenever it is
        // non-null.
        if (closedChecks != null) {
            return closedChecks.size();
        }else {
            return paymentMethodsItemList.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Caches the three text fields and the row background that each bind recolors.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName, itemCount, itemAmount;
        LinearLayout linearBackGround;

        private ViewHolder(View view) {
            super(view);

            itemName = view.findViewById(R.id.itemName);
            linearBackGround = view.findViewById(R.id.linearBackGround);
            itemCount = view.findViewById(R.id.itemCount);
            itemAmount = view.findViewById(R.id.itemAmount);

        }
    }
}
