/*
 * Shows the splash interstitial as soon as the ad network reports that it has loaded; the banner
 * ID passed to adLoaded is ignored.
 */
package com.jalreto.bald.photoeditor;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdLoaded;

class SplashInterstitialLoadedListener implements OnAdLoaded {
    final SplashActivity splashActivity;
    private final Interstitial interstitial;

    SplashInterstitialLoadedListener(SplashActivity activity, Interstitial interstitial) {
        splashActivity = activity;
        this.interstitial = interstitial;
    }

    public void adLoaded(final String bannerID) {
        // showAd is called on the interstitial given at construction, so this listener must be
        // registered on that same interstitial.
        interstitial.showAd();

    }


}
