/*
 * Draws each floor map as one page of a paged list. On each bind, a floor's page clears its
 * AbsoluteLayout and adds three views for every table: a chair image, a table image and a number
 * label, placed at the stored coordinates scaled by 14 pixels per unit. The table shape picks the
 * drawing routine: square, rectangular and unknown shapes go through capacity-based square or
 * rectangle drawables, circles through ring drawables, and lines and doors get a single background
 * drawable. Dirty tables are reported to the TableEditClick receiver during binding. Taps and long
 * presses on a table image are also passed to it, with the table's data read from the shared floor
 * list when the gesture happens. The list is held by reference, so its owner must change it and
 * notify this adapter itself.
 */
package com.pelvora.milagro.Fragment;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvora.milagro.PojoClass.getPosLayout.FloorTableDataItem;
import com.pelvora.milagro.PojoClass.getPosLayout.TablesItem;
import com.pelvora.milagro.R;

import java.util.List;

/**
 * Adapter whose items are whole floors rather than single tables; each holder is one page holding
 * the floor name and an AbsoluteLayout that carries every table of that floor as positioned child
 * views.
 */
public class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewHolder> {


    /**
     * Used to create the per-table views at bind time and to resolve the strings, colors,
     * dimensions and drawables that the drawing routines compare against or apply.
     */
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Floors shown, one page per entry. The click listeners read this list again when a gesture
     * happens, using the page and table index captured at bind time, so entries should keep their
     * index while their pages are on screen.
     */
    List<FloorTableDataItem> floorTableDataItemArrayList;
    /**
     * Receiver of every table event raised here; assigned from the constructor's fragment
     * argument, which must therefore implement TableEditClick.
     */
    TableEditClick tableEditClick;
    private ViewPager2 viewPager2;
    private RecyclerView.Adapter tableServiceAdapter;

    // data is passed into the constructor
    public ViewPagerAdapter(Context contexts, List<FloorTableDataItem> floorTableDataItemArrayLists, ViewPager2 viewPager2, final Table_Service_Fragment tableServiceClass) {
        // Built once here and reused by onCreateViewHolder for every page that is created.
        this.mInflater = LayoutInflater.from(contexts);
        this.context = contexts;
        // The list reference is stored as given; adding or removing floors later needs a matching
        // notify call on this adapter, or getItemCount and binding will read a different size than
        // the RecyclerView expects.
        this.floorTableDataItemArrayList = floorTableDataItemArrayLists;
        this.viewPager2 = viewPager2;
        this.tableEditClick = tableServiceClass;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the returned page itself; parent
        // is passed only so the root's layout params are resolved against it.
        View view = mInflater.inflate(R.layout._anew_recycleritem, parent, false);
        return new ViewHolder(view);
    }

    // lays out the tables of one floor map on its page
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Read once per bind and passed unchanged to every callback below as the floor name,
        // including those fired later from the listeners.
        final String strFloor = floorTableDataItemArrayList.get(position).getFloormapName();
        holder.txtFloorName.setText(strFloor);
        // Holders are recycled across floors, so the previous floor's table views must be removed
        // first; without this a page would show tables from two floors stacked on each other and
        // keep their old listeners.
        holder.absoluteLayout.removeAllViews();
        if (floorTableDataItemArrayList.get(position).getTables().size() > 0) {
            for (int i = 0; i < floorTableDataItemArrayList.get(position).getTables().size(); i++) {
                // Matches the status against the literal "dirty" case-insensitively, so "Dirty"
                // and "DIRTY" also trigger the report below.
                if (floorTableDataItemArrayList.get(position).getTables().get(i).getTableStatus()
                        .equalsIgnoreCase("dirty")) {



                    // Fired while binding, not on user action, so it repeats for every dirty table
                    // each time this page is bound again, for example after scrolling back to it
                    // or after a notify call on the adapter.
                    tableEditClick.onEditDirtyTable(floorTableDataItemArrayList.get(position).getTables().get(i).getTableCapacity(),
                            floorTableDataItemArrayList.get(position).getTables().get(i).getTableId(),
                            floorTableDataItemArrayList.get(position).getTables().get(i).getTableNo(),
                            floorTableDataItemArrayList.get(position).getTables().get(i).getTableStatus(),
                            floorTableDataItemArrayList.get(position).getTables().get(i).getServerName(),
                            String.valueOf(floorTableDataItemArrayList.get(position).getTables().get(i).getServerId()),
                            String.valueOf(floorTableDataItemArrayList.get(position).getTables().get(i).getTransactionId()),
                            floorTableDataItemArrayList.get(position).getFloormapId(), position, strFloor, floorTableDataItemArrayList.get(position).getTables().get(i), i);
                }

                // Three fresh views are created per table on every bind: the label, the table
                // image that receives taps and long presses, and the chair image drawn beneath
                // both.
                final TextView textView = new TextView(context);
                final ImageView imgTable = new ImageView(context);
                final ImageView imageViewChairs = new ImageView(context);

                //nMul Increase the size while i am making layout
                int nMulSize = 14;

                double dblWidth = floorTableDataItemArrayList.get(position).getTables().get(i).getWidth();
                // tableLayoutWidth sizes the table image and label and may be replaced below for
                // lines and doors, while width keeps the scaled value for the chair view.
                int tableLayoutWidth = (int) (Math.round(dblWidth * nMulSize));

                // Also passed to PlaceTheChairAcordingtoSeat, where it is compared with the height
                // to choose between the two chair drawable orientations.
                final int width = (int) (Math.round(dblWidth * nMulSize));


                double dblHeight = floorTableDataItemArrayList.get(position).getTables().get(i).getHeight();
                // Sizes the chair view and drives the label text size in TableNumberPlacement and
                // setTableUi, where 80 px is the cut-off between the two sizes used.
                final int shapeheight = (int) (Math.round(dblHeight * nMulSize));


                // Starts equal to shapeheight but, like tableLayoutWidth, is overwritten for line
                // and door entries before the table image and label are added.
                int tableShapeheight = (int) (Math.round(dblHeight * nMulSize));


                double dblCoorX = floorTableDataItemArrayList.get(position).getTables().get(i).getCoordinateX();
                // Offsets get 3 px added after scaling and rounding, so a table at x = 2.0 sits at
                // round(2.0 × 14) + 3 = 31 px from the left edge of the floor layout.
                final int layoutXMargin = (int) (Math.round((dblCoorX * nMulSize)) + 3);


                // Same value as layoutXMargin; used as the chair view's x offset so chairs and
                // table share one origin.
                final int coorX = (int) (Math.round((dblCoorX * nMulSize)) + 3);

                double dblCoorY = floorTableDataItemArrayList.get(position).getTables().get(i).getCoordinateY();
                // Same scaling as x: y = 1.5 gives round(21) + 3 = 24 px from the top.
                final int coorY = (int) (Math.round((dblCoorY * nMulSize)) + 3);


                // Equal to coorY; used as the y offset of the table image and label, and as the
                // source of the width for lines and doors.
                final int layoutYPargin = (int) (Math.round((dblCoorY * nMulSize)) + 3);


                // Shape, capacity and status are read at bind time and captured by the listeners
                // below; the long-press handler decides by this bind-time status instead of
                // re-reading the table's status.
                final String finalStrTableShape = floorTableDataItemArrayList.get(position).getTables().get(i).getTableShape();
                final int finalIntTableCapacity = floorTableDataItemArrayList.get(position).getTables().get(i).getTableCapacity();
                final String tableStatus = floorTableDataItemArrayList.get(position).getTables().get(i).getTableStatus();
                // Shape names are compared case-insensitively against string resources; square,
                // rectangular and any shape that matches no branch all take the capacity-based
                // path.
                if (finalStrTableShape.equalsIgnoreCase(context.getString(R.string.square))) {
                    PlaceTheChairAcordingtoSeat(imgTable, tableStatus, finalIntTableCapacity, imageViewChairs, shapeheight, width, position, textView, i, shapeheight);


                } else if (finalStrTableShape.equalsIgnoreCase(context.getString(R.string.rectangular))) {
                    PlaceTheChairAcordingtoSeat(imgTable, tableStatus, finalIntTableCapacity, imageViewChairs, shapeheight, width, position, textView, i, shapeheight);


                } else if (finalStrTableShape.equalsIgnoreCase(context.getString(R.string.circle))) {


                    // Circles use ring drawables chosen by status and chair drawables chosen by
                    // capacity, with the label set first inside setTableUi.
                    setTableUi(tableStatus, imgTable, imageViewChairs, position, textView, i, shapeheight, finalIntTableCapacity);


                } else if (finalStrTableShape.equalsIgnoreCase(context.getString(R.string.line))) {

                    // Lines and doors get only a background drawable: no image, label text or
                    // chair drawable is set for them. Their table image and label size are then
                    // computed from the offsets with integer division, so an x offset of 31 px
                    // gives a height of 31 / 14 = 2 px.
                    imgTable.setBackgroundResource(R.drawable.bottom_line);
                    tableShapeheight = layoutXMargin / 14;
                    tableLayoutWidth = layoutYPargin / 14;

                } else if (finalStrTableShape.equalsIgnoreCase(context.getString(R.string.door))) {


                    // Same handling as a line, with the door drawable as background; the chair
                    // view is still added below with the scaled width and height, but with no
                    // drawable.
                    imgTable.setBackgroundResource(R.drawable.ic_door);
                    tableShapeheight = layoutXMargin / 14;
                    tableLayoutWidth = layoutYPargin / 14;

                } else {
                    // Any shape that matches no name above is drawn like a square or rectangular
                    // table, by capacity.
                    PlaceTheChairAcordingtoSeat(imgTable, tableStatus, finalIntTableCapacity, imageViewChairs, shapeheight, width, position, textView, i, shapeheight);

                }


                context.getResources()
                        .getIdentifier(floorTableDataItemArrayList.get(position).getTables().get(i).getTableNo(), "drawable", context.getPackageName());
                // The loop index is copied into a final local so the anonymous listeners can
                // capture it; it identifies the table within this floor's list.
                final int finalI = i;

                // Tapping a table other than a line or door forwards its booking details,
                // including the customer's name, phone and id. Each value is read from the list at
                // tap time, so updates made to the list entry after binding are reflected.
                imgTable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("TAG12", "" + finalI);
                        // Both shape checks must fail for the callback to run, so taps on lines
                        // and doors are accepted but do nothing.
                        if (!finalStrTableShape.equalsIgnoreCase(context.getString(R.string.line)) &&
                                !finalStrTableShape.equalsIgnoreCase(context.getString(R.string.door))) {
                            tableEditClick.onTableClickToBookOrder(floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableCapacity(),
                                    floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableId(),
                                    floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableNo(),
                                    floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableStatus(),
                                    floorTableDataItemArrayList.get(position).getTables().get(finalI).getServerName(),
                                    String.valueOf(floorTableDataItemArrayList.get(position).getTables().get(finalI).getServerId()),
                                    String.valueOf(floorTableDataItemArrayList.get(position).getTables().get(finalI).getTransactionId()),
                                    floorTableDataItemArrayList.get(position).getFloormapId(),
                                    position, strFloor,
                                    floorTableDataItemArrayList.get(position).getTables().get(finalI).getFirstName(),
                                    floorTableDataItemArrayList.get(position).getTables().get(finalI).getLastName(),
                                    floorTableDataItemArrayList.get(position).getTables().get(finalI).getMobileNo(),
                                    floorTableDataItemArrayList.get(position).getTables().get(finalI).getCustomerId());
                        }
                    }
                });

                // A long press opens a transfer or an edit, depending on the status captured at
                // bind time. Lines and doors are ignored, like taps.
                imgTable.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Line and door entries are skipped by shape; tableStatus holds
                        // the table status, which chooses the remaining branches.
                        if (!finalStrTableShape.equalsIgnoreCase(context.getString(R.string.line)) && !finalStrTableShape.equalsIgnoreCase(context.getString(R.string.door))) {
                            // Seated tables raise a transfer only when they carry a transaction id
                            // above zero. A seated table whose id is zero or less raises nothing,
                            // although the press is still consumed.
                            if (tableStatus.equalsIgnoreCase(context.getString(R.string.seated))) {
                                if (floorTableDataItemArrayList.get(position).getTables().get(finalI).getTransactionId() > 0) {
                                    tableEditClick.onTableTransferLongPress(
                                            floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableId(),
                                            position,
                                            floorTableDataItemArrayList.get(position).getFloormapId(),
                                            finalI,
                                            strFloor, floorTableDataItemArrayList.get(position).getTables().get(finalI),
                                            floorTableDataItemArrayList.get(position).getTables().get(finalI).getTransactionId());
                                }
                            } else if (tableStatus.equalsIgnoreCase(context.getString(R.string.reserve))) {
                                // This branch and the fallback below make the identical call, so
                                // every status other than the seated one, including dirty and
                                // open, leads to the edit callback.
                                tableEditClick.onTableEditClick(
                                        floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableCapacity(),
                                        floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableId(),
                                        floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableNo(),
                                        floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableStatus(),
                                        floorTableDataItemArrayList.get(position).getTables().get(finalI).getServerName(),
                                        String.valueOf(floorTableDataItemArrayList.get(position).getTables().get(finalI).getServerId()),
                                        String.valueOf(floorTableDataItemArrayList.get(position).getTables().get(finalI).getTransactionId()),
                                        floorTableDataItemArrayList.get(position).getFloormapId(), position,
                                        strFloor,
                                        floorTableDataItemArrayList.get(position).getTables().get(finalI), finalI);
                            } else {
                                tableEditClick.onTableEditClick(
                                        floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableCapacity(),
                                        floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableId(),
                                        floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableNo(),
                                        floorTableDataItemArrayList.get(position).getTables().get(finalI).getTableStatus(),
                                        floorTableDataItemArrayList.get(position).getTables().get(finalI).getServerName(),
                                        String.valueOf(floorTableDataItemArrayList.get(position).getTables().get(finalI).getServerId()),
                                        String.valueOf(floorTableDataItemArrayList.get(position).getTables().get(finalI).getTransactionId()),
                                        floorTableDataItemArrayList.get(position).getFloormapId(), position,
                                        strFloor,
                                        floorTableDataItemArrayList.get(position).getTables().get(finalI), finalI);
                            }
                        }


                        // Returning true marks the long press as handled even when no callback
                        // ran, so Android does not also deliver a tap to the click listener for
                        // the same touch.
                        return true;
                    }

                });


                // Together with the two leading line breaks added by TableNumberPlacement, this
                // centering places the number horizontally mid-table and lower in the table's box.
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setPadding(7, 3, 7, 10);
                // Label text is white on a transparent background, so it reads against the table
                // drawable drawn underneath.
                textView.setTextColor(context.getResources().getColor(R.color.White));
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                // Fixes the height after the shape branches have possibly replaced it, so the
                // table image and label get the same height.
                final int finalTableShapeheight = tableShapeheight;

                // Added first so it is drawn beneath the others; it keeps the original scaled
                // width and height even when a line or door has shrunk the table box.
                holder.absoluteLayout.addView(imageViewChairs, new AbsoluteLayout.LayoutParams(width, shapeheight, coorX, coorY));   //impact( selected chair)

                // The table image and label share one box and origin; the label is added last so
                // its text is drawn above the table drawable.
                holder.absoluteLayout.addView(imgTable, new AbsoluteLayout.LayoutParams(tableLayoutWidth, finalTableShapeheight, layoutXMargin, layoutYPargin));  //impact (table shap)
                holder.absoluteLayout.addView(textView, new AbsoluteLayout.LayoutParams(tableLayoutWidth, finalTableShapeheight, layoutXMargin, layoutYPargin)); //impact (text shape)
                // Keeps the label from hiding the table drawable beneath it; only the label's text
                // is drawn over the table.
                textView.setBackgroundColor(context.getResources().getColor(R.color.transparent));


            }


        }


    }

    /**
     * Styles a circular table. The label is set first, with the same height threshold and text
     * sizes as TableNumberPlacement. The chair and ring images are then set by capacity through
     * ChairsArrangement.
     */
    private void setTableUi(final String strTableStatus, final ImageView circleImageView, final ImageView imageViewChairs, final int position, final TextView textView, final int i, final int dblChairsHeight, final int intTableCapacity) {
        // A table up to 80 px tall gets the _5sdp size and a taller one the _4sdp size; for
        // example, 5.5 units gives 77 px and so _5sdp, while 6 units gives 84 px and _4sdp.
        if (dblChairsHeight <= 80) {
            textView.setText("\n\n" + floorTableDataItemArrayList.get(position).getTables().get(i).getTableNo());
            textView.setTextAppearance(context, R.style.textBold);
            textView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._5sdp));
        } else if (dblChairsHeight > 80) {
            textView.setText("\n\n" + floorTableDataItemArrayList.get(position).getTables().get(i).getTableNo());
            textView.setTextAppearance(context, R.style.textBold);
            textView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._4sdp));
        } else {
            textView.setText("\n" + floorTableDataItemArrayList.get(position).getTables().get(i).getTableNo());
            textView.setTextAppearance(context, R.style.textBold);
            textView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._3sdp));
        }

        // Capacities 1 to 7 each have a branch, and anything above 7 reuses the drawable chosen
        // for 7. A capacity of zero or less sets neither image, so the circle shows only its
        // label.
        if (intTableCapacity == 1) {
            // The 7 px inset on every side shrinks the ring within the table box, while the chair
            // image fills that box without padding.
            circleImageView.setPadding(7, 7, 7, 7);
            ChairsArrangement(strTableStatus, circleImageView, imageViewChairs, R.drawable.ic_onechair);

        } else if (intTableCapacity == 2) {
            circleImageView.setPadding(7, 7, 7, 7);
            ChairsArrangement(strTableStatus, circleImageView, imageViewChairs, R.drawable.ic__twoseat);

        } else if (intTableCapacity == 3) {
            circleImageView.setPadding(7, 7, 7, 7);
            ChairsArrangement(strTableStatus, circleImageView, imageViewChairs, R.drawable.circlechairsthree);

        } else if (intTableCapacity == 4) {
            circleImageView.setPadding(7, 7, 7, 7);
            ChairsArrangement(strTableStatus, circleImageView, imageViewChairs, R.drawable.chairs);

        } else if (intTableCapacity == 5) {
            circleImageView.setPadding(7, 7, 7, 7);
            ChairsArrangement(strTableStatus, circleImageView, imageViewChairs, R.drawable.circlechairsfive);

        } else if (intTableCapacity == 6) {
            circleImageView.setPadding(7, 7, 7, 7);
            ChairsArrangement(strTableStatus, circleImageView, imageViewChairs, R.drawable.circlechairssix);
        } else if (intTableCapacity == 7) {
            circleImageView.setPadding(7, 7, 7, 7);
            ChairsArrangement(strTableStatus, circleImageView, imageViewChairs, R.drawable.circlechairseight);
        } else if (intTableCapacity > 7) {
            circleImageView.setPadding(7, 7, 7, 7);
            ChairsArrangement(strTableStatus, circleImageView, imageViewChairs, R.drawable.circlechairseight);
        }
    }

    /**
     * Sets the ring drawable for the table's status and the given chair drawable. Only the seated,
     * open, dirty and reserved statuses are matched, case-insensitively, and a null or unmatched
     * status leaves both images unset.
     */
    private void ChairsArrangement(final String strTableStatus, final ImageView circleImageView, final ImageView imageViewChairs, final int chair_right) {
        if (strTableStatus != null) {
            if (strTableStatus.equalsIgnoreCase("seated")) {
                circleImageView.setImageResource(R.drawable._ring_seated);
                imageViewChairs.setImageResource(chair_right);
            } else if (strTableStatus.equalsIgnoreCase("open")) {
                circleImageView.setImageResource(R.drawable._ring_open);
                imageViewChairs.setImageResource(chair_right);
            } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                circleImageView.setImageResource(R.drawable._ring_dirty);
                imageViewChairs.setImageResource(chair_right);
            } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                circleImageView.setImageResource(R.drawable._ring_reserve);
                imageViewChairs.setImageResource(chair_right);
            }
        }
    }

    /**
     * Writes the table number into the label after two line breaks and sizes the text by the
     * table's pixel height. The size is _5sdp at 80 px or less and _4sdp above 80 px.
     */
    private void TableNumberPlacement(final int dblChairsHeight, final TextView textView, final int i, final int position) {
        if (dblChairsHeight <= 80) {
            textView.setText("\n\n" + floorTableDataItemArrayList.get(position).getTables().get(i).getTableNo());
            textView.setTextAppearance(context, R.style.textBold);
            textView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._5sdp));
        } else if (dblChairsHeight > 80) {
            textView.setText("\n\n" + floorTableDataItemArrayList.get(position).getTables().get(i).getTableNo());
            textView.setTextAppearance(context, R.style.textBold);
            textView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._4sdp));
        } else {
            textView.setText("\n" + floorTableDataItemArrayList.get(position).getTables().get(i).getTableNo());
            textView.setTextAppearance(context, R.style.textBold);
            textView.setTextSize(context.getResources().getDimensionPixelSize(R.dimen._3sdp));
        }
    }

    /**
     * Draws a square or rectangular table. Capacity picks the chair drawable and padding, status
     * picks the table drawable, and height against width picks the chair orientation for five
     * seats and up. Both height parameters receive the same scaled height.
     */
    private void PlaceTheChairAcordingtoSeat(final ImageView imgTable, String strTableStatus, final int intTableCapacity, final ImageView imageViewChairs, final int dblChairsHeight, final int dblChairsWidth, final int position, final TextView textView, final int i, final int chairsHeight) {

        // Capacities 1 to 4 use the square table drawables, and the chair drawable is set only
        // inside the status branches.
        if (intTableCapacity == 1) {

            TableNumberPlacement(dblChairsHeight, textView, i, position);
            imgTable.setVisibility(View.VISIBLE);
            imgTable.setPadding(7, 7, 7, 7);
            // A null status falls back to the open square; a non-null status that matches none of
            // the four leaves both the table and chair images empty.
            if (strTableStatus != null) {
                if (strTableStatus.equalsIgnoreCase("seated")) {
                    imgTable.setImageResource(R.drawable.waitsquare);
                    imageViewChairs.setImageResource(R.drawable.chair_bottom);

                } else if (strTableStatus.equalsIgnoreCase("open")) {
                    imgTable.setImageResource(R.drawable.freesquare);
                    imageViewChairs.setImageResource(R.drawable.chair_bottom);

                } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                    imgTable.setImageResource(R.drawable.occupiedsquare);
                    imageViewChairs.setImageResource(R.drawable.chair_bottom);
                } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                    imgTable.setImageResource(R.drawable.reservedsquare);
                    imageViewChairs.setImageResource(R.drawable.chair_bottom);

                }
            } else {
                imgTable.setImageResource(R.drawable.freesquare);
                imageViewChairs.setImageResource(R.drawable.chair_bottom);
            }
        } else if (intTableCapacity == 2) {

            TableNumberPlacement(dblChairsHeight, textView, i, position);
            imgTable.setVisibility(View.VISIBLE);
            imgTable.setPadding(7, 7, 7, 7);
            if (strTableStatus != null) {
                if (strTableStatus.equalsIgnoreCase("seated")) {
                    imgTable.setImageResource(R.drawable.waitsquare);
                    imageViewChairs.setImageResource(R.drawable.ic__twoseat);
                } else if (strTableStatus.equalsIgnoreCase("open")) {
                    imgTable.setImageResource(R.drawable.freesquare);
                    imageViewChairs.setImageResource(R.drawable.ic__twoseat);

                } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                    imgTable.setImageResource(R.drawable.occupiedsquare);
                    imageViewChairs.setImageResource(R.drawable.ic__twoseat);

                } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                    imgTable.setImageResource(R.drawable.reservedsquare);
                    imageViewChairs.setImageResource(R.drawable.ic__twoseat);

                }
            } else {
                imgTable.setImageResource(R.drawable.freesquare);
                imageViewChairs.setImageResource(R.drawable.ic__twoseat);

            }
        } else if (intTableCapacity == 3) {

            // Capacity 3 reuses the four-seat chair drawable, so three- and four-seat squares look
            // the same apart from their label.
            TableNumberPlacement(dblChairsHeight, textView, i, position);
            imgTable.setVisibility(View.VISIBLE);
            imgTable.setPadding(7, 7, 7, 7);
            if (strTableStatus != null) {
                if (strTableStatus.equalsIgnoreCase("seated")) {
                    imgTable.setImageResource(R.drawable.waitsquare);
                    imageViewChairs.setImageResource(R.drawable.ic__fourseat);
                } else if (strTableStatus.equalsIgnoreCase("open")) {
                    imgTable.setImageResource(R.drawable.freesquare);
                    imageViewChairs.setImageResource(R.drawable.ic__fourseat);

                } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                    imgTable.setImageResource(R.drawable.occupiedsquare);
                    imageViewChairs.setImageResource(R.drawable.ic__fourseat);

                } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                    imgTable.setImageResource(R.drawable.reservedsquare);
                    imageViewChairs.setImageResource(R.drawable.ic__fourseat);

                }
            } else {
                imgTable.setImageResource(R.drawable.freesquare);
                imageViewChairs.setImageResource(R.drawable.ic__fourseat);

            }
        } else if (intTableCapacity == 4) {

            TableNumberPlacement(dblChairsHeight, textView, i, position);
            imgTable.setVisibility(View.VISIBLE);
            imgTable.setPadding(7, 7, 7, 7);
            if (strTableStatus != null) {
                if (strTableStatus.equalsIgnoreCase("seated")) {
                    imgTable.setImageResource(R.drawable.waitsquare);
                    imageViewChairs.setImageResource(R.drawable.ic__fourseat);

                } else if (strTableStatus.equalsIgnoreCase("open")) {
                    imgTable.setImageResource(R.drawable.freesquare);
                    imageViewChairs.setImageResource(R.drawable.ic__fourseat);

                } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                    imgTable.setImageResource(R.drawable.occupiedsquare);
                    imageViewChairs.setImageResource(R.drawable.ic__fourseat);

                } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                    imgTable.setImageResource(R.drawable.reservedsquare);
                    imageViewChairs.setImageResource(R.drawable.ic__fourseat);
                }
            } else {
                imgTable.setImageResource(R.drawable.freesquare);
                imageViewChairs.setImageResource(R.drawable.ic__fourseat);

            }
        } else if (intTableCapacity == 5) {

            // From five seats up the table uses rectangle drawables, and the chair drawable is
            // chosen by orientation rather than status.
            imgTable.setPadding(7, 7, 7, 0);
            // A table taller than wide gets the chair variant as a background, which stretches to
            // fill the view's box; other tables get the seat drawable as image content, scaled
            // within the box. For example, 4 × 8 units gives 56 × 112 px, so the background
            // variant is used.
            if (dblChairsHeight > dblChairsWidth) {


                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setBackgroundResource(R.drawable.ic__fivehorichairs);
            } else {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setImageResource(R.drawable.ic__fiveseat);
            }
            // Unlike the square branches, the chair drawable here is set before and apart from the
            // status, so chairs show even for an unmatched status; a null status falls back to the
            // open rectangle.
            if (strTableStatus != null) {
                if (strTableStatus.equalsIgnoreCase("seated")) {
                    imgTable.setImageResource(R.drawable._rect_seated);
                } else if (strTableStatus.equalsIgnoreCase("open")) {
                    imgTable.setImageResource(R.drawable._rect_open);

                } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                    imgTable.setImageResource(R.drawable._rect_dirty);

                } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                    imgTable.setImageResource(R.drawable._rect_reserve);
                }
            } else {
                imgTable.setImageResource(R.drawable._rect_open);
            }
        } else if (intTableCapacity == 6) {
            imgTable.setPadding(7, 7, 7, 7);

            if (dblChairsHeight > dblChairsWidth) {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setBackgroundResource(R.drawable.ic__sixhorichairs);
            } else {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setImageResource(R.drawable.ic__sixseat);
            }
            if (strTableStatus != null) {
                if (strTableStatus.equalsIgnoreCase("seated")) {
                    imgTable.setImageResource(R.drawable._rect_seated);
                } else if (strTableStatus.equalsIgnoreCase("open")) {
                    imgTable.setImageResource(R.drawable._rect_open);

                } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                    imgTable.setImageResource(R.drawable._rect_dirty);

                } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                    imgTable.setImageResource(R.drawable._rect_reserve);
                }
            } else {
                imgTable.setImageResource(R.drawable._rect_open);
            }
        } else if (intTableCapacity == 7) {
            // Padding differs by capacity: 5 and 11 drop the bottom inset, 7 and 9 drop the top
            // inset, and the other capacities keep 7 px on every side.
            imgTable.setPadding(7, 0, 7, 7);
            if (dblChairsHeight > dblChairsWidth) {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setBackgroundResource(R.drawable.ic__sevenhorichairs);
            } else {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setImageResource(R.drawable.ic__sevenseat);
            }
            if (strTableStatus != null) {
                if (strTableStatus.equalsIgnoreCase("seated")) {
                    imgTable.setImageResource(R.drawable._rect_seated);
                } else if (strTableStatus.equalsIgnoreCase("open")) {
                    imgTable.setImageResource(R.drawable._rect_open);

                } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                    imgTable.setImageResource(R.drawable._rect_dirty);

                } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                    imgTable.setImageResource(R.drawable._rect_reserve);
                }
            } else {
                imgTable.setImageResource(R.drawable._rect_open);
            }
        } else if (intTableCapacity == 8) {
            imgTable.setPadding(7, 7, 7, 7);
            if (dblChairsHeight > dblChairsWidth) {
                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setBackgroundResource(R.drawable.ic__eighthorichairs);
            } else {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setImageResource(R.drawable.ic__eightseat);
            }
            if (strTableStatus != null) {
                if (strTableStatus.equalsIgnoreCase("seated")) {
                    imgTable.setImageResource(R.drawable._rect_seated);
                } else if (strTableStatus.equalsIgnoreCase("open")) {
                    imgTable.setImageResource(R.drawable._rect_open);

                } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                    imgTable.setImageResource(R.drawable._rect_dirty);

                } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                    imgTable.setImageResource(R.drawable._rect_reserve);
                }
            } else {
                imgTable.setImageResource(R.drawable._rect_open);
            }
        } else if (intTableCapacity == 9) {
            if (dblChairsHeight > dblChairsWidth) {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setBackgroundResource(R.drawable.ic__ninehorichairs);
            } else {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setImageResource(R.drawable.ic___nineseat);
            }
            // Capacity 9 sets its padding after the chair drawable; the order has no effect
            // because padding and chairs belong to different views.
            imgTable.setPadding(7, 0, 7, 7);
            if (strTableStatus != null) {
                if (strTableStatus.equalsIgnoreCase("seated")) {
                    imgTable.setImageResource(R.drawable._rect_seated);
                } else if (strTableStatus.equalsIgnoreCase("open")) {
                    imgTable.setImageResource(R.drawable._rect_open);

                } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                    imgTable.setImageResource(R.drawable._rect_dirty);

                } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                    imgTable.setImageResource(R.drawable._rect_reserve);
                }
            } else {
                imgTable.setImageResource(R.drawable._rect_open);
            }
        } else if (intTableCapacity == 10) {
            imgTable.setPadding(7, 7, 7, 7);
            if (dblChairsHeight > dblChairsWidth) {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setBackgroundResource(R.drawable.ic__tenhorichairs);
            } else {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setImageResource(R.drawable.ic__tenseat);
            }
            if (strTableStatus != null) {
                if (strTableStatus.equalsIgnoreCase("seated")) {
                    imgTable.setImageResource(R.drawable._rect_seated);
                } else if (strTableStatus.equalsIgnoreCase("open")) {
                    imgTable.setImageResource(R.drawable._rect_open);

                } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                    imgTable.setImageResource(R.drawable._rect_dirty);

                } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                    imgTable.setImageResource(R.drawable._rect_reserve);
                }
            } else {
                imgTable.setImageResource(R.drawable._rect_open);
            }
        } else if (intTableCapacity == 11) {
            imgTable.setPadding(7, 7, 7, 0);
            if (dblChairsHeight > dblChairsWidth) {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setBackgroundResource(R.drawable.ic__elevenhorichairs);
            } else {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setImageResource(R.drawable.ic__elevenseat);
            }
            if (strTableStatus != null) {
                if (strTableStatus.equalsIgnoreCase("seated")) {
                    imgTable.setImageResource(R.drawable._rect_seated);
                } else if (strTableStatus.equalsIgnoreCase("open")) {
                    imgTable.setImageResource(R.drawable._rect_open);

                } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                    imgTable.setImageResource(R.drawable._rect_dirty);

                } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                    imgTable.setImageResource(R.drawable._rect_reserve);
                }
            } else {
                imgTable.setImageResource(R.drawable._rect_open);
            }
        } else if (intTableCapacity > 11) {
            imgTable.setPadding(7, 7, 7, 7);
            if (dblChairsHeight > dblChairsWidth) {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setBackgroundResource(R.drawable.ic__twelvehorichairs);

            } else {

                TableNumberPlacement(dblChairsHeight, textView, i, position);
                imageViewChairs.setImageResource(R.drawable.ic__twelveseat);
            }
            if (strTableStatus != null) {
                if (strTableStatus.equalsIgnoreCase("seated")) {
                    imgTable.setImageResource(R.drawable._rect_seated);
                } else if (strTableStatus.equalsIgnoreCase("open")) {
                    imgTable.setImageResource(R.drawable._rect_open);

                } else if (strTableStatus.equalsIgnoreCase("dirty")) {
                    imgTable.setImageResource(R.drawable._rect_dirty);

                } else if (strTableStatus.equalsIgnoreCase("reserved")) {
                    imgTable.setImageResource(R.drawable._rect_reserve);
                }
            } else {
                imgTable.setImageResource(R.drawable._rect_open);
            }
        }
    }


    /**
     * All pages share one view type, because the inherited implementation returns 0 for every
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // One page per floor; this is read directly from the shared list, so it changes as soon as
        // the list does, before any notify call.
        return floorTableDataItemArrayList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Cleared and refilled on every bind; its children are placed by explicit pixel x and y
         * offsets from the layout params built in onBindViewHolder.
         */
        AbsoluteLayout absoluteLayout;

        TextView txtFloorName;
        RecyclerView recyclerItem;


        public ViewHolder(View itemView) {
            super(itemView);

            // Both ids must exist in the page layout, because onBindViewHolder uses both views on
            // every bind without a null check.
            txtFloorName = itemView.findViewById(R.id.txtFloorName);
            absoluteLayout = itemView.findViewById(R.id.absoluteLayout);
        }
    }

    // same value as PagerAdapter.POSITION_NONE
    public int getItemPosition(Object object) {
        return -2;
    }


    /**
     * Callbacks through which the adapter reports table events. adapterPos is the floor's page
     * index, and pos or tablePos is the table's index in that floor's list, so together they
     * locate the TablesItem in the shared list.
     */
    public interface TableEditClick {

        /**
         * Raised by a long press on any table whose bind-time status is not the seated one; the
         * server id and transaction id arrive converted to strings.
         */
        void onTableEditClick(int tableCapacity,
                              int tableId,
                              String tableNo,
                              String status,
                              String serverName,
                              String serverId,
                              String transactionId,
                              int floorId,
                              int adapterPos,
                              String floorName,
                              TablesItem tablesItem,
                              int pos);

        /**
         * Raised by a tap on any table that is not a line or door; carries the customer's first
         * and last name, mobile number and id instead of the TablesItem.
         */
        void onTableClickToBookOrder(int tableCapacity,
                                     int tableId,
                                     String tableNo,
                                     String status,
                                     String serverName,
                                     String serverId,
                                     String transactionId,
                                     int floorId,
                                     int adapterPos,
                                     String floorName,
                                     String first_name,
                                     String last_name,
                                     String mobile_number,
                                     String customerId);

        /**
         * Takes every argument as a string, unlike the other callbacks, which pass ids and
         * positions as ints.
         */
        void onChairClick(String tableId,
                          String position,
                          String seatNo,
                          String type);

        /**
         * Raised by a long press on a seated table whose transaction id is above zero; here the
         * transaction id arrives as an int, not a string.
         */
        void onTableTransferLongPress(int tableId,
                                      int adapterPos,
                                      int floorId,
                                      int tablePos,
                                      String floorName,
                                      TablesItem tablesItem,
                                      int transactionId);

        /**
         * Raised while binding, once per dirty table on every bind of its page, with the same
         * argument order as onTableEditClick.
         */
        void onEditDirtyTable(int tableCapacity,
                              int tableId,
                              String tableNo,
                              String status,
                              String serverName,
                              String serverId,
                              String transactionId,
                              int floorId,
                              int adapterPos,
                              String floorName,
                              TablesItem tablesItem,
                              int pos);

    }
}
