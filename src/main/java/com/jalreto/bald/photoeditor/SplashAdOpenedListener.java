/*
 * Receives the splash ad's opened callback; adOpened is empty, so nothing happens here when that
 * ad opens.
 */
package com.jalreto.bald.photoeditor;

import com.appnext.core.callbacks.OnAdOpened;

class SplashAdOpenedListener implements OnAdOpened {

    final SplashActivity splashActivity;

    SplashAdOpenedListener(SplashActivity activity) {
        splashActivity = activity;
    }

    public void adOpened() {

    }
}
