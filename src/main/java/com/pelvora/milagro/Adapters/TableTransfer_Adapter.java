/*
 * Lists the servers a table can be transferred to, reusing the promo code row layout: the full
 * name goes in the description text and the code text is hidden. Tapping a row hands that server's
 * user id and full name to the hosting Table_Service_Fragments through
 * TableTransferAdapterListner.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Fragment.Table_Service_Fragments;
import com.pelvora.milagro.PojoClass.TableServerList.Datum;
import com.pelvora.milagro.R;

import java.util.List;

public class TableTransfer_Adapter extends RecyclerView.Adapter<TableTransfer_Adapter.ViewHolder> {
    Context context;
    private List<Datum> tableServerList;

    private TableTransferAdapterListner tableTransferAdapterListner;

    public TableTransfer_Adapter(Context context, List<Datum> tableServerList, Table_Service_Fragments fragment) {
        this.context = context;
        this.tableServerList = tableServerList;
        // This compiles only because the fragment implements TableTransferAdapterListner.
        this.tableTransferAdapterListner = fragment;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promocode_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Datum tableTransferServerList = tableServerList.get(position);
        holder.promoDesc.setText(tableTransferServerList.getFullname());
        // Hidden on every bind because the borrowed layout's code field is not used for a server.
        holder.promoCode.setVisibility(View.GONE);

        holder.promoListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's own Datum is captured, so the callback gets this row's id and name;
                // rebinding a recycled holder replaces the listener with one for the new row.
                tableTransferAdapterListner.onJTableTranferClick(tableTransferServerList.getUserId(),tableTransferServerList.getFullname());
            }
        });



    }




    @Override
    public int getItemCount() {
        return tableServerList.size();
    }

    public interface TableTransferAdapterListner {
        void onJTableTranferClick(int userId,String fullname);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView  promoDesc,promoCode;
        CardView promoListItem;
        private ViewHolder(View itemView) {
            super(itemView);

            promoDesc = itemView.findViewById(R.id.promoDesc);
            promoCode = itemView.findViewById(R.id.promoCode);
            promoListItem = itemView.findViewById(R.id.promoListItem);
        }
    }

}
