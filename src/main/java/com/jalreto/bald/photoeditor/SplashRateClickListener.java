/*
 * Handles the splash rate button. It sets flag_dont_show to true in the preferences file named
 * after the package, then opens the app's Play Store page.
 */
package com.jalreto.bald.photoeditor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

class SplashRateClickListener implements View.OnClickListener {
    final SplashActivity splashActivity;

    SplashRateClickListener(SplashActivity activity) {
        splashActivity = activity;
    }

    public void onClick(View v) {
        SharedPreferences sharedPref = splashActivity.getSharedPreferences(splashActivity.getApplicationContext().getPackageName(), SplashActivity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("flag_dont_show", true);
        // The flag is committed synchronously before the store opens, so it stays set even if
        // starting the activity throws.
        editor.commit();

        // The store link ends with the package name as its id parameter.
        Uri appUri = Uri.parse("https://play.google.com/store/apps/details?id=" + splashActivity.getApplicationContext().getPackageName());
        splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, appUri));
    }
}
