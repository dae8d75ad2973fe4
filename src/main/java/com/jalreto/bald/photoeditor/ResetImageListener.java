/*
 * Dialog confirm handler that returns the editor to the first image. It clears and hides the
 * shared stickerView, shows originalBitmap again and redraws the blurred background from it. It
 * then removes every view in tagFrame and closes the dialog.
 */
package com.jalreto.bald.photoeditor;

import android.content.DialogInterface;
import android.view.View;

class ResetImageListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ResetImageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.stickerView.clear();
        MainActivity.stickerView.setVisibility(View.GONE);
        activity.touchImageView.setImageBitmap(activity.originalBitmap);
        activity.backgroundView.setImageBitmap(activity.fastBlur(activity.originalBitmap, 1.0f, 100));
        activity.tagFrame.removeAllViews();
        dialog.dismiss();
    }
}
