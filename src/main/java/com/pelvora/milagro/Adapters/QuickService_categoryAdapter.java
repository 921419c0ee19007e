/*
 * Shows the quick-service categories as a row of cards, one per entry in the list it is given, and
 * highlights the one the user has chosen. Each bind reads the IsImageVisible preference to show or
 * hide the category image, loads the image with Glide, and styles the card as selected or not. A
 * tap on a category that has items stores its index in SelectedPosition, reports the category id
 * to the fragment through CategoryDataClick, and redraws every row so the highlight moves. A tap
 * on a category with no items shows a toast and changes nothing.
 */
package com.pelvora.milagro.Adapters;

import android.content.Context;
import android.os.Build;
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
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Fragment.Quick_Service_Fragment;
import com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response;
import com.pelvora.milagro.R;

import java.util.List;

public class QuickService_categoryAdapter extends RecyclerView.Adapter<QuickService_categoryAdapter.CategoryListHolder> {
    Context context;
    List<QuickService_Response.Datum> CategorgList;
    String DaySelected;
    CategoryDataClick categoryDataClick;
    /**
     * Index of the highlighted category, held as a string and compared with each bound position;
     * because it starts at "0", the first category is drawn as selected before any tap.
     */
    String SelectedPosition = "0";

    /**
     * The fragment argument is stored as the click callback, so Quick_Service_Fragment must
     * implement CategoryDataClick; the list reference is kept, so the rows follow whatever that
     * list holds when the adapter is next notified.
     */
    public QuickService_categoryAdapter(Context context, List<QuickService_Response.Datum> categorgList, Quick_Service_Fragment quick_service_fragment) {
        this.context = context;
        CategorgList = categorgList;
        this.categoryDataClick = quick_service_fragment;
    }

    @Override
    public CategoryListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_service_adapter_horizontal_recycler, parent, false);
        return new CategoryListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CategoryListHolder holder, final int position) {
        AppUtils appUtils = new AppUtils();
        Constatnts constatnts = new Constatnts();
        try {
            // With no stored preference the value stays "0", which hides the image; only a stored
            // value other than "0" shows it.
            String isImageVisibleOrNot = "0";
            if (appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.IsImageVisible) != null) {
                isImageVisibleOrNot = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.IsImageVisible);
            }

            if (isImageVisibleOrNot.equals("0")) {
                holder.cateogry_img.setVisibility(View.GONE);

            } else {
                holder.cateogry_img.setVisibility(View.VISIBLE);

            }

            // The serving-dish drawable is shown while the image loads and also when the URL is
            // null or fails; DiskCacheStrategy.ALL keeps both the downloaded and the resized image
            // on disk.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.serving_dish);
            options.error(R.drawable.serving_dish);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).setDefaultRequestOptions(options).load(CategorgList.get(position).getCategoryImageUrl()).into(holder.cateogry_img);

            holder.cateory_name_tv.setText(CategorgList.get(position).getCategoryName());
            holder.category_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a category with at least one item becomes selected; the index is stored
                    // before notifyDataSetChanged so the full rebind paints the new card as
                    // selected and the old one as plain.
                    try {
                        if (CategorgList != null && CategorgList.size() > 0) {
                            if (CategorgList.get(position).getItemArray().size() > 0) {
                                SelectedPosition = String.valueOf(position);
                                categoryDataClick.onCategoryDataClick(CategorgList.get(position).getCategoryId(), position);
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, "No item under this category", Toast.LENGTH_SHORT).show();
                            }


                        }
                    } catch (IndexOutOfBoundsException exceptionIndex) {
                        exceptionIndex.getMessage();
                    }


                }
            });

            // Selected card: white text and image tint on the dark primary background; every other
            // card: black text and tint on white.
            if (SelectedPosition.contentEquals(String.valueOf(position))) {
                //if category selected
                holder.cateory_name_tv.setTextColor(context.getResources().getColor(R.color.White));
                // setImageTintList exists only from API 21, so on older devices the image keeps
                // its own colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.cateogry_img.setImageTintList(context.getResources().getColorStateList(R.color.White));

                }
                holder.category_card.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));

            } else {
                holder.cateory_name_tv.setTextColor(context.getResources().getColor(R.color.Black));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.cateogry_img.setImageTintList(context.getResources().getColorStateList(R.color.Black));

                }


                holder.category_card.setCardBackgroundColor(context.getResources().getColor(R.color.White));

            }
            // A card with a null or empty name is hidden, yet the row still counts in getItemCount
            // and still occupies its position.
            if (CategorgList.get(position).getCategoryName() == null || CategorgList.get(position).getCategoryName().equalsIgnoreCase("")) {
                holder.category_card.setVisibility(View.GONE);
            } else {
                holder.category_card.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            e.getMessage();
        }


    }

    @Override
    public int getItemCount() {
        return CategorgList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Receives the tapped category's id and its row index in the list.
     */
    public interface CategoryDataClick {
        void onCategoryDataClick(int categoryId, int position);
    }

    /**
     * Looks up the image, name and card views once per inflated row, so binds do not repeat
     * findViewById.
     */
    static class CategoryListHolder extends RecyclerView.ViewHolder {
        ImageView cateogry_img;
        TextView cateory_name_tv;
        CardView category_card;

        public CategoryListHolder(View itemView) {
            super(itemView);
            cateogry_img = itemView.findViewById(R.id.cateogry_img);
            cateory_name_tv = itemView.findViewById(R.id.cateory_name_tv);
            category_card = itemView.findViewById(R.id.category_card);


        }
    }
}
