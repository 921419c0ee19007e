package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Activity.MainActivity;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.ResponseBody.Datum;
import com.pelvora.milagro.R;

import java.util.List;

/**
 * RecyclerView Adapter to display list of online orders
 */
public class OnlineOrderingAdapter extends RecyclerView.Adapter<OnlineOrderingAdapter.ViewHolder> {
    Context context;
    private OnlineOrderStatus interfaceOnlineOrderStatus;
    private List<Datum> listOrders;

    /**
     * statusList and statusListId are parallel arrays: spinner index i stands for order status
     * statusListId[i]. For example, index 1, "Accepted", is status 4.
     */
    String[] statusList = {"Pending", "Accepted", "Ready", "Picked Up"};
    int[] statusListId = {1, 4, 2, 3};
    private AppUtils appUtils;
    private Constatnts constatnts;

    /**
     * Constructor for RecyclerView
     *
     * @param context         Context
     * @param listOrders      List of Online order
     * @param mainActivity Listener for online order status changes
     */
    public OnlineOrderingAdapter(Context context, List<Datum> listOrders, MainActivity mainActivity) {
        this.context = context;
        this.listOrders = listOrders;
        this.interfaceOnlineOrderStatus = mainActivity;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_online_orders, parent, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With an empty list nothing is bound, and getItemCount already returns 0 in that case.
        if (listOrders.size() > 0) {
            holder.txtName.setText(listOrders.get(position).getCustomerName());
            holder.txtCheckNo.setText(listOrders.get(position).getCheckNo());
            // The order is looked up by getAdapterPosition() at click time, so the click follows
            // the row's current position and not its position at bind.
            holder.txtResendPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    interfaceOnlineOrderStatus.onOnlineResendPrint(listOrders.get(holder.getAdapterPosition()).getCheckNo());
                }
            });

            String date=appUtils.setDateFormat(listOrders.get(position).getOrderDate(),context,constatnts);
            String time=appUtils.setOnlyTime(listOrders.get(position).getOrderDate(),context,constatnts);
            holder.txtPickup.setText(date + " " + time);
            ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, statusList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            holder.spinnerStatus.setAdapter(adapter);

            // This listener is attached before setSelection is called below. It reports a change
            // only when "Accepted" is chosen for an order whose status is still 1, so pending to
            // accepted is the only transition sent. For example, choosing Accepted on the pending
            // order in row 0 calls onOnlineOrderStatusClick(id, 4, 0).
            holder.spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    if (holder.spinnerStatus.getSelectedItem().equals("Accepted") && listOrders.get(holder.getAdapterPosition()).getOrderStatus() == 1) {
                        // position here is the spinner index, so the order and its row come from the holder
                        interfaceOnlineOrderStatus.onOnlineOrderStatusClick(listOrders.get(holder.getAdapterPosition()).getId().toString(), statusListId[position], holder.getAdapterPosition());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Maps the order status back to a spinner index: 1 to 0, 4 to 1, 2 to 2, and any other
            // status to 3 ("Picked Up"). Resend print is visible only for status 4.
            if (listOrders.get(position).getOrderStatus() == 1) {
                holder.spinnerStatus.setBackground(context.getResources().getDrawable(R.drawable._orange_border_rect_corner));
                holder.spinnerStatus.setSelection(0);
                holder.txtResendPrint.setVisibility(View.INVISIBLE);
            } else if (listOrders.get(position).getOrderStatus() == 2) {
                holder.spinnerStatus.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                holder.spinnerStatus.setSelection(2);
                holder.txtResendPrint.setVisibility(View.INVISIBLE);
            } else if (listOrders.get(position).getOrderStatus() == 4) {
                holder.spinnerStatus.setBackground(context.getResources().getDrawable(R.drawable._blue_border_rect_corner));
                holder.spinnerStatus.setSelection(1);
                holder.txtResendPrint.setVisibility(View.VISIBLE);
            } else {
                holder.spinnerStatus.setBackground(context.getResources().getDrawable(R.drawable._green_border_rect_corner));
                holder.spinnerStatus.setSelection(3);
                holder.txtResendPrint.setVisibility(View.INVISIBLE);
            }
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return listOrders.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCheckNo, txtName;
        TextView txtPickup;
        Spinner spinnerStatus;
        TextView txtResendPrint;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            txtPickup = (TextView) itemView.findViewById(R.id.txtPickup);
            spinnerStatus = (Spinner) itemView.findViewById(R.id.spinnerStatus);
            txtCheckNo = itemView.findViewById(R.id.txtCheckNo);
            txtResendPrint = itemView.findViewById(R.id.txtResendPrint);
        }
    }

    /**
     * Listener for sending order status click data
     */
    public interface OnlineOrderStatus {
        /**
         * status is the value taken from statusListId, and position is the order's row in the list.
         */
        void onOnlineOrderStatusClick(String id, int status, int position);

        void onOnlineResendPrint(String checkNo);
    }
}
