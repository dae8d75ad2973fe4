/*
 * Fills SavedActivity's native ad views when an ad arrives. It hides the progress bar, loads the
 * icon, and sets the title, media, rating and description. It then registers the clickable views
 * and the ad view. A failed load shows as a short toast and a debug log; impressions and clicks
 * are only passed on to the superclass.
 */
package com.jalreto.bald.photoeditor;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;

class SavedAdListener extends NativeAdListener {

    private final SavedActivity activity;

    SavedAdListener(SavedActivity activity) {
        super();
        this.activity = activity;
    }

    public void adImpression(final NativeAd ad) {
        super.adImpression(ad);

    }

    public void onAdClicked(final NativeAd ad) {
        super.onAdClicked(ad);
    }

    public void onAdLoaded(final NativeAd ad) {
        super.onAdLoaded(ad);
        // The progress bar is hidden only on success; onError leaves it visible.
        activity.progressBar.setVisibility(View.GONE);
        ad.downloadAndDisplayImage(activity.nativeAdIcon, ad.getIconURL());
        activity.nativeAdTitle.setText(ad.getAdTitle());
        ad.setMediaView(activity.mediaView);
        activity.ratingView.setText(ad.getStoreRating());
        activity.descriptionView.setText(ad.getAdDescription());
        ad.registerClickableViews(activity.clickableViews);
        ad.setNativeAdView(activity.nativeAdView);
    }

    public void onError(final NativeAd ad, AppnextError error) {
        super.onError(ad, error);
        Toast.makeText(activity.getApplicationContext(), "Error loading ads:" + error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        Log.d("Ads", "Appnext error:" + error.getErrorMessage());
    }

}
