package com.appnext.nativeads;

import com.appnext.core.AppnextError;

/**
 * Stand-in for Appnext's native ad listener: no ad service is rebuilt here (see README). Each
 * callback does nothing unless overridden.
 */
public class NativeAdListener {
    public void onAdLoaded(NativeAd ad) {
    }

    public void adImpression(NativeAd ad) {
    }

    public void onAdClicked(NativeAd ad) {
    }

    public void onError(NativeAd ad, AppnextError error) {
    }
}
