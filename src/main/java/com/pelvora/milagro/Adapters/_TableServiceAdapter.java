/*
 * Binds a list of TablesItem to tiles of a floor-map grid, drawing each tile from its shape string
 * and forwarding taps and long presses through the TableEditClick callbacks. onBindViewHolder
 * first resets the recycled tile and then picks a look by comparing the shape, case-insensitively,
 * against string resources. Circles get a ring that shows the table's status through setTableUi,
 * while lines and doors hide the number and capacity texts. The floor-map id, position and name
 * given to the constructor are passed unchanged with every callback, so the receiver knows which
 * floor the tile came from. Line and door tiles ignore both taps and long presses.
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

import com.pelvora.milagro.Fragment.Table_Service_Fragment;
import com.pelvora.milagro.PojoClass.getPosLayout.TablesItem;
import com.pelvora.milagro.R;

import java.util.List;

public class _TableServiceAdapter extends RecyclerView.Adapter<_TableServiceAdapter.ViewHolder> {

    Context context;
    TableEditClick tableEditClick;
    /**
     * These three floor values are set once in the constructor and only echoed back in the
     * callbacks; no tile reads them for drawing.
     */
    int floorMapPosition = 0;
    int floormapId = 0;
    String strFloor = "";
    /**
     * Held by reference, so getItemCount and every bind read the caller's current list; a change
     * to it shows only after a notify call.
     */
    List<TablesItem> tablesItemList;

    /**
     * Constructor
     */
    public _TableServiceAdapter(Context context, List<TablesItem> tablesItemLists, Table_Service_Fragment fragment, int floorMapPositions, int floormapIds, String strFloors) {
        // The fragment argument is accepted but not stored.
        this.context = context;
        this.tablesItemList = tablesItemLists;
        this.floorMapPosition = floorMapPositions;
        this.floormapId = floormapIds;
        this.strFloor = strFloors;
    }

    /**
     * Creating View Holder of recycler
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tableservicerecycleitem, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Binding View for position wise
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position captured here is the one from this bind, and the long-press handler hands
        // it on unchanged.
        final TablesItem tablesItem = tablesItemList.get(position);

        // A recycled tile may have been a line or door: the layout's table look is restored first.
        holder.imgTable.setImageDrawable(null);
        holder.imgTable.setPadding(0, 0, 0, 0);
        holder.imgTable.setVisibility(View.GONE);
        holder.imgTables.setVisibility(View.GONE);
        holder.relativeCircle.setVisibility(View.VISIBLE);
        holder.txtLineSeperation.setVisibility(View.GONE);

        // The shape must be non-null, since each branch calls equalsIgnoreCase on it. Square and
        // rectangular tiles only turn the texts on and keep the circle container made visible by
        // the reset.
        if (tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.square))) {
            holder.txtTableNo.setVisibility(View.VISIBLE);
            holder.txtTableName.setVisibility(View.VISIBLE);
        } else if (tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.rectangular))) {
            holder.txtTableNo.setVisibility(View.VISIBLE);
            holder.txtTableName.setVisibility(View.VISIBLE);
        } else if (tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.circle))) {
            // setTableUi hides both image views again and shows the circle container, then picks a
            // ring drawable from the status.
            setTableUi(tablesItem, holder.circleImageView, holder.relativeCircle, holder.imgTable, holder.imgTables);
            holder.txtTableNo.setVisibility(View.VISIBLE);
            holder.txtTableName.setVisibility(View.VISIBLE);
        } else if (tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.line))) {
            // A line tile swaps the circle container and texts for the two image views and the
            // separation text.
            holder.imgTables.setVisibility(View.VISIBLE);
            holder.imgTable.setVisibility(View.VISIBLE);
            holder.relativeCircle.setVisibility(View.GONE);
            holder.txtTableNo.setVisibility(View.GONE);
            holder.txtTableName.setVisibility(View.GONE);
            holder.txtLineSeperation.setVisibility(View.VISIBLE);
        } else if (tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.door))) {
            holder.imgTables.setVisibility(View.VISIBLE);
            // The door icon gets 70 px of padding on every side, which shrinks it inside the tile;
            // the reset above clears this padding when the holder is reused.
            holder.imgTable.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_door));
            holder.imgTable.setPadding(70, 70, 70, 70);
            holder.imgTable.setVisibility(View.VISIBLE);
            holder.relativeCircle.setVisibility(View.GONE);
            holder.txtTableNo.setVisibility(View.GONE);
            holder.txtTableName.setVisibility(View.GONE);
            holder.txtLineSeperation.setVisibility(View.GONE);
        } else {
            // Any shape that matches no resource falls back to the square look.
            holder.txtTableNo.setVisibility(View.VISIBLE);
            holder.txtTableName.setVisibility(View.VISIBLE);
        }
        // Concatenating with an empty string turns the value into text; the second text view shows
        // the capacity, so a capacity of 4 shows as "4".
        holder.txtTableNo.setText("" + tablesItem.getTableNo());
        holder.txtTableName.setText("" + tablesItem.getTableCapacity());

        holder.relativeTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap books an order only for real tables, and the ids are sent as text via
                // String.valueOf.
                if (!tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.line)) && !tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.door))) {
                    tableEditClick.onTableClickToBookOrder(tablesItem.getTableCapacity(), tablesItem.getTableId(), tablesItem.getTableNo(), tablesItem.getTableStatus(),
                            tablesItem.getServerName(), String.valueOf(tablesItem.getServerId()), String.valueOf(tablesItem.getTransactionId()), floormapId, floorMapPosition, strFloor);
                }
            }
        });

        holder.relativeTable.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Unlike setTableUi, this check expects a non-null status, because
                // equalsIgnoreCase is called on it directly.
                if (!tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.line)) && !tablesItem.getTableShape().equalsIgnoreCase(context.getString(R.string.door))) {
                    if (tablesItem.getTableStatus().equalsIgnoreCase(context.getString(R.string.seated))) {
                        // A seated table starts a transfer, which receives the whole item and its
                        // bind position.
                        tableEditClick.onTableTransferLongPress(tablesItem.getTableId(), position, floormapId, floorMapPosition, strFloor, tablesItem);
                    } else if (tablesItem.getTableStatus().equalsIgnoreCase(context.getString(R.string.reserve))) {
                        // The reserve branch and the final else make the same onTableEditClick
                        // call with identical arguments, so every status except seated ends up
                        // here.
                        tableEditClick.onTableEditClick(tablesItem.getTableCapacity(), tablesItem.getTableId(), tablesItem.getTableNo(), tablesItem.getTableStatus(),
                                tablesItem.getServerName(), String.valueOf(tablesItem.getServerId()), String.valueOf(tablesItem.getTransactionId()), floormapId, floorMapPosition, strFloor, tablesItem, position);
                    } else {
                        tableEditClick.onTableEditClick(tablesItem.getTableCapacity(), tablesItem.getTableId(), tablesItem.getTableNo(), tablesItem.getTableStatus(),
                                tablesItem.getServerName(), String.valueOf(tablesItem.getServerId()), String.valueOf(tablesItem.getTransactionId()), floormapId, floorMapPosition, strFloor, tablesItem, position);
                    }
                }
                // Returning false leaves the long press unconsumed, so lifting the finger can also
                // run the tap handler above.
                return false;
            }
        });
    }

    /**
     * Binding Table Status UI (COLOR)
     */
    private void setTableUi(TablesItem tablesItem, ImageView circleImageView, RelativeLayout relativeTable, ImageView imgTable, ImageView imgTables) {
        // With a null status nothing changes, and the ring keeps whatever drawable the view
        // already had.
        if (tablesItem.getTableStatus() != null) {
            imgTable.setVisibility(View.GONE);
            imgTables.setVisibility(View.GONE);
            relativeTable.setVisibility(View.VISIBLE);
            // Statuses are matched against literal words here, not against string resources. A
            // status that matches none of the four keeps the previous ring image.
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

    /**
     * initialize List count of recycler
     */
    @Override
    public int getItemCount() {
        // The count comes from the shared list, so a null list throws here.
        return tablesItemList.size();
    }

    /**
     * Returns the default view type of the item
     */
    @Override
    public int getItemViewType(int position) {
        // Delegating to super returns 0 for every position, so all tiles share one view type and
        // one layout.
        return super.getItemViewType(position);
    }

    /**
     * View Holder Class
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * imgTable shows the door icon or line image, imgTables is a second image view shown
         * together with it, and circleImageView carries the status ring.
         */
        ImageView imgTable, imgTables, circleImageView;
        TextView txtTableNo, txtTableName, txtLineSeperation;
        RelativeLayout relativeTable, relativeCircle;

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

            // This item-level listener consumes nothing, so long presses are left to the
            // relativeTable listener set in onBindViewHolder.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
        }
    }

    /**
     * Click Events on table
     */
    public interface TableEditClick {
        /**
         * Called on a long press for every status except seated; it receives the item and its bind
         * position in addition to the booking fields.
         */
        void onTableEditClick(int tablePersons, int tableId, String tableNo, String orderStatus, String serverName, String serverId, String transactionId, int floormapId, int floorMapPosition, String strFloor, TablesItem tablesItem, int position);

        /**
         * Called on a tap on any table that is not a line or door; it carries the table fields and
         * the floor values but not the item itself.
         */
        void onTableClickToBookOrder(int tablePersons, int tableId, String tableNo, String orderStatus, String serverName, String serverId, String transactionId, int floormapId, int floorMapPosition, String strFloor);

        /**
         * Called on a long press of a seated table and carries only the ids, positions and the
         * item.
         */
        void onTableTransferLongPress(int tableId, int position, int floormapId, int floorMapPosition, String strFloor, TablesItem tablesItem);
    }
}
