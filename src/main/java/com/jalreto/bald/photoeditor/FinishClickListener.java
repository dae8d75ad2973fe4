/*
 * Click handler that ends the activity it holds by calling finish on it.
 */
package com.jalreto.bald.photoeditor;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MainActivity activity;

    FinishClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
