package com.jalreto.bald.photoeditor;

import android.util.Log;

import com.appnext.core.callbacks.OnAdError;

/**
 * Implementing {@link com.appnext.core.callbacks.OnAdError} in other classes or activities to get callback when the loading of ad fails
 */
class AdErrorListener implements OnAdError {
    final SplashActivity splashActivity;

    AdErrorListener(SplashActivity activity) {
        splashActivity = activity;
    }

    /**
     * Only logs. Matching is on the exact strings "No Ads" and "Connection Error"; any other
     * wording goes to default. A null error throws from the switch.
     */
    public void adError(final String error) {
        switch (error) {
            case "No Ads":
                Log.v("appnext", "no ads");
                break;
            case "Connection Error":
                Log.v("appnext", "connection problem");
                break;
            default:
                Log.v("appnext", "other error");
        }
    }
}
