/*
 * Feeds a RecyclerView of effect thumbnails. Position p shows the drawable resource named e
 * followed by p, loaded through Glide. A tap on that item asks the activity to apply effect p to
 * the main image. The item count is fixed by the constructor.
 */
package com.jalreto.bald.photoeditor;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

class EffectAdapter extends RecyclerView.Adapter {
    final MainActivity activity;
    int count;

    public EffectAdapter(MainActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEffectHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindEffect((EffectViewHolder) holder, position);

    }

    public void bindEffect(EffectViewHolder holder, int position) {
        // Builds an android.resource URI from the package name and position, so position 3 loads
        // drawable e3; e0 is shown until Glide finishes loading.
        final Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/drawable/e" + position);
        Glide
                .with(activity)
                .load(uri)
                .placeholder(R.drawable.e0)
                .into(holder.image);
        // A new listener is made on each bind, so a recycled holder always carries the index of
        // its current position.
        holder.image.setOnClickListener(new EffectClickListener(this, position));
    }

    /**
     * viewType is unused.
     */
    public EffectViewHolder createEffectHolder(ViewGroup parent,
                                               final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.effect_item, parent,
                false);
        return new EffectViewHolder(this, view);

    }

}
