/*
 * Shows one numbered button per split of a check and, on a tap, loads that split's saved items
 * from the local Room database and hands them to the listener. onBindViewHolder labels each row,
 * chooses the highlighted row and wires the click. A click may first report a pending unconfirmed
 * split through onSplitHeaderLeftClick, then after a short delay moves the highlight and starts
 * ButtonForAsynctask. That task reads the split model by header name off the main thread and, back
 * on the main thread, sets itemList and calls onSplitHeaderClick. The fragment passed in is stored
 * as the listener, so it must implement SplitHeaderClick.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.PojoClass.Item;
import com.pelvora.milagro.PojoClass.SplitConfirmListModelClass;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Room.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public class _SplitHeader_Adapter extends RecyclerView.Adapter<_SplitHeader_Adapter.CategoryListHolder> {
    /**
     * Index of the highlighted row, kept as a string and compared with each position during
     * binding.
     */
    String SelectedPosition = "0";
    int selectedPosition = -1, isAddMoreItems;
    List<SplitConfirmListModelClass> splitConfirmListModelClassList;
    AppUtils appUtils;
    Constatnts constatnts;
    SplitHeaderClick splitHeaderClick;
    SplitConfirmListModelClass.ItemModel itemModel;
    Context context;
    /**
     * Items of the most recently loaded split; each finished load clears or replaces it before it
     * goes to the listener.
     */
    List<Item> itemList = new ArrayList<>();

    public _SplitHeader_Adapter(Context context, List<SplitConfirmListModelClass> list, Quick_Service_Fragment quick_service_fragment, int isAddMoreItems) {
        this.context = context;
        splitConfirmListModelClassList = list;
        splitHeaderClick = quick_service_fragment;
    }

    @Override
    public CategoryListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._split_header_recy_items, parent, false);
        return new CategoryListHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryListHolder holder, final int position) {

        // Labels are 1-based, so the row at position 0 reads "1".
        holder.txtSplitAmnt_recyItems.setText("" + (position + 1));

        // Each bind first moves the highlight to the first split whose confirm order and add-more
        // flag are both null; if no split qualifies, the highlight keeps its last value, such as
        // one set by a click.
        for (int i = 0; i < splitConfirmListModelClassList.size(); i++) {
            if (splitConfirmListModelClassList.get(i).getConfirmOrder() == null
                    && splitConfirmListModelClassList.get(i).getIsAddMoreItems() == null) {
                SelectedPosition = String.valueOf(i);
                break;
            }

        }

        holder.txtSplitAmnt_recyItems.setOnClickListener(view -> {

            int misMatchCount = 0;
            int misMatchPosition = 0;

            // The loop has no break, so misMatchPosition ends at the last qualifying split: with
            // splits 1 and 2 unconfirmed and row 0 tapped, the listener receives (2, 0).
            for (int i = 0; i < splitConfirmListModelClassList.size(); i++) {
                if (isAddMoreItems == 0 && splitConfirmListModelClassList.get(i).getConfirmOrder() == null && splitConfirmListModelClassList.get(i).getIsAddMoreItems() == null) {
                    misMatchCount = 1;
                    misMatchPosition = i;
                }
            }

            if (misMatchCount != 0) {
                splitHeaderClick.onSplitHeaderLeftClick(misMatchPosition, holder.getAdapterPosition());

                // The highlight change and item load wait 200 ms after the listener has been told
                // about the pending split.
                new Handler().postDelayed(() -> {
                    SelectedPosition = String.valueOf(position);
                    notifyDataSetChanged();

                    ButtonForAsynctask(position);

                }, 200);
            } else {
                SelectedPosition = String.valueOf(position);
                notifyDataSetChanged();

                ButtonForAsynctask(position);
            }
        });

        // The highlighted row gets black text on a white rectangle; the others get white text on a
        // bordered rectangle.
        if (SelectedPosition.contentEquals(String.valueOf(position))) {
            holder.txtSplitAmnt_recyItems.setTextColor(context.getResources().getColor(R.color.Black));
            holder.txtSplitAmnt_recyItems.setBackground(context.getResources().getDrawable(R.drawable._white_rect));
        } else {
            holder.txtSplitAmnt_recyItems.setTextColor(context.getResources().getColor(R.color.White));
            holder.txtSplitAmnt_recyItems.setBackground(context.getResources().getDrawable(R.drawable._white_rect_border));
        }
    }

    /**
     * Looks up the tapped split by its header name on a background thread, then reports the result
     * on the main thread.
     */
    private void ButtonForAsynctask(int position) {
        new AsyncTask<Void, Void, Void>() {
            // Carries the lookup result from doInBackground to onPostExecute and shadows the
            // adapter field of the same name.
            SplitConfirmListModelClass.ItemModel itemModel;

            @Override
            protected Void doInBackground(Void... voids) {
                AppDatabase database = AppDatabase.getDatabase(context);

                itemModel = database.itemAndCategoryDao()
                        .getSplitModel(splitConfirmListModelClassList.get(position).getHeaderName());

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // When no model is stored for that header, the listener gets an empty list;
                // otherwise itemList points at the model's own list.
                if (itemModel == null) {
                    itemList.clear();
                } else {
                    itemList = itemModel.getItemList();
                }

                splitHeaderClick.onSplitHeaderClick(position, itemList, splitConfirmListModelClassList.get(position).getHeaderName());
            }
        }.execute();
    }

    /**
     * Stores the index in selectedPosition and redraws all rows; binding reads SelectedPosition,
     * not this field.
     */
    public void SetSelectedItem(int adapterPosition) {
        selectedPosition = adapterPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return splitConfirmListModelClassList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    static class CategoryListHolder extends RecyclerView.ViewHolder {

        TextView txtSplitAmnt_recyItems;

        public CategoryListHolder(View itemView) {
            super(itemView);
            txtSplitAmnt_recyItems = (TextView) itemView.findViewById(R.id.txtSplitAmnt_recyItems);
        }
    }

    /**
     * Implemented by the host to receive a loaded split's position, items and header name, and the
     * index of a pending split together with the tapped row.
     */
    public interface SplitHeaderClick {
        void onSplitHeaderClick(int position, List<Item> item, String HeaderName);

        void onSplitHeaderLeftClick(int misMatchPosition, int adapterPosition);
    }

}
