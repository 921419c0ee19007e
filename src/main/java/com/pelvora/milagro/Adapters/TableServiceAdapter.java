/*
 * Lays out floor plan tiles for tables, lines and doors, and routes touches on them to the hosting
 * Table_Service_Fragments through TableEditClick. Each bind first resets the tile to the plain
 * table look, then picks a look by comparing the shape with string resources, ignoring case:
 * circles get a status ring from setTableUi, while lines and doors hide the table circle and its
 * texts. A tap on a table asks the fragment to book an order. A long press starts a transfer for
 * seated tables and opens the edit flow otherwise. Line and door tiles ignore both.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Fragment.Table_Service_Fragments;
import com.pelvora.milagro.PojoClass.getPosLayout.TablesItem;
import com.pelvora.milagro.R;

import java.util.List;

public class TableServiceAdapter extends RecyclerView.Adapter<TableServiceAdapter.ViewHolder> {
    Context context;
    List<TablesItem> tablesItemList;

    /**
     * Set from the fragment in the constructor, so that fragment must implement TableEditClick.
     */
    TableEditClick tableEditClick;
    //Constructor
    public TableServiceAdapter(Context context, List<TablesItem> tablesItemLists, Table_Service_Fragments table_service_fragments) {
        this.context = context;
        this.tablesItemList = tablesItemLists;
        this.tableEditClick = table_service_fragments;
    }

    @Override
    public int getItemViewType(int position) {
        // Default type only: every tile, whatever its shape, uses the same tableservicerecycleitem
        // layout, and tiles are told apart in onBindViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public TableServiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tableservicerecycleitem, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TableServiceAdapter.ViewHolder holder, final int position) {
        final TablesItem tablesItem = tablesItemList.get(position);

        // A recycled tile may have been a line or door: the layout's table look is restored first.
        holder.imgTable.setImageDrawable(null);
        holder.imgTable.setPadding(0, 0, 0, 0);
        holder.imgTable.setVisibility(View.GONE);
        holder.imgTables.setVisibility(View.GONE);
        holder.relativeCircle.setVisibility(View.VISIBLE);
        holder.txtLineSeperation.setVisibility(View.GONE);

        // Square and rectangular tiles only show the number and capacity texts; they keep the
        // reset look and get no status ring.
        if(tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.square))){
            holder.txtTableNo.setVisibility(View.VISIBLE);
            holder.txtTableName.setVisibility(View.VISIBLE);
        } else if(tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.rectangular))){
            holder.txtTableNo.setVisibility(View.VISIBLE);
            holder.txtTableName.setVisibility(View.VISIBLE);
        } else if(tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.circle))){
            // relativeCircle is passed as the relativeTable parameter, so setTableUi shows the
            // circle container, not the outer clickable layout.
            setTableUi(tablesItem, holder.circleImageView, holder.relativeCircle, holder.imgTable, holder.imgTables);
            holder.txtTableNo.setVisibility(View.VISIBLE);
            holder.txtTableName.setVisibility(View.VISIBLE);
        } else if(tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.line))){
            // imgTable keeps the null drawable from the reset, so for a line the separator text is
            // what marks the tile.
            holder.imgTables.setVisibility(View.VISIBLE);
            holder.imgTable.setVisibility(View.VISIBLE);
            holder.relativeCircle.setVisibility(View.GONE);
            holder.txtTableNo.setVisibility(View.GONE);
            holder.txtTableName.setVisibility(View.GONE);
            holder.txtLineSeperation.setVisibility(View.VISIBLE);
        } else if(tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.door))){
            holder.imgTables.setVisibility(View.VISIBLE);
            // The door icon is drawn inside 70 pixels of padding on each side. The reset at the
            // top clears both the drawable and the padding, so a recycled tile does not keep
            // showing a door.
            holder.imgTable.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_door));
            holder.imgTable.setPadding(70,70,70,70);
            holder.imgTable.setVisibility(View.VISIBLE);
            holder.relativeCircle.setVisibility(View.GONE);
            holder.txtTableNo.setVisibility(View.GONE);
            holder.txtTableName.setVisibility(View.GONE);
            holder.txtLineSeperation.setVisibility(View.GONE);
        } else {
            holder.txtTableNo.setVisibility(View.VISIBLE);
            holder.txtTableName.setVisibility(View.VISIBLE);
        }
        // Both values are joined to an empty string so setText gets text. Passing the int capacity
        // directly would pick the setText(int) overload, which reads it as a string resource id.
        holder.txtTableNo.setText(""+tablesItem.getTableNo());
        holder.txtTableName.setText(""+tablesItem.getTableCapacity());

        holder.relativeTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Line and door tiles are only decoration, so the empty branch drops the tap.
                if(tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.line)) ||
                        tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.door))
                ){

                } else {
                    // serverId and transactionId are sent as text through String.valueOf; for
                    // example, 12 becomes "12".
                    tableEditClick.onTableClickToBookOrder(tablesItem.getTableCapacity(), tablesItem.getTableId(),
                            tablesItem.getTableNo(),tablesItem.getTableStatus(),tablesItem.getServerName(),
                            String.valueOf(tablesItem.getServerId()),String.valueOf(tablesItem.getTransactionId()));
                }

            }
        });

        holder.relativeTable.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if(tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.line)) ||
                        tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.door))
                ){

                } else {
                    // Seated tables start a transfer and pass this tile's adapter position along;
                    // reserve and every other status make the same edit call.
                    if(tablesItem.getTableStatus().equalsIgnoreCase(context.getString(R.string.seated))){
                        tableEditClick.onTableTransferLongPress(tablesItem.getTableId(),position);
                    } else if(tablesItem.getTableStatus().equalsIgnoreCase(context.getString(R.string.reserve))){
                        tableEditClick.onTableEditClick(tablesItem.getTableCapacity(), tablesItem.getTableId(),
                                tablesItem.getTableNo(),tablesItem.getTableStatus(),tablesItem.getServerName(),
                                String.valueOf(tablesItem.getServerId()),String.valueOf(tablesItem.getTransactionId()));
                    } else {
                        tableEditClick.onTableEditClick(tablesItem.getTableCapacity(), tablesItem.getTableId(),
                                tablesItem.getTableNo(),tablesItem.getTableStatus(),tablesItem.getServerName(),
                                String.valueOf(tablesItem.getServerId()),String.valueOf(tablesItem.getTransactionId()));
                    }
                }
                // Returning false leaves the long press unhandled, so Android also runs the tap's
                // click listener when the finger lifts, after this callback.
                return false;
            }
        });


    }

    private void setTableUi(TablesItem tablesItem, ImageView circleImageView, RelativeLayout relativeTable, ImageView imgTable, ImageView imgTables) {
        // With a null status nothing changes here. A status outside the four known words also
        // leaves the ring image as it was, which may be the drawable of a recycled tile.
        if (tablesItem.getTableStatus() != null) {
            imgTable.setVisibility(View.GONE);
            imgTables.setVisibility(View.GONE);
            relativeTable.setVisibility(View.VISIBLE);
            // These branches compare against literal status words, while the long press compares
            // against string resources.
            if (tablesItem.getTableStatus().equalsIgnoreCase("seated")) {
                circleImageView.setImageResource(R.drawable._ring_seated);
            } else if (tablesItem.getTableStatus().equalsIgnoreCase("open")) {
                circleImageView.setImageResource(R.drawable._ring_open);
            } else if (tablesItem.getTableStatus().equalsIgnoreCase("dirty")) {
                circleImageView.setImageResource(R.drawable._ring_dirty);
            } else if (tablesItem.getTableStatus().equalsIgnoreCase("reserved")) {
                circleImageView.setImageResource(R.drawable._ring_reserve);
            }
        }
    }

    @Override
    public int getItemCount() {
        return tablesItemList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgTable,imgTables;
        TextView txtTableNo,txtTableName;
        RelativeLayout relativeTable;
        ImageView circleImageView;
        RelativeLayout relativeCircle;
        TextView txtLineSeperation;

        private ViewHolder(View itemView) {
            super(itemView);
            imgTable = itemView.findViewById(R.id.imgTable);
            imgTables = itemView.findViewById(R.id.imgTables);
            txtTableNo = itemView.findViewById(R.id.txtTableNo);
            txtTableName = itemView.findViewById(R.id.txtTableName);
            relativeTable = itemView.findViewById(R.id.relativeTable);
            circleImageView = itemView.findViewById(R.id.circleImageView);
            relativeCircle = itemView.findViewById(R.id.relativeCircle);
            txtLineSeperation = itemView.findViewById(R.id.txtLineSeperation);

            // This whole-item long-click listener returns false, so it consumes nothing; the long
            // press that does the work is on relativeTable and is set during binding.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return false;
                }
            });
        }
    }
    /**
     * Implemented by the hosting fragment. The edit and book calls take the same seven values; the
     * transfer call takes only the table id and the position.
     */
    public interface TableEditClick {
        void onTableEditClick(int tableCapacity, int tableId, String tableNo,String tableStaus,String serverName,String serverId,String transactionId);
        void onTableClickToBookOrder(int tableCapacity, int tableId, String tableNo,String tableStaus,String serverName,String serverId,String transactionId);
        void onTableTransferLongPress(int tableId, int position);
    }
}
