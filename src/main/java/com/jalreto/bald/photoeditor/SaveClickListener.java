/*
 * Renders MainActivity's edited frame to a JPEG on external storage and registers the file with
 * the media scanner. It then opens SavedActivity with the file path and shows the interstitial ad
 * if one is ready. The image comes from frameLayout's drawing cache, combined with the sticker
 * layer when stickers exist. If any step from creating the folder onward throws, the exception is
 * printed and the remaining steps are skipped, including the SavedActivity launch.
 */
package com.jalreto.bald.photoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.jalreto.bald.photoeditor.app.PhotoEditorApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

class SaveClickListener implements View.OnClickListener {
    private final MainActivity mainActivity;

    SaveClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoEditorApplication.getInstance().trackEvent("Event Tracking", "Save button clicked", "Save operation");
        // Without a network the banner is hidden before the capture; the unconditional hide inside
        // the try block below happens only after the cache has been read.
        if (!mainActivity.isNetworkAvailable()) {
            mainActivity.adView.setVisibility(View.GONE);
        }
        // Enabling the drawing cache lets getDrawingCache return a bitmap of the frame's current
        // contents; it is switched off again once the file is written and scanned.
        mainActivity.frameLayout.setDrawingCacheEnabled(true);
        mainActivity.frameLayout.getDrawingCache();
        Bitmap bm;

        // With stickers present, stickerView builds the bitmap from the cache; otherwise the cache
        // itself is saved.
        if (MainActivity.stickerView.getTotalSize() > 0)
            bm = MainActivity.stickerView.createBitmap(mainActivity.frameLayout.getDrawingCache());
        else
            bm = mainActivity.frameLayout.getDrawingCache();

        try {
            // Images go into LuxuryWatchProfile at the root of external storage; mkdirs creates
            // the folder on the first save.
            File dir = new File(Environment.getExternalStorageDirectory() + "/LuxuryWatchProfile");
            mainActivity.adView.setVisibility(View.GONE);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String strFile;
            // The name is stamped to the second, so two saves within the same second get the same
            // name and the second one overwrites the first file.
            strFile = "Square_" + new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date()) + ".jpg";
            File file = new File(dir.getAbsolutePath() + "/" + strFile);
            Log.e("path...", "" + file.getAbsolutePath());

            // JPEG at quality 100; the stream is closed even when compress throws.
            try (FileOutputStream fOut = new FileOutputStream(file)) {
                bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            }
            // Passing a null MIME type lets the scanner infer it from the .jpg extension; its
            // completion callback goes to MediaScanListener.
            MediaScannerConnection.scanFile(mainActivity, new String[]{file.toString()}, null,
                    new MediaScanListener(this));
            mainActivity.frameLayout.setDrawingCacheEnabled(false);
            Intent intent = new Intent(mainActivity, SavedActivity.class);
            String fileName = dir.getAbsolutePath() + "/" + strFile;
            // The absolute file path travels to SavedActivity under the path extra.
            intent.putExtra("path", fileName);
            mainActivity.startActivity(intent);

            // The ad is shown only if it has already loaded; otherwise the miss is logged and no
            // load is retried here.
            if (mainActivity.interstitialAd != null && mainActivity.interstitialAd.isLoaded()) {
                mainActivity.interstitialAd.show();
            } else {
                Log.e("Saved Ads", "No Saved Ads available!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
