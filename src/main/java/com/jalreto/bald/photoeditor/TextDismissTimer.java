package com.jalreto.bald.photoeditor;

import android.os.CountDownTimer;
import android.view.View;

/**
 * After one second, renders the current label to a bitmap, hands it to stickerBtn and closes the
 * dialog.
 */
class TextDismissTimer extends CountDownTimer {
    final TextInsertListener owner;

    TextDismissTimer(TextInsertListener owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // label is read when the timer fires, so a label set by a later click in the meantime is
        // the one captured.
        owner.host.mainActivity.label.setDrawingCacheEnabled(true);
        owner.host.mainActivity.label.buildDrawingCache();

        MainActivity.stickerBtn.setVisibility(View.VISIBLE);
        MainActivity.stickerBtn.addBitmap(owner.host.mainActivity.label.getDrawingCache(),
                null);
        owner.dialog.dismiss();
    }
}
