/*
 * Shows a list of delivery-sale options as cards in a RecyclerView, each with a name and an image
 * taken from a DeliverSaleApplyPojo. A tap on a card sends that item's name and amount back to the
 * hosting fragment through the DeliverySaleApplyClick interface, which the constructor expects the
 * fragment to implement.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvora.milagro.Fragment.Join_loyalty_programme;
import com.pelvora.milagro.PojoClass.DeliverSaleApplyPojo;
import com.pelvora.milagro.R;

import java.util.ArrayList;

public class DeliverySale_Adapter extends RecyclerView.Adapter<DeliverySale_Adapter.ViewHolder> {
    Context context;
    private ArrayList<DeliverSaleApplyPojo> itemDetailsItemList;
    private DeliverySaleApplyClick deliverySaleApplyClick;

    public DeliverySale_Adapter(Context context, ArrayList<DeliverSaleApplyPojo> itemDetailsItemLists, Join_loyalty_programme fragment) {


        this.context = context;
        this.itemDetailsItemList = itemDetailsItemLists;
        // The fragment is cast to the callback interface here, so passing a fragment that does not
        // implement DeliverySaleApplyClick fails with a ClassCastException when the adapter is
        // built, not later on the first tap.
        this.deliverySaleApplyClick = (DeliverySaleApplyClick) fragment;
    }

    @Override
    public DeliverySale_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the row's layout params be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout._delivery_sale_recy_items, parent, false);
        return new DeliverySale_Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( final DeliverySale_Adapter.ViewHolder holder, final int position) {

        // The item is read once per bind and captured by the click listener below, so a tap always
        // reports the item that was bound to this holder.
        final DeliverSaleApplyPojo itemDetailsItem = itemDetailsItemList.get(position);
        holder.txtDeliverySale.setText(itemDetailsItem.getName());
        holder.deliverImage.setImageResource(itemDetailsItem.getImg());

        holder.deliverySaleCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name and amount reach the callback; the image resource is used for
                // display alone.
                deliverySaleApplyClick.ondeliverySaleApplyClick(itemDetailsItem.getName(), itemDetailsItem.getAmount());
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemDetailsItemList.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtDeliverySale;
        CardView deliverySaleCardView;
        ImageView deliverImage;

        private ViewHolder(View itemView) {
            super(itemView);

            txtDeliverySale = itemView.findViewById(R.id.txtDeliverySale);
            deliverySaleCardView = itemView.findViewById(R.id.deliverySaleCardView);
            deliverImage = itemView.findViewById(R.id.deliverImage);

        }
    }

    /**
     * Callback the host implements to receive the chosen delivery-sale name and its amount string.
     */
    public interface DeliverySaleApplyClick {
        void ondeliverySaleApplyClick(String name, String amount);
    }
}
