/*
 * Receives the splash ad's close callback; onAdClosed is empty, so closing that ad triggers
 * nothing from here.
 */
package com.jalreto.bald.photoeditor;

import com.appnext.core.callbacks.OnAdClosed;

class SplashAdClosedListener implements OnAdClosed {

    private final SplashActivity splashActivity;

    SplashAdClosedListener(SplashActivity activity) {
        splashActivity = activity;
    }

    public void onAdClosed() {

    }
}
