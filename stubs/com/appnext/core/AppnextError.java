package com.appnext.core;

/**
 * Stand-in for Appnext's ad error: no ad service is rebuilt here (see README).
 */
public class AppnextError {
    private final String errorMessage;

    public AppnextError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
