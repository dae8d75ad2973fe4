/*
 * Click handler for the text dialog's insert button. It builds a new TextView from the typed text,
 * using the color and font index stored in app. Empty text shows a warning and leaves the dialog
 * open. Otherwise the label is added hidden to mainFrame, and a one-second TextDismissTimer turns
 * it into a sticker and closes the dialog.
 */
package com.jalreto.bald.photoeditor;

import android.app.Dialog;
import android.graphics.Typeface;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

class TextInsertListener implements View.OnClickListener {
    final TextStyleClickListener host;
    final Dialog dialog;

    TextInsertListener(TextStyleClickListener host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The label is stored on the activity and replaces any earlier one; the timer takes it
        // from there when it is created.
        host.mainActivity.label = new TextView(host.mainActivity);

        FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        host.mainActivity.label.setLayoutParams(lparams);
        host.mainActivity.label.setTextColor(host.mainActivity.app.getTextColor());

        Typeface face = Typeface.createFromAsset(host.mainActivity.getAssets(),
                host.mainActivity.fontFiles[host.mainActivity.app.getFontIndex()]);
        host.mainActivity.label.setTypeface(face);
        host.mainActivity.label.setTextSize(60);

        String enteredText = host.mainActivity.textInput.getText().toString().trim();
        Log.e("et text", enteredText);
        // Each side is padded with a space, and the check below trims again, so input made only of
        // spaces still counts as empty.
        host.mainActivity.label.setText(" "+enteredText+" ");

        if (host.mainActivity.label.getText().toString().trim().length() == 0) {
            Snackbar snackbar = Snackbar.make(
                    host.mainActivity.rootLayout,
                    "Please Enter Text",
                    Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(
                    host.mainActivity.getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        } else {

            // The label stays invisible but attached, so it is laid out and can be drawn into its
            // cache when the timer fires.
            host.mainActivity.label.setVisibility(View.INVISIBLE);
            host.mainActivity.label.setDrawingCacheEnabled(false);
            host.mainActivity.mainFrame.addView(host.mainActivity.label);

            new TextDismissTimer(this, 1000L, 1000L).start();

        }
    }

}
