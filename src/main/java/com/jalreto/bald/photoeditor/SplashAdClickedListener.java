/*
 * Receives ad-click callbacks for the splash screen's ad; adClicked performs no action.
 */
package com.jalreto.bald.photoeditor;

import com.appnext.core.callbacks.OnAdClicked;

class SplashAdClickedListener implements OnAdClicked {
    final SplashActivity splashActivity;

    SplashAdClickedListener(SplashActivity activity) {
        splashActivity = activity;
    }

    public void adClicked() {

    }

}
