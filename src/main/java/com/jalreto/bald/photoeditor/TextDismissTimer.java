package com.jalreto.bald.photoeditor;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * After one second, renders the label made by its click to a bitmap, hands it to stickerView and
 * closes the dialog.
 */
class TextDismissTimer extends CountDownTimer {
    final TextInsertListener owner;
    final TextView label;

    TextDismissTimer(TextInsertListener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.label = owner.host.mainActivity.label;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The label was taken when the timer was made, so a later click's label does not replace
        // it.
        label.setDrawingCacheEnabled(true);
        label.buildDrawingCache();

        MainActivity.stickerView.setVisibility(View.VISIBLE);
        MainActivity.stickerView.addBitmap(label.getDrawingCache(),
                null);
        owner.dialog.dismiss();
    }
}
