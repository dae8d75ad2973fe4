package com.jalreto.bald.photoeditor;

import android.app.Dialog;
import android.graphics.Typeface;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Builds a text label from the dialog's input and, after a one-second delay, turns it into a
 * sticker.
 */
class TextInsertListener implements View.OnClickListener {
    final TextStyleClickListener textStyleListener;
    final Dialog dialog;

    TextInsertListener(TextStyleClickListener textStyleListener, Dialog dialog) {
        this.textStyleListener = textStyleListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        textStyleListener.mainActivity.label = new TextView(textStyleListener.mainActivity);

        FrameLayout.LayoutParams lparams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        textStyleListener.mainActivity.label.setLayoutParams(lparams);
        textStyleListener.mainActivity.label.setTextColor(textStyleListener.mainActivity.app.getTextColor());

        // The app's font index must be a valid index into fontFiles.
        Typeface face = Typeface.createFromAsset(textStyleListener.mainActivity.getAssets(),
                textStyleListener.mainActivity.fontFiles[textStyleListener.mainActivity.app.getFontIndex()]);
        textStyleListener.mainActivity.label.setTypeface(face);
        textStyleListener.mainActivity.label.setTextSize(60);

        // The label pads the text with spaces. The check below trims them again, so blank input
        // still counts as empty.
        String enteredText = textStyleListener.mainActivity.textInput.getText().toString().trim();
        Log.e("et text", enteredText);
        textStyleListener.mainActivity.label.setText(" "+enteredText+" ");

        // On empty input only the snackbar shows. The dialog stays open and the new label is not
        // added to mainFrame.
        if (textStyleListener.mainActivity.label.getText().toString().trim().length() == 0) {
            Snackbar snackbar = Snackbar.make(
                    textStyleListener.mainActivity.rootLayout,
                    "Please Enter Text",
                    Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(
                    textStyleListener.mainActivity.getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        } else {

            // Added invisible so it is laid out and measured before the timer renders it.
            textStyleListener.mainActivity.label.setVisibility(View.INVISIBLE);
            textStyleListener.mainActivity.label.setDrawingCacheEnabled(false);
            textStyleListener.mainActivity.mainFrame.addView(textStyleListener.mainActivity.label);

            // The delay gives layout a pass before the capture. onTick does nothing.
            new TextDismissTimer(this, 1000L, 1000L).start();

        }
    }

}
