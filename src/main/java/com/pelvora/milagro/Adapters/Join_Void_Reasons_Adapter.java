/*
 * Shows void reasons as tappable cards, each with the reason's name and an icon picked from the
 * row position. A tap passes that reason's id to the listener set through setOnItemClickListener,
 * then rebinds every row. The listener sits in a static field, so it is shared by every instance
 * of this adapter and must be set before any card is tapped.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelvora.milagro.PojoClass.VoidReasonResponse.VoidReasonsResponse;
import com.pelvora.milagro.R;

import java.util.List;

/**
 * Adapter for populating the void reasons list
 */
public class Join_Void_Reasons_Adapter extends RecyclerView.Adapter<Join_Void_Reasons_Adapter.VoidReasonsListHolder> {

    Context context;
    List<VoidReasonsResponse.List> VoidReasonsList;
    /**
     * Static, so the latest call to setOnItemClickListener on any instance replaces the listener
     * for all instances.
     */
    private static VoidReasonsDataClick clickListener;
    Integer[] voidReasonIcons = {R.drawable.ic_transfer,R.drawable.ic_paid,R.drawable.ic_cash_back, R.drawable.ic_transfer,R.drawable.ic_paid,R.drawable.ic_cash_back};


    /**
     * The list is kept by reference, so the rows and getItemCount follow whatever the caller's
     * list holds at bind time.
     */
    public Join_Void_Reasons_Adapter(Context context, List<VoidReasonsResponse.List> voidReasonsList) {
        this.context = context;
        this.VoidReasonsList = voidReasonsList;
    }

    public void setOnItemClickListener(VoidReasonsDataClick clickListener) {
        Join_Void_Reasons_Adapter.clickListener = clickListener;
    }

    @NonNull
    @Override
    public Join_Void_Reasons_Adapter.VoidReasonsListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.void_reason_adapter_recycler, parent, false);
        return new Join_Void_Reasons_Adapter.VoidReasonsListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Join_Void_Reasons_Adapter.VoidReasonsListHolder holder, final int position) {
        // While Glide loads the icon, or if loading fails, the serving_dish drawable is shown, and
        // DiskCacheStrategy.ALL lets the result be cached on disk.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.serving_dish);
        requestOptions.error(R.drawable.serving_dish);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        // icons cycle through transfer, paid and cash back
        if (position % 3 == 0) {
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(R.drawable.ic_transfer).into(holder.cateogry_img);
        } else if (position % 3 == 1) {
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(R.drawable.ic_paid).into(holder.cateogry_img);
        } else if (position % 3 == 2) {
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(R.drawable.ic_cash_back).into(holder.cateogry_img);
        }

        holder.cateory_name_tv.setText(VoidReasonsList.get(position).getName());
        holder.cateory_name_tv.setSelected(true);

        holder.category_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position captured when the row was bound picks the reason whose id goes to
                // the listener.
                if (VoidReasonsList.size() > 0) {
                    clickListener.onVoidReasonsDataClick(VoidReasonsList.get(position).getVoidReasonId());
                    // Every row is rebound after the callback, not just the tapped one.
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context, "No valid reason", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return VoidReasonsList.size();
    }


    class VoidReasonsListHolder extends RecyclerView.ViewHolder {

        ImageView cateogry_img;
        TextView cateory_name_tv;
        CardView category_card;
        public VoidReasonsListHolder(@NonNull View itemView) {
            super(itemView);
            cateogry_img = itemView.findViewById(R.id.cateogry_img);
            cateory_name_tv = itemView.findViewById(R.id.cateory_name_tv);
            category_card = itemView.findViewById(R.id.category_card);
        }
    }

    /**
     * Only the reason id is handed over, not the row position or name.
     */
    public interface VoidReasonsDataClick {
        void onVoidReasonsDataClick(int voidReasonId);
    }

}
