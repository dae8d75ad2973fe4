package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for Appnext's native ad: no ad service is rebuilt here (see README). A load answers on
 * the main thread with an empty ad: no icon, and empty title, rating and description. Nothing is
 * downloaded, and the views handed in are left as they are.
 */
public class NativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        handler.post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
    }
        });
    }

    public void downloadAndDisplayImage(ImageView view, String url) {
    }

    public String getIconURL() {
        return "";
    }

    public String getAdTitle() {
        return "";
    }

    public String getStoreRating() {
        return "";
    }

    public String getAdDescription() {
        return "";
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void registerClickableViews(List<View> views) {
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
    }
}
