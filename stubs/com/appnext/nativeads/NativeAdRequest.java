package com.appnext.nativeads;

/**
 * Stand-in for Appnext's native ad request: no ad service is rebuilt here (see README). It
 * carries nothing.
 */
public class NativeAdRequest {
}
