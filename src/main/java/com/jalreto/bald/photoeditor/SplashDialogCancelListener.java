/*
 * A dialog button listener held by SplashActivity; its onClick is empty, so pressing the button
 * runs no code of its own.
 */
package com.jalreto.bald.photoeditor;

import android.content.DialogInterface;

class SplashDialogCancelListener implements DialogInterface.OnClickListener {
    private final SplashActivity splashActivity;

    SplashDialogCancelListener(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
