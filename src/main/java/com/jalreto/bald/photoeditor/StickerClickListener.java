/*
 * Handles a tap on one sticker cell: it reads that cell's PNG entry from the zip archive the
 * adapter holds open, decodes it, and adds it to MainActivity's static sticker layer.
 */
package com.jalreto.bald.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import net.lingala.zip4j.io.ZipInputStream;

/**
 * Reads sticker number position of the adapter's folder from cache.db and puts it on the photo.
 */
class StickerClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    final int position;

    StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Entries are named folder/position.png and numbered from 0, so the first cell of folder 2
        // is "2/0.png".
        String name = adapter.folderIndex + "/" + position + ".png";
        try {
            ZipInputStream in = adapter.cacheDb.getInputStream(adapter.cacheDb.getFileHeader(name));
            Bitmap sticker = BitmapFactory.decodeStream(in);
            // The decoder may stop before the entry's end, so the CRC check on close is skipped.
            in.close(true);
            MainActivity.stickerView.setVisibility(View.VISIBLE);
            MainActivity.stickerView.addBitmap(sticker, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
