/*
 * Shows one RecyclerView row per closed check, filling a _report_closed_checks row with the
 * check's payment method and three amounts. onCreateViewHolder inflates the row, and the
 * ViewHolder looks up its views once. onBindViewHolder then reuses those views for each position
 * and stripes the rows by parity. Every amount goes through appUtils.setMoneyFormat with the
 * stored context and constatnts, so both must be given to the constructor.
 */
package com.pelvora.milagro.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.ServerReportResponse.ClosedChecksItem;
import com.pelvora.milagro.R;

import java.util.List;

public class _Report_Closed_Check_Adapters  extends RecyclerView.Adapter<_Report_Closed_Check_Adapters.ViewHolder> {
    /**
     * The activity passed in, used as the Context for setMoneyFormat and for resolving row colors.
     */
    Context context;
    /**
     * The caller's list object, not a copy. getItemCount and onBindViewHolder read it directly, so
     * it must not be null.
     */
    List<ClosedChecksItem> closedChecks;
    AppUtils appUtils;
    Constatnts constatnts;
   public _Report_Closed_Check_Adapters(FragmentActivity activity, List<ClosedChecksItem> closedCheck, AppUtils appUtils, Constatnts constatnts){
        context=activity;
        closedChecks=closedCheck;
        this.appUtils=appUtils;
        this.constatnts=constatnts;
    }
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent supplies layout params and RecyclerView attaches the
        // row itself.
        @SuppressLint("InflateParams") View view= LayoutInflater.from(parent.getContext()).inflate(R.layout._report_closed_checks,parent,false);

        return  new ViewHolder(view);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ClosedChecksItem item=closedChecks.get(position);
        // Both branches set a color because a recycled holder keeps its last background: positions
        // 0, 2 and 4 get White, and 1 and 3 get light_gray200.
        if(position%2==0)
        {
            holder.linearBackground.setBackgroundColor(ContextCompat.getColor(context,R.color.White));

        }
        else
        {
            holder.linearBackground.setBackgroundColor(ContextCompat.getColor(context,R.color.light_gray200));
        }
        holder.txtPymntMethod.setText(item.getPaymentMethod());

        // The check, tip and check-with-tip values go to setMoneyFormat as the item returns them,
        // and the returned text is shown as is.
        holder.check_amnt.setText(appUtils.setMoneyFormat(context,constatnts,item.getCheckAmount()));
        holder.tip_amnt.setText(appUtils.setMoneyFormat(context,constatnts,item.getTipAmount()));
        holder.check_amnt_with_tip.setText(appUtils.setMoneyFormat(context,constatnts,item.getCheckAmtwithTip()));

    }
    @Override
    public int getItemCount() {

        return closedChecks.size();
    }
    @Override
    public int getItemViewType(int position) {

        // Returns the default type, so all rows share one layout and one holder kind.
        return super.getItemViewType(position);
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearBackground;
        TextView txtPymntMethod;
        @SuppressLint("NonConstantResourceId")
        TextView check_amnt;
        @SuppressLint("NonConstantResourceId")
        TextView tip_amnt;
        @SuppressLint("NonConstantResourceId")
        TextView check_amnt_with_tip;

        private ViewHolder(View itemView) {
            super(itemView);
            // Each view is found once per holder and reused on every later bind.
            linearBackground=itemView.findViewById(R.id.linearBackground);
            txtPymntMethod=itemView.findViewById(R.id.txtPymntMethod);
            check_amnt=itemView.findViewById(R.id.check_amnt);
            tip_amnt=itemView.findViewById(R.id.tip_amnt);
            check_amnt_with_tip=itemView.findViewById(R.id.check_amnt_with_tip);
        }
    }

}
