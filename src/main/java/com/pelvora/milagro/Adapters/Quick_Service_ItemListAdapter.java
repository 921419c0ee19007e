/*
 * Shows the items of the chosen category as cards with image, promo code, name and price, and lets
 * the list be narrowed by a name search. CategorgList is what is displayed and Filterdata is the
 * full list; the Filter builds a new displayed list from Filterdata and publishes it. Each bind
 * reads the image and price preferences, fills the card, marks out-of-stock items and decides the
 * selection overlay. A tap on an in-stock item maps the displayed row back to its index in the
 * full list, records both indexes and sends the item's price, weigh scale, modifiers and options
 * to the fragment; a long press sends the same index pair with an out-of-stock flag.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.PojoClass.Modifiergroup.ModifierGroupDataItem;
import com.pelvora.milagro.PojoClass.ResponseBody.Item_Modifier;
import com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response;
import com.pelvora.milagro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Quick_Service_ItemListAdapter extends RecyclerView.Adapter<Quick_Service_ItemListAdapter.ItemListHolder> implements Filterable {
    Context context;
    /**
     * Both names refer to the same list after construction; only publishResults later points
     * CategorgList at a filtered list, while Filterdata stays the full list.
     */
    List<QuickService_Response.ItemArray> CategorgList, Filterdata;
    /**
     * Passed back unchanged in both callbacks so the fragment knows which category these items
     * belong to.
     */
    int SelectedCategory_position;
    /**
     * SelectedPosition holds the tapped item's index in the full list and SelectedPositionfilter
     * its row in the displayed list; both are strings and stay empty until the first tap or long
     * press.
     */
    public String SelectedPosition = "";
    public String SelectedPositionfilter = "";
    ItemDataClick itemDataClick;
    AppUtils appUtils;
    Constatnts constatnts;

    /**
     * The fragment argument is stored as ItemDataClick, so Quick_Service_Fragment must implement
     * both callback methods.
     */
    public Quick_Service_ItemListAdapter(Context context, List<QuickService_Response.ItemArray> itemArraylList, int SelectedCategory_position, Quick_Service_Fragment quick_service_fragment) {
        this.context = context;
        this.CategorgList = itemArraylList;
        this.Filterdata = itemArraylList;
        this.SelectedCategory_position = SelectedCategory_position;
        this.itemDataClick = quick_service_fragment;
        appUtils = new AppUtils();
        constatnts = new Constatnts();


    }

    @Override
    public ItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_service_adapter_vertical_recycler, parent, false);

        return new ItemListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemListHolder holder, final int position) {
        try {

            // Without stored preferences images default to hidden ("0") and prices to shown ("1").
            String isImageVisibleOrNot = "0";
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.IsImageVisible) != null) {
                isImageVisibleOrNot = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.IsImageVisible);
            }
            String IsPriceVisible = "1";
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.IsPriceVisible) != null) {
                IsPriceVisible = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.IsPriceVisible);
            }

            // Each row starts unselected; the selection checks further down turn the overlay and
            // 40% alpha back on for the chosen row.
            holder.item_img_selected.setVisibility(View.GONE);
            holder.item_img.setAlpha(1f);

            if (IsPriceVisible.equals("0")) {
                holder.original_price_tv.setVisibility(View.GONE);
                holder.special_price_tv.setVisibility(View.GONE);
                holder.priceRelative.setVisibility(View.GONE);
            } else {
                holder.original_price_tv.setVisibility(View.VISIBLE);
                holder.special_price_tv.setVisibility(View.VISIBLE);
                holder.priceRelative.setVisibility(View.VISIBLE);
            }

            // DiskCacheStrategy.DATA keeps only the downloaded bytes on disk, and blue_m stands in
            // while loading and on error.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.blue_m);
            options.error(R.drawable.blue_m);
            options.diskCacheStrategy(DiskCacheStrategy.DATA);

            if (!TextUtils.isEmpty(CategorgList.get(position).getItemImageUrl())) {  //when image url is set
                if (isImageVisibleOrNot.equals("0")) {
                    holder.img_relative.setVisibility(View.GONE);
                } else {
                    holder.img_relative.setVisibility(View.VISIBLE);

                }

                // Both callbacks hide the row's progress bar; returning false lets Glide still
                // place the loaded image, or the error drawable, into item_img.
                Glide.with(context).applyDefaultRequestOptions(options).load(CategorgList.get(position).getItemImageUrl()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.prgQuickItemAdapter.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.prgQuickItemAdapter.setVisibility(View.GONE);
                        return false;
                    }
                }).into(holder.item_img);

            } else {
                // hiding progress bar and showing the placeholder if no image url is present
                holder.prgQuickItemAdapter.setVisibility(View.GONE);
                holder.item_img.setImageDrawable(context.getResources().getDrawable(R.drawable.blue_m));

            }


            // The text is cleared as well as hidden so no promo code is left behind on a reused
            // row.
            if (!TextUtils.isEmpty(CategorgList.get(position).getPromoCode())) {
                holder.promocode_tv.setVisibility(View.VISIBLE);
                holder.promocode_tv.setText(CategorgList.get(position).getPromoCode());
            } else {
                holder.promocode_tv.setVisibility(View.GONE);
                holder.promocode_tv.setText("");
            }
            if (!TextUtils.isEmpty(CategorgList.get(position).getItemName())) {
                holder.item_name_tv.setVisibility(View.VISIBLE);
                holder.item_name_tv.setText(CategorgList.get(position).getItemName());
            } else {
                holder.item_name_tv.setText("");

            }
            // A price that Double.parseDouble cannot read is caught here, so the price views keep
            // whatever they held before and the rest of the bind still runs.
            try {
                // An empty SalePrice2 is filled from SalePrice and written into the model, so the
                // later tap on a weightable item sends this fallback value.
                if (CategorgList.get(position).getSalePrice2() == null || CategorgList.get(position).getSalePrice2().equalsIgnoreCase("")) {
                    CategorgList.get(position).setSalePrice2(CategorgList.get(position).getSalePrice());
                }


                // No special price: the sale price is centred in the primary colour and the
                // special-price text is blank; otherwise the sale price turns gray and struck
                // through next to the special price.
                if (TextUtils.isEmpty(CategorgList.get(position).getSpecialPrice())) {
                    if (CategorgList.get(position).getIsWeightable() == 1) {
                        holder.original_price_tv.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(CategorgList.get(position).getSalePrice2())));

                    } else {
                        holder.original_price_tv.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(CategorgList.get(position).getSalePrice2())));
                    }
                    holder.original_price_tv.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.original_price_tv.getLayoutParams();
                    param.addRule(RelativeLayout.CENTER_HORIZONTAL);//Add new rule
                    holder.original_price_tv.setLayoutParams(param);
                    holder.special_price_tv.setText("");


                } else {
                    if (CategorgList.get(position).getIsWeightable() == 1) {
                        holder.original_price_tv.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(CategorgList.get(position).getSalePrice2())));
                    } else {

                        holder.original_price_tv.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(CategorgList.get(position).getSalePrice2())));

                    }

                    if (CategorgList.get(position).getSalePrice2() == null || CategorgList.get(position).getSalePrice2().equalsIgnoreCase("")) {
                        CategorgList.get(position).setSalePrice2(CategorgList.get(position).getSalePrice());
                    }
                    holder.original_price_tv.setTextColor(context.getResources().getColor(R.color.gray));
                    // OR-ing adds the strike-through while keeping the paint flags already set on
                    // the view.
                    holder.original_price_tv.setPaintFlags(holder.original_price_tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.special_price_tv.setText(appUtils.setMoneyFormat(context, constatnts, Double.parseDouble(CategorgList.get(position).getSpecialPrice())));


                }

            } catch (Exception ex) {

            }


            // For an out-of-stock item, hidden images mean the separate out-of-stock block is
            // shown instead of the image overlay; with images shown, a transparent layer covers
            // the image.
            if (CategorgList.get(position).getIsItemOutOfStock() == 1) { //item out of stock

                holder.itemOutOfStock_tv.setVisibility(View.GONE);
                holder.itmRelatvItmStock.setVisibility(View.VISIBLE);
                holder.item_img_selected.setVisibility(View.GONE);
                holder.item_img.setAlpha(1f);
                if (isImageVisibleOrNot.equals("0")) {
                    holder.img_relative.setVisibility(View.GONE);
                    holder.itmRelatvItmStock.setVisibility(View.GONE);
                    holder.linearNewOutOfStock.setVisibility(View.VISIBLE);

                } else {
                    holder.imgTransparentForItmStck.setVisibility(View.VISIBLE);
                    holder.linearNewOutOfStock.setVisibility(View.GONE);
                    holder.img_relative.setVisibility(View.VISIBLE);


                }

            } else {
                holder.itemOutOfStock_tv.setVisibility(View.GONE);
                holder.imgTransparentForItmStck.setVisibility(View.GONE);
                holder.itmRelatvItmStock.setVisibility(View.GONE);
                holder.item_img_selected.setVisibility(View.GONE);
                holder.item_img.setAlpha(1f);

            }


            // Taps on out-of-stock items do nothing; stock is only changed through the long press
            // below.
            holder.item_card.setOnClickListener((View view) -> {
                //if item is not out of stock
                if (CategorgList.get(position).getIsItemOutOfStock() != 1) {
                    // Maps the displayed row to the full list by item id; for example, with a
                    // filter showing 3 of 10 items, tapping the second shown item whose full index
                    // is 7 sets SelectedPosition to "7" and SelectedPositionfilter to "1".
                    for (int i = 0; i < Filterdata.size(); i++) {
                        if (Objects.equals(Filterdata.get(i).getItemId(), CategorgList.get(position).getItemId())) {
                            SelectedPosition = String.valueOf(i);//"selectedposition" is used to get the position from actual list
                            break;
                        }
                    }
                    SelectedPositionfilter = String.valueOf(holder.getAdapterPosition());

                    if (CategorgList.get(position).getIsWeightable() == 1) {  //weightable items pass SalePrice2
                        itemDataClick.onItemDataClickClick(CategorgList.get(position).getItemId(), Integer.parseInt(SelectedPosition), SelectedCategory_position, CategorgList.get(position).getIsWeightable(), CategorgList.get(position).getSalePrice2(), CategorgList.get(position).getWeighScale(), CategorgList.get(position).getModifiers(), CategorgList.get(position).getOptions(), CategorgList.get(position).getItemOpenAmount(), CategorgList.get(position).getModifierGroupDataItemList());
                    } else {

                        itemDataClick.onItemDataClickClick(CategorgList.get(position).getItemId(), Integer.parseInt(SelectedPosition), SelectedCategory_position, CategorgList.get(position).getIsWeightable(), CategorgList.get(position).getSalePrice(), CategorgList.get(position).getWeighScale(), CategorgList.get(position).getModifiers(), CategorgList.get(position).getOptions(), CategorgList.get(position).getItemOpenAmount(), CategorgList.get(position).getModifierGroupDataItemList());
                    }

                    // The full rebind moves the selection overlay to the tapped row and clears it
                    // from the previous one.
                    notifyDataSetChanged();
                }
            });

            // Equal sizes mean no filter is narrowing the list, so rows are matched by their
            // full-list index; otherwise by the displayed row. In the example above the second
            // shown row is highlighted while filtered, and row 7 once the search is cleared. A
            // filter that keeps every item also gives equal sizes, and since filtering keeps the
            // order, both indexes then agree.
            if (CategorgList.size() == Filterdata.size()) {// this is just for the selector on item...not for item filter

                if (SelectedPosition.contentEquals(String.valueOf(position))) {
                    holder.item_img_selected.setVisibility(View.VISIBLE);
                    holder.item_img.setAlpha(.40f);
                    isImageVisibleOrNot.equals("0");


                } else {

                    holder.item_img_selected.setVisibility(View.GONE);
                    holder.item_img.setAlpha(1f);
                    if (isImageVisibleOrNot.equals("0")) {
                        holder.item_card.setCardBackgroundColor(Color.WHITE);
                        holder.item_name_tv.setTextColor(Color.BLACK);
                        holder.original_price_tv.setTextColor(Color.BLACK);
                        holder.special_price_tv.setTextColor(Color.BLACK);
                    }

                }

            } else {
                if (SelectedPositionfilter.contentEquals(String.valueOf(position))) {

                    holder.item_img_selected.setVisibility(View.VISIBLE);
                    holder.item_img.setAlpha(.40f);
                    if (isImageVisibleOrNot.equals("0")) {
                        holder.item_name_tv.setTextColor(Color.WHITE);
                        holder.original_price_tv.setTextColor(Color.WHITE);
                        holder.special_price_tv.setTextColor(Color.WHITE);

                    }

                } else {

                    holder.item_img_selected.setVisibility(View.GONE);
                    holder.item_img.setAlpha(1f);
                    if (isImageVisibleOrNot.equals("0")) {
                        holder.item_card.setCardBackgroundColor(Color.WHITE);
                        holder.item_name_tv.setTextColor(Color.BLACK);
                        holder.original_price_tv.setTextColor(Color.BLACK);
                        holder.special_price_tv.setTextColor(Color.BLACK);
                    }

                }

            }


            // A long press works on any item, in or out of stock, and records the same index pair
            // as a tap.
            holder.item_card.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    for (int i = 0; i < Filterdata.size(); i++) {

                        if (Filterdata.get(i).getItemId().equals(CategorgList.get(position).getItemId())) {
                            SelectedPosition = String.valueOf(i);//"selectedposition" is used to get the position from actual list
                            break;
                        }
                    }
                    SelectedPositionfilter = String.valueOf(holder.getAdapterPosition());

                    // The last argument is 0 when the item is currently out of stock and 1 when it
                    // is in stock; the displayed row is passed as the fourth argument.
                    if (CategorgList.get(position).getIsItemOutOfStock() == 1) {
                        itemDataClick.onItemDataClickForOutOFStock(CategorgList.get(position).getItemId(), Integer.parseInt(SelectedPosition), SelectedCategory_position, position, 0);

                    } else {
                        itemDataClick.onItemDataClickForOutOFStock(CategorgList.get(position).getItemId(), Integer.parseInt(SelectedPosition), SelectedCategory_position, position, 1);

                    }


                    notifyDataSetChanged();
                    // Returning true consumes the long press, so on release the tap listener
                    // does not run.
                    return true;
                }
            });


        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public Filter getFilter() {
        // Filter runs performFiltering off the main thread and publishResults on it, so only
        // publishResults changes CategorgList.
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<QuickService_Response.ItemArray> filterList = new ArrayList<>();

                // An empty query restores the whole list by passing Filterdata itself, which also
                // makes the sizes equal again for the selection check.
                if (charString.isEmpty()) {
                    filterList = Filterdata;

                } else {
                    // Each search starts from the full list, not from the previous result, and
                    // keeps items whose name contains the query ignoring case, in their original
                    // order.
                    for (QuickService_Response.ItemArray orderlist_item : Filterdata) {


                        if (orderlist_item.getItemName().toLowerCase().contains(charString.toLowerCase())) {
                            filterList.add(orderlist_item);

                        }

                    }


                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filterList.size();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the displayed list is replaced; Filterdata keeps every item, so index
                // lookups in the click handlers still see the full list.
                CategorgList = (List<QuickService_Response.ItemArray>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }


    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return CategorgList.size();
    }

    /**
     * Implemented by the fragment: the first method receives a tapped in-stock item with its price
     * and add-ons, the second a long-pressed item with its stock flag.
     */
    public interface ItemDataClick {
        void onItemDataClickClick(int itemId, int position, int SelectedCategory_position, Integer isWeightable, String Saleprice, QuickService_Response.WeighScale WeightScale, List<Item_Modifier.ModifiersNewItem> modifiers, List<Item_Modifier.OptionalNewItem> options, int ItemOpenAmount, List<ModifierGroupDataItem> modifierGroupDataItemList);

        void onItemDataClickForOutOFStock(int itemId, int position, int SelectedCategory_position, int CatgoryPosition, int OutofstockPosition);
    }


    /**
     * Looks up every child view of the item card once when the row is inflated.
     */
    class ItemListHolder extends RecyclerView.ViewHolder {
        ImageView item_image, item_img, item_img_selected;
        TextView promocode_tv, item_name_tv, original_price_tv, special_price_tv;

        SwitchCompat markedItemOutOfStock;
        CardView item_card;

        TextView itemOutOfStock_tv;
        RelativeLayout itmRelatvItmStock, img_relative, priceRelative, linearNewOutOfStock;

        ImageView imgTransparentForItmStck;

        ProgressBar prgQuickItemAdapter;


        public ItemListHolder(View itemView) {
            super(itemView);
            item_img = itemView.findViewById(R.id.item_img);
            promocode_tv = itemView.findViewById(R.id.promocode_tv);
            item_name_tv = itemView.findViewById(R.id.item_name_tv);
            original_price_tv = itemView.findViewById(R.id.original_price_tv);
            special_price_tv = itemView.findViewById(R.id.special_price_tv);
            item_card = itemView.findViewById(R.id.item_card);
            prgQuickItemAdapter = itemView.findViewById(R.id.prgQuickItemAdapter);
            item_img_selected = itemView.findViewById(R.id.item_img_selected);
            markedItemOutOfStock = itemView.findViewById(R.id.markedItemOutOfStock);
            itemOutOfStock_tv = itemView.findViewById(R.id.itemOutOfStock_tv);


            itmRelatvItmStock = itemView.findViewById(R.id.itmRelatvItmStock);
            imgTransparentForItmStck = itemView.findViewById(R.id.imgTransparentForItmStck);

            img_relative = itemView.findViewById(R.id.img_relative);
            linearNewOutOfStock = itemView.findViewById(R.id.linearNewOutOfStock);
            priceRelative = itemView.findViewById(R.id.priceRelative);
        }
    }
}
