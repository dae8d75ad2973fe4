/*
 * An immutable pair of a category's icon resource and its sticker count.
 */
package com.jalreto.bald.photoeditor.sticker;

/**
 * One entry of the sticker category strip: its icon and how many stickers its folder in cache.db
 * holds.
 */
public class StickerCategory {
    /**
     * A drawable resource id, which the strip passes to setImageResource.
     */
    public final int drawable;
    public final int count;

    public StickerCategory(int drawable, int count) {
        this.drawable = drawable;
        this.count = count;
    }
}
