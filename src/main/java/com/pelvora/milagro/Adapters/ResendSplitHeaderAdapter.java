/*
 * Shows one numbered button for each split entry and highlights the button whose index matches
 * SelectedPosition. Tapping a button stores its index as the new selection and redraws the whole
 * list so the old highlight clears. It then reports the index, the adapter's itemList and that
 * entry's header name to the SplitHeaderClick listener. The selection starts at "0", so the first
 * button is highlighted before any tap.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.Item;
import com.pelvora.milagro.PojoClass.SplitConfirmListModelClass;
import com.pelvora.milagro.R;

import java.util.ArrayList;
import java.util.List;

public class ResendSplitHeaderAdapter extends RecyclerView.Adapter<ResendSplitHeaderAdapter.CheckHeaderListHolder> {

    Context context;
    List<SplitConfirmListModelClass> splitConfirmListModelClassList;
    _SplitHeader_Adapter.SplitHeaderClick splitHeaderClick;

    /**
     * The selected index is kept as a string and compared with the bound position's string form.
     * For example, tapping the third button stores "2", and only the row bound at position 2 gets
     * the white-on-blue style.
     */
    String SelectedPosition="0";
    int selectedPosition=-1;
    int isAddMoreItems;
    AppUtils appUtils;
    Constatnts constatnts;

    List<Item> itemList = new ArrayList<>();

    public ResendSplitHeaderAdapter(Context context, List<SplitConfirmListModelClass> splitConfirmListModelClassLists,
                                    _SplitHeader_Adapter.SplitHeaderClick splitHeaderClick, int isAddMoreItems){
        this.context=context;
        splitConfirmListModelClassList=splitConfirmListModelClassLists;
        this.splitHeaderClick=splitHeaderClick;
    }

    @NonNull
    @Override
    public CheckHeaderListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._split_header_recy_items, parent,false);
        return new CheckHeaderListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckHeaderListHolder holder, final int position) {

        // Labels are 1-based, so position 0 shows "1". Adding "" makes the value a String, because
        // TextView.setText(int) would treat the number as a string resource id.
        holder.txtSplitAmnt_recyItems.setText(position+1 + "");

        // Each bind sets both the text colour and the background in either branch, so a recycled
        // holder never keeps the other state's styling.
        if (SelectedPosition.contentEquals(String.valueOf(position))) {
            holder.txtSplitAmnt_recyItems.setTextColor(context.getResources().getColor(R.color.White));
            holder.txtSplitAmnt_recyItems.setBackground(context.getResources().getDrawable(R.drawable.black_blue_rect));
        } else {
            holder.txtSplitAmnt_recyItems.setTextColor(context.getResources().getColor(R.color.Black));
            holder.txtSplitAmnt_recyItems.setBackground(context.getResources().getDrawable(R.drawable.blue_black_rect_border));

        }

        holder.txtSplitAmnt_recyItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is captured from this bind, so the tap records the index the row
                // had when it was last bound.
                SelectedPosition=String.valueOf(position);
                // Rebinding every row is what returns the previously highlighted button to the
                // black-text bordered style. Refreshing only the tapped row would leave two
                // buttons highlighted.
                notifyDataSetChanged();
                // The header name comes from the list entry at the tapped index, so the list must
                // still hold that index when the tap happens.
                splitHeaderClick.onSplitHeaderClick(position,itemList,splitConfirmListModelClassList.get(position).getHeaderName());

            }
        });
    }


    public void SetSelectedItem(int position){
        selectedPosition=position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The number of buttons equals the size of the split list, so an empty list shows no
        // buttons.
        return splitConfirmListModelClassList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    static class CheckHeaderListHolder extends RecyclerView.ViewHolder{

        TextView txtSplitAmnt_recyItems;

        public CheckHeaderListHolder(@NonNull View itemView) {
            super(itemView);

            txtSplitAmnt_recyItems=itemView.findViewById(R.id.txtSplitAmnt_recyItems);

        }
    }
}
