/*
 * A dialog on the ratenow_instant layout that attaches RateNowClickListener to its rate button and
 * LaterClickListener to its later button, passing each one this dialog and the SavedActivity.
 */
package com.jalreto.bald.photoeditor;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

class RateDialog extends Dialog {
    Button rateButton;
    Button laterButton;
    final SavedActivity savedActivity;

    public RateDialog(final SavedActivity activity, Context context) {
        super(context);
        savedActivity = activity;
        // The content view must be set before the findViewById calls below, or both buttons come
        // back null and setting their listeners throws.
        setContentView(R.layout.ratenow_instant);

        rateButton = findViewById(R.id.ratedialogbutt);
        laterButton = findViewById(R.id.laterdialogbutt);
        rateButton.setOnClickListener(new RateNowClickListener(this, activity));
        laterButton.setOnClickListener(new LaterClickListener(this, activity));

    }
}
