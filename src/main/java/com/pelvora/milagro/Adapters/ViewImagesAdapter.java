/*
 * Shows each FlashImage in a grid cell, with its image loaded by Glide, and removes an entry when
 * its cross is tapped. The adapter keeps the caller's list rather than a copy, so a removal here
 * also shortens that list before the callback runs.
 */
package com.pelvora.milagro.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvora.milagro.PojoClass.ViewImages.FlashImage;
import com.pelvora.milagro.R;

import java.util.List;

/**
 * Grid of the login-screen slideshow images on the Device Info screen. The cross on an image takes
 * it out of the list and hands it, with the position it had, to the delete callback, which removes
 * it from Room.
 */
public class ViewImagesAdapter extends RecyclerView.Adapter<ViewImagesAdapter.ViewHolder> {

    List<FlashImage> flashImages;
    DeleteCallback deleteCallback;

    public ViewImagesAdapter(List<FlashImage> flashImages, DeleteCallback deleteCallback) {
        this.flashImages = flashImages;
        this.deleteCallback = deleteCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_images_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The login background is shown until the image loads, and Glide ties the request to the
        // cell's view.
        Glide.with(holder.itemView).load(flashImages.get(position).getImage()).placeholder(R.drawable.login_bg).into(holder.imgFlash);
        holder.imgDeleteFlash.setOnClickListener(v -> {
            // The position is read at tap time, not taken from the bound position, because earlier
            // removals shift rows without binding them again. NO_POSITION comes back while a row
            // is being removed, for example on a second tap on a cross that is already going.
            int positions = holder.getAdapterPosition();
            if (positions == RecyclerView.NO_POSITION) {
                return;
            }
            // The entry is removed before notifyItemRemoved so that getItemCount already matches.
            // The callback gets the index the entry had: deleting the third of five images passes
            // 2, and the list then holds 4.
            FlashImage fields = flashImages.remove(positions);
            notifyItemRemoved(positions);
            deleteCallback.onDelete(fields, positions);
        });
    }

    @Override
    public int getItemCount() {
        return flashImages.size();
    }

    public interface DeleteCallback {
        void onDelete(FlashImage fields, int positions);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgFlash, imgDeleteFlash;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgFlash = itemView.findViewById(R.id.imgFlash);
            imgDeleteFlash = itemView.findViewById(R.id.imgDeleteFlash);
        }
    }
}
