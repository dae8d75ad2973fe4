/*
 * Does for SplashActivity what MainAdListener does for the main screen. Closing the interstitial
 * requests a new load, and an ad that finishes loading shows immediately unless adShown is true.
 */
package com.jalreto.bald.photoeditor;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    private final SplashActivity splashActivity;

    SplashAdListener(SplashActivity activity) {
        splashActivity = activity;
    }

    public void onAdClosed() {
        super.onAdClosed();
        // The next ad is requested as soon as this one closes, so onAdLoaded may fire again.
        splashActivity.loadInterstitialAd(true);
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        // The ad is shown on load only while adShown is false.
        if (!splashActivity.adShown) {
            splashActivity.interstitialAd.show();
        }
    }
}
