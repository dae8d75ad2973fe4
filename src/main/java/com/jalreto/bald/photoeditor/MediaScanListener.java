/*
 * Receives the media scanner's completion callback for a file written by SaveClickListener;
 * onScanCompleted does nothing with the path or URI.
 */
package com.jalreto.bald.photoeditor;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final SaveClickListener saveListener;

    MediaScanListener(SaveClickListener saveListener) {
        this.saveListener = saveListener;
    }
    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}
