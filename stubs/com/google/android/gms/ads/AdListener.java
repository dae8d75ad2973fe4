package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener: no ad service is rebuilt here (see README). The stand-in ads
 * call these; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
