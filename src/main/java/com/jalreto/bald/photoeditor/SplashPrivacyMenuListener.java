/*
 * When the privacy menu item is chosen, opens the privacy policy page in a viewer and returns
 * true; every other item returns false.
 */
package com.jalreto.bald.photoeditor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

class SplashPrivacyMenuListener implements PopupMenu.OnMenuItemClickListener {
    private final SplashOverflowClickListener overflow;

    SplashPrivacyMenuListener(SplashOverflowClickListener overflow) {
        this.overflow = overflow;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean rVal = false;
        switch (item.getItemId()) {
            case R.id.privacy_menu:
                // If no app can handle the https link, the http form of the same address is tried
                // instead; a second ActivityNotFoundException is not caught here.
                try {
                    overflow.splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy_policy.html")));
                    rVal = true;
                } catch (ActivityNotFoundException e) {
                    overflow.splashActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy.example/privacy_policy.html")));
                    rVal = true;
                }
                break;
        }
        // Returning false for other items lets the popup pass them on to other menu handling.
        return rVal;
    }
}
