/*
 * Confirms a tag removal: it takes the tagView held by the touch listener out of tagFrame, then
 * closes the dialog.
 */
package com.jalreto.bald.photoeditor;

import android.content.DialogInterface;

class TagRemoveOkListener implements DialogInterface.OnClickListener {
    final TagEditTouchListener touchListener;

    TagRemoveOkListener(TagEditTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        touchListener.tagAddListener.mainActivity.tagFrame.removeView(touchListener.tagView);
        dialog.dismiss();

    }
}
