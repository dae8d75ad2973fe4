package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

/**
 * Stand-in for Appnext's interstitial ad: no ad service is rebuilt here (see README). A load
 * answers on the main thread with an empty ad of the given placement; showAd() shows nothing and
 * reports opened and closed. It reports no errors and no clicks, as no ad is there to fail or be
 * clicked.
 */
public class Interstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        onAdError = callback;
    }

    public void loadAd() {
        handler.post(() -> {
            loaded = true;
            if (onAdLoaded != null) {
                onAdLoaded.adLoaded(placementId);
            }
        });
    }

    /**
     * Both callbacks run before showAd returns, whereas Appnext's interstitial reports closed only
     * after the user dismisses the ad it shows.
     */
    public void showAd() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (onAdOpened != null) {
            onAdOpened.adOpened();
        }
        if (onAdClosed != null) {
            onAdClosed.onAdClosed();
        }
    }
}
