package com.jalreto.bald.photoeditor;

import android.content.DialogInterface;

class TagRemoveOkListener implements DialogInterface.OnClickListener {
    final TagEditTouchListener outer;

    TagRemoveOkListener(TagEditTouchListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removes the view kept when the tag was created, then closes the dialog.
        outer.outer.mainActivity.tagFrame.removeView(outer.tagView);
        dialog.dismiss();

    }
}
