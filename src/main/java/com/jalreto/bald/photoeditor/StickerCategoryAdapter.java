/*
 * Binds the category strip from a list of StickerCategory entries, each row showing its category
 * icon. Tapping a row marks stickers as shown, reveals the activity's grid, and gives the grid a
 * new StickerAdapter. That adapter receives the category's sticker count and its archive folder.
 */
package com.jalreto.bald.photoeditor;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalreto.bald.photoeditor.sticker.StickerCategory;

import java.util.ArrayList;

/**
 * The sticker category strip. A tap on category n (folder n + 1 of cache.db) shows the grid of its
 * stickers.
 */
class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.CategoryHolder> {
    final MainActivity activity;
    final ArrayList<StickerCategory> categories;

    StickerCategoryAdapter(MainActivity activity, ArrayList<StickerCategory> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.sticker_category_item_view, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        final StickerCategory category = categories.get(position);
        // Folders are numbered from 1: position 0 reads folder "1", and position 1, which the test
        // helper taps, reads folder "2".
        final int folderIndex = position + 1;
        holder.image.setImageResource(category.drawable);
        holder.image.setOnClickListener(v -> {
            activity.stickerShown = true;
            activity.gridView.setVisibility(View.VISIBLE);
            // A fresh adapter per tap replaces the grid's previous one. category.count is the
            // number of stickers that folder holds.
            activity.gridView.setAdapter(new StickerAdapter(activity, activity, category.count, folderIndex));
        });
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        CategoryHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgSticker);
        }
    }
}
