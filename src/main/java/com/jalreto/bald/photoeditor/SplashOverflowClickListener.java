/*
 * Opens a popup menu anchored to the tapped overflow view. The menu is filled from the main menu
 * resource, and item clicks go to SplashPrivacyMenuListener.
 */
package com.jalreto.bald.photoeditor;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

class SplashOverflowClickListener implements View.OnClickListener {
    final SplashActivity splashActivity;

    SplashOverflowClickListener(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(splashActivity, v);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.main, popupMenu.getMenu());
        // The menu listener receives this object so it can reach splashActivity when it starts the
        // browser.
        popupMenu.setOnMenuItemClickListener(new SplashPrivacyMenuListener(this));
        popupMenu.show();
    }
}
