package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Fragment.Table_Service_Fragment;
import com.pelvora.milagro.PojoClass.TableServerList.Datum;
import com.pelvora.milagro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists servers a table can be transferred to. Tapping a row highlights it and reports that server
 * together with the transactionId given to the constructor.
 */
public class _TableTransfer_Adapter extends RecyclerView.Adapter<_TableTransfer_Adapter.ViewHolder> implements Filterable {

    /**
     * Declaration of Global Objects.
     */
    private List<Datum> tableServerList, filterData;
    Context context;
    /**
     * The selected adapter position, stored as text. "-1" matches no position, so nothing is
     * highlighted at first. After filtering it is moved to the row of the selected server, or
     * "-1" when that server is not shown.
     */
    String SelectedPosition = "-1";
    private Datum selectedServer;
    int transactionId;
    private _TableTransfer_Adapter.TableTransferAdapterListner tableTransferAdapterListner;

    /**
     * Method used to listen interface object
     *
     * @param tableTransferAdapterListner
     * contain object reference
     */
    public void setTableTransferAdapterListener(_TableTransfer_Adapter.TableTransferAdapterListner tableTransferAdapterListner) {
        this.tableTransferAdapterListner = tableTransferAdapterListner;
    }

    /**
     * initialization adapter Constructor.
     */
    public _TableTransfer_Adapter(Context context, List<Datum> tableServerLists, Table_Service_Fragment table_service_fragment, int transactionIds) {
        this.context = context;
        this.tableServerList = tableServerLists;

        // filterData is the full list every search starts from, and tableServerList is what is
        // shown. Both begin as the same list object.
        this.filterData = tableServerLists;
        // The fragment is the initial listener. setTableTransferAdapterListener can replace it.
        tableTransferAdapterListner = table_service_fragment;
        this.transactionId = transactionIds;
    }

    /**
     * Method used to initialize and holds the recycler item views.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_transferlist_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The method called by Android framework to attach data to the holder item's views.
     * the position parameter indicates the position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Datum tableTransferServerList = tableServerList.get(position);
        holder.txtTableTransfer.setText(tableTransferServerList.getFullname());
        holder.imgTableTransferListItem.setVisibility(View.GONE);
        holder.relativeTableTransferListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon toggle below only lasts until notifyDataSetChanged rebinds. Binding
                // then sets the highlight and icon from SelectedPosition, so tapping a selected
                // row again keeps it selected.
                SelectedPosition = String.valueOf(holder.getAdapterPosition());
                selectedServer = tableTransferServerList;
                if (holder.imgTableTransferListItem.getVisibility() == View.VISIBLE) {
                    holder.imgTableTransferListItem.setVisibility(View.GONE);
                }   else {
                    holder.imgTableTransferListItem.setVisibility(View.VISIBLE);
                }
                if (tableTransferAdapterListner != null) {
                    tableTransferAdapterListner.onJTableTranferClick(tableTransferServerList.getUserId(), tableTransferServerList.getFullname(), transactionId);
                } else {
                    Log.d("TABLE TRANSFER ADAPTER", "LISTENER IS NULL");
                }
                notifyDataSetChanged();
            }
        });
        if (SelectedPosition.contentEquals(String.valueOf(position))) {
            holder.relativeTableTransferListItem.setBackground(context.getResources().getDrawable(R.drawable._blu_rect));
            holder.txtTableTransfer.setTextColor(context.getResources().getColor(R.color.White));
            holder.imgTableTransferListItem.setVisibility(View.VISIBLE);
        }  else {
            holder.relativeTableTransferListItem.setBackground(context.getResources().getDrawable(R.drawable.tabletransfer_border_btn));
            holder.txtTableTransfer.setTextColor(context.getResources().getColor(R.color.tabletransferBlack));
            holder.imgTableTransferListItem.setVisibility(View.GONE);
        }
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {
        return tableServerList.size();
    }

    /**
     * Return the view type of the item at position for the purposes of view recycling.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the item views bound in onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTableTransfer;
        ImageView imgTableTransferListItem;
        RelativeLayout relativeTableTransferListItem;

        private ViewHolder(View itemView) {
            super(itemView);
            txtTableTransfer = itemView.findViewById(R.id.txtTableTransfer);
            imgTableTransferListItem = itemView.findViewById(R.id.imgTableTransferListItem);
            relativeTableTransferListItem = itemView.findViewById(R.id.relativeTableTransferListItem);
        }
    }

    /**
     * Interface Defining Onclick as per object reference
     */
    public interface TableTransferAdapterListner{
        void onJTableTranferClick(int serverId,String serverName, int TransactionId);
    }

    /**
     * Implementation methods of filter
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Datum> filteredList = new ArrayList<>();
                // An empty query returns filterData itself, not a copy, restoring the full list.
                if (charString.isEmpty()) {
                    filteredList = filterData;
                } else {
                    for (Datum row : filterData) {
                        // Case-insensitive substring match on the full name. For example, the
                        // query "AB" matches any name containing "ab" in any casing.
                        if (row.getFullname().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces only the shown list. filterData stays intact for later searches.
                tableServerList = (List<Datum>) filterResults.values;
                SelectedPosition = String.valueOf(tableServerList.indexOf(selectedServer));
                notifyDataSetChanged();
            }
        };
    }
}
