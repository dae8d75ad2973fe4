/*
 * Cancel button of the remove-tag confirmation: it only dismisses the dialog, and the tag stays
 * where it is.
 */
package com.jalreto.bald.photoeditor;

import android.content.DialogInterface;

class TagRemoveCancelListener implements DialogInterface.OnClickListener {
    final TagEditTouchListener touchListener;

    TagRemoveCancelListener(TagEditTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
