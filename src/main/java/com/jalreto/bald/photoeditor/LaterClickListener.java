/*
 * Dismisses the rate dialog and then finishes the SavedActivity behind it when the user chooses
 * the later button.
 */
package com.jalreto.bald.photoeditor;

import android.util.Log;
import android.view.View;

class LaterClickListener implements View.OnClickListener {
    final RateDialog dialog;
    final SavedActivity activity;

    LaterClickListener(RateDialog dialog, SavedActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    public void onClick(View v) {
        Log.d("DBG", "later pressed");
        dialog.dismiss();
        // RateDialog hands the same activity to this listener and to its own savedActivity field,
        // so this closes that same activity.
        dialog.savedActivity.finish();

    }
}
