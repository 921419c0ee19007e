/*
 * Lists void reasons as cards, each with a name and an icon chosen by position. A tap reports the
 * reason's void id to the VoidReasonsDataClick set through setOnItemClickListener and then redraws
 * every row. The list is kept by reference from the constructor, and getItemCount reads its size.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.pelvora.milagro.Activity.TransactionOrder;
import com.pelvora.milagro.PojoClass.VoidReasonResponse.VoidReasonsResponse;
import com.pelvora.milagro.R;

import java.util.List;

public class Void_Reasons_Adapter extends RecyclerView.Adapter<Void_Reasons_Adapter.VoidReasonsListHolder> {
    /**
     * Each instance keeps its own listener. It must be set through setOnItemClickListener before
     * any row is clicked.
     */
    private VoidReasonsDataClick clickListener;
    Context context;
    List<VoidReasonsResponse.List> VoidReasonsList;
    Integer[] voidReasonIcons = {
            R.drawable.ic_transfer, R.drawable.ic_paid, R.drawable.ic_cash_back,
            R.drawable.ic_transfer, R.drawable.ic_paid, R.drawable.ic_cash_back
    };

    public Void_Reasons_Adapter(Context context,List<VoidReasonsResponse.List> VoidReasonsList,
                                TransactionOrder transactionOrderFragment) {
        this.context = context;
        this.VoidReasonsList = VoidReasonsList;
    }

    public void setOnItemClickListener(VoidReasonsDataClick clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public VoidReasonsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.void_reason_adapter_recycler, parent, false);
        return new VoidReasonsListHolder(view);
    }

    @Override
    public void onBindViewHolder(final VoidReasonsListHolder holder, final int position) {
        // Options for the icon below, which cycles by position modulo three: 0 ic_transfer, 1
        // ic_paid, 2 ic_cash_back, so position 4 shows ic_paid. Glide shows serving_dish while
        // loading or on error and caches both source and result on disk.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.serving_dish);
        options.error(R.drawable.serving_dish);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);

        // Icons cycle through three images by position
        if (position % 3 == 0)
            Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.ic_transfer).into(holder.cateogry_img);
        else if (position % 3 == 1)
            Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.ic_paid).into(holder.cateogry_img);
        else if (position % 3 == 2)
            Glide.with(context).setDefaultRequestOptions(options).load(R.drawable.ic_cash_back).into(holder.cateogry_img);

        holder.cateory_name_tv.setText(VoidReasonsList.get(position).getName());
        // Marks the name as selected, which a TextView needs before marquee scrolling can run when
        // its layout sets that ellipsize mode.
        holder.cateory_name_tv.setSelected(true);

        // The tap uses the position captured at bind time, passes that reason's id to
        // clickListener and then rebinds all rows.
        holder.category_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VoidReasonsList.size() > 0) {
                    clickListener.onVoidReasonsDataClick(VoidReasonsList.get(position).getVoidReasonId());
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

    /**
     * Holds the icon, name and card, looked up once by id from void_reason_adapter_recycler.
     */
    class VoidReasonsListHolder extends RecyclerView.ViewHolder {
        ImageView cateogry_img;
        TextView cateory_name_tv;
        CardView category_card;

        public VoidReasonsListHolder(View view) {
            super(view);
            cateogry_img = (ImageView) view.findViewById(R.id.cateogry_img);
            cateory_name_tv = (TextView) view.findViewById(R.id.cateory_name_tv);
            category_card = (CardView) view.findViewById(R.id.category_card);
        }
    }

    /**
     * Implemented by the handler of the chosen void reason; it receives only the reason id.
     */
    public interface VoidReasonsDataClick {
        void onVoidReasonsDataClick(int voidReasonId);
    }


}
