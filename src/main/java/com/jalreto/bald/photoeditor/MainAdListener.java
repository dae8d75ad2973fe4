/*
 * Drives MainActivity's interstitial ad. Closing an ad asks the activity to load the next one, and
 * an ad that finishes loading is shown at once unless adShown is set.
 */
package com.jalreto.bald.photoeditor;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    private final MainActivity mainActivity;

    MainAdListener(MainActivity activity) {
        mainActivity = activity;
    }

    public void onAdClosed() {
        super.onAdClosed();
        // Asking for a new load right after the close means onAdLoaded can fire again and show
        // that ad too if adShown is still false.
        mainActivity.loadInterstitialAd(true);
    }

    public void onAdLoaded() {
        super.onAdLoaded();

        // Shown on load only while adShown is false.
        if (!mainActivity.adShown) {
            mainActivity.interstitialAd.show();
        }
    }
}
