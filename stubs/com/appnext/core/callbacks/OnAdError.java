package com.appnext.core.callbacks;

/**
 * Stand-in for an Appnext ad callback: no ad service is rebuilt here (see README).
 */
public interface OnAdError {
    void adError(String error);
}
