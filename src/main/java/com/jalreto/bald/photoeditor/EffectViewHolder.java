/*
 * Holds an inflated effect_item row and its img_effect image view, which EffectAdapter fills with
 * a thumbnail and a click listener.
 */
package com.jalreto.bald.photoeditor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class EffectViewHolder extends RecyclerView.ViewHolder {
    final EffectAdapter adapter;
    public ImageView image;
    public EffectViewHolder(EffectAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        image = v.findViewById(R.id.img_effect);
    }
}
