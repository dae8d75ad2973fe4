/*
 * Keeps one sticker grid cell's ImageView together with the adapter that built the cell.
 */
package com.jalreto.bald.photoeditor;

import android.widget.ImageView;

/**
 * View holder of one cell of the sticker grid.
 */
class ImageHolder {
    final StickerAdapter adapter;
    ImageView imageView;

    ImageHolder(StickerAdapter adapter) {
        this.adapter = adapter;
    }
}
