/*
 * A dialog button listener held by SplashActivity; onClick has an empty body, so pressing the
 * button triggers no action from this class.
 */
package com.jalreto.bald.photoeditor;

import android.content.DialogInterface;

class SplashDialogClickListener implements DialogInterface.OnClickListener {
    private final SplashActivity splashActivity;

    SplashDialogClickListener(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
