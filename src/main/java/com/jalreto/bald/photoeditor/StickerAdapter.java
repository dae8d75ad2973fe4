/*
 * Grid adapter for one sticker category. It opens cache.db in the app's external cache directory
 * as a zip archive, with a password when the archive is encrypted. Each cell shows the entry named
 * folderIndex/icon/position.png, and views are reused through an ImageHolder kept as the view tag.
 * A tap on a cell goes to a StickerClickListener with that cell's position. If the archive cannot
 * be opened, cacheDb stays null and each lookup throws inside getView. The cell then shows no
 * icon, but it still gets the listener.
 */
package com.jalreto.bald.photoeditor;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.InputStream;

class StickerAdapter extends BaseAdapter {
    final MainActivity activity;
    Context context;
    int count, folderIndex, logIndex;
    LayoutInflater inflater;
    ZipFile cacheDb;

    StickerAdapter(MainActivity activity, Context context, int count,
                          int folderIndex) {
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.count = count;
        this.folderIndex = folderIndex;

        try {
            cacheDb = new ZipFile(context.getExternalCacheDir() + "/cache.db");
            if (cacheDb.isEncrypted()) {
                // The password joins a value from SplashActivity with the key that getCacheKey
                // returns for the package name. It is set only when the archive reports
                // encryption.
                cacheDb.setPassword(SplashActivity.decodedText+activity.getCacheKey(context.getPackageName()));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ImageHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.sticker_category_item_view, parent, false);
            holder = new ImageHolder(this);
            holder.imageView = convertView.findViewById(R.id.imgSticker);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        Log.e("path", "file:///android_asset/" + folderIndex + "/icon/" + (++logIndex) + ".png");


        BitmapFactory.Options options = new BitmapFactory.Options();
        // A recycled cell drops the previous position's icon before the lookup.
        holder.imageView.setImageBitmap(null);
        try {

            InputStream inputStream = null;

            // The entry name is built from the folder and position, so folder 2 and position 7
            // read 2/icon/7.png. A null header leaves the cell empty.
            FileHeader header = cacheDb.getFileHeader(folderIndex + "/icon/" + position + ".png");
            if (header != null) {
                // When this holds, the view is returned without a click listener.
                if(header.isDirectory()) {
                    convertView.setOnClickListener(null);
                    return convertView;
                }
                inputStream = cacheDb.getInputStream(header);
                Bitmap b = BitmapFactory.decodeStream(inputStream, null, options);

                holder.imageView.setImageBitmap(b);
                inputStream.close();
            }
        } catch (Exception e) {
        }

        convertView.setOnClickListener(new StickerClickListener(this, position));
        return convertView;
    }
}
