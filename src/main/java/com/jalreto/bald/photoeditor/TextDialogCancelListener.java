/*
 * Cancel button of the text appearance dialog: it dismisses the dialog without inserting any text.
 */
package com.jalreto.bald.photoeditor;

import android.app.Dialog;
import android.view.View;

class TextDialogCancelListener implements View.OnClickListener {
    final TextStyleClickListener host;
    private final Dialog dialog;

    TextDialogCancelListener(TextStyleClickListener host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The dialog is built as not cancelable, so this button is one of the only ways to close
        // it.
        dialog.dismiss();

    }
}
