/*
 * Handles the rate-now button. It opens the app's store page in a viewer, records in the
 * package-named preferences that the prompt should no longer appear, and then closes the dialog.
 */
package com.jalreto.bald.photoeditor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class RateNowClickListener implements View.OnClickListener {
    final RateDialog dialog;
    final SavedActivity activity;

    RateNowClickListener(RateDialog dialog, SavedActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    public void onClick(View v) {
        Log.d("DBG", "ratenow pressed");
        //make browser intent.. on click of rate now
        Uri uri = Uri.parse("https://market.android.com/details?id=" + dialog.savedActivity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        dialog.savedActivity.startActivity(intent);

        // The file name and the flag_dont_show key match SplashRateClickListener, so both rate
        // buttons set the same flag.
        SharedPreferences sharedPref = dialog.savedActivity.getSharedPreferences(dialog.savedActivity.getApplicationContext().getPackageName(), SavedActivity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("flag_dont_show", true);
        // commit writes synchronously, so the flag is stored before the dialog closes.
        editor.commit();

        dialog.dismiss();
    }
}
