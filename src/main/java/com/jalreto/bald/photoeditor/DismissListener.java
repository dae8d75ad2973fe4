/*
 * Dialog button handler that only closes the dialog it was clicked in; the stored activity is
 * never read.
 */
package com.jalreto.bald.photoeditor;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
