/*
 * Shows tables as selectable rows, lets the list be filtered by table number, and on a tap passes
 * the tapped table's server id and name, with the transaction id, to the host fragment. Two list
 * references are kept: filterData is the full list given to the constructor, and tableServerList
 * is what is shown. The selection is a string index into the shown list. It starts at "0", so the
 * first row is highlighted before any tap. getFilter's publishResults replaces the shown list and
 * remaps that index.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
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
import com.pelvora.milagro.PojoClass.getPosLayout.TablesItem;
import com.pelvora.milagro.R;

import java.util.ArrayList;
import java.util.List;

public class _TableMove_Adapter extends RecyclerView.Adapter<_TableMove_Adapter.ViewHolder> implements Filterable {
    String SelectedPosition = "0";
    /**
     * filterData is only ever the constructor's list; tableServerList starts as the same object
     * and is replaced by each filter result.
     */
    private List<TablesItem> tableServerList, filterData;
    private TableMoveAdapterListner tableMoveAdapterListner;
    Context context;
    int transactionId;

    /**
     * The fragment is stored as the listener, so it must implement TableMoveAdapterListner; the
     * transaction id stays fixed for the adapter's life.
     */
    public _TableMove_Adapter(Context context, List<TablesItem> tableList, Table_Service_Fragment table_service_fragment, int transactionIds) {
        this.context = context;
        tableServerList = tableList;
        filterData = tableList;
        tableMoveAdapterListner = table_service_fragment;
        transactionId = transactionIds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the promocode_list_item layout, which holds the table text, check mark and
        // container views looked up in the ViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promocode_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TablesItem tableTransferServerList = tableServerList.get(position);

        holder.txtTableTransfer.setText(tableTransferServerList.getTableNo());
        // The check mark is hidden first and then set again by the selection branch at the end of
        // this method.
        holder.imgTableTransferListItem.setVisibility(View.GONE);
        holder.relativeTableTransferListItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Uses the holder's position at tap time, so the selection matches the row as
                // currently shown.
                SelectedPosition = String.valueOf(holder.getAdapterPosition());

                // Toggles the check mark at once; the notifyDataSetChanged call below rebinds
                // every row, and that rebind shows the check mark only on the selected row.
                if (holder.imgTableTransferListItem.getVisibility() == View.VISIBLE) {
                    holder.imgTableTransferListItem.setVisibility(View.GONE);
                } else {
                    holder.imgTableTransferListItem.setVisibility(View.VISIBLE);
                }

                // The listener gets the server of the table bound to this holder plus the
                // transaction id fixed at construction.
                tableMoveAdapterListner.OnMoveTableClick(tableTransferServerList.getServerId(),
                        tableTransferServerList.getServerName(), transactionId);
                notifyDataSetChanged();

            }
        });

        // The selected row gets a blue rectangle, white text and a visible check mark; the others
        // get a bordered background, dark text and no check mark.
        if (SelectedPosition.contentEquals(String.valueOf(position))) {
            holder.relativeTableTransferListItem.setBackground(context.getResources().getDrawable(R.drawable._blu_rect));
            holder.txtTableTransfer.setTextColor(context.getResources().getColor(R.color.White));
            holder.imgTableTransferListItem.setVisibility(View.VISIBLE);
        } else {
            holder.relativeTableTransferListItem.setBackground(context.getResources().getDrawable(R.drawable.tabletransfer_border_btn));
            holder.txtTableTransfer.setTextColor(context.getResources().getColor(R.color.tabletransferBlack));
            holder.imgTableTransferListItem.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return tableServerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this off the main thread. An empty query restores the full list;
                // otherwise a case-insensitive substring test is used, so "1" matches tables "1",
                // "10" and "B1".
                String query = charSequence.toString();
                List<TablesItem> list = new ArrayList<>();

                if (query.isEmpty()) {
                    list = filterData;
                } else {
                    for (TablesItem m : filterData) {
                        if (m.getTableNo().toLowerCase().contains(query.toLowerCase()))
                            list.add(m);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = list.size();
                filterResults.values = list;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The selection is an index into the shown list, so after filtering it moves to the
                // selected table's new index, or to none when that table is filtered out.
                int selectedIndex = Integer.parseInt(SelectedPosition);
                // SelectedPosition may already be "-1" from an earlier filter; the bounds check
                // then gives null, and indexOf(null) keeps it at -1 unless the list holds a null
                // entry. With [T1, T2, T3] showing, "2" selected and query "3", the shown list
                // becomes [T3] and the selection becomes "0".
                TablesItem selectedItem = selectedIndex >= 0 && selectedIndex < tableServerList.size()
                        ? tableServerList.get(selectedIndex) : null;
                // The unchecked cast holds because performFiltering always stores a list of
                // TablesItem in values.
                tableServerList = (List<TablesItem>) filterResults.values;
                SelectedPosition = String.valueOf(tableServerList.indexOf(selectedItem));
                notifyDataSetChanged();
            }
        };
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        TextView txtTableTransfer;
        ImageView imgTableTransferListItem;
        RelativeLayout relativeTableTransferListItem;

        private ViewHolder(View itemView) {
            super(itemView);
            txtTableTransfer = (TextView) itemView.findViewById(R.id.txtTableTransfer);
            imgTableTransferListItem = (ImageView) itemView.findViewById(R.id.imgTableTransferListItem);
            relativeTableTransferListItem = (RelativeLayout) itemView.findViewById(R.id.relativeTableTransferListItem);
        }
    }

    /**
     * Implemented by the host to receive the tapped table's server id and name with the
     * transaction id.
     */
    public interface TableMoveAdapterListner {
        void OnMoveTableClick(int serverId, String serverName, int transactionId);
    }
}
