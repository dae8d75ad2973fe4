/*
 * Click handler that holds one effect index; a tap asks the adapter's activity to apply that
 * effect to touchImageView, passing true as the third argument.
 */
package com.jalreto.bald.photoeditor;

import android.view.View;

class EffectClickListener implements View.OnClickListener {
    final EffectAdapter adapter;
    final int effectIndex;

    EffectClickListener(EffectAdapter adapter, int effectIndex) {
        this.adapter = adapter;
        this.effectIndex = effectIndex;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.applyEffect(effectIndex, adapter.activity.touchImageView, true);
    }
}
