/*
 * Keeps the text style shared across screens for the life of the process: a color and a font
 * index, reached through the static instance that onCreate sets.
 */
package com.jalreto.bald.photoeditor.app;

import android.app.Application;
import android.graphics.Color;
import android.util.Log;

/**
 * Holds the text style chosen in the text dialog: the color and the index into
 * MainActivity.fontFiles that new text labels use.
 */
public class PhotoEditorApplication extends Application {
    /**
     * Null until the platform calls onCreate.
     */
    private static PhotoEditorApplication instance;
    private int textColor = Color.WHITE;
    /**
     * Starts at 0, the first entry of MainActivity.fontFiles.
     */
    private int fontIndex;

    public static PhotoEditorApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * No analytics service is part of the app, so events are only logged.
     */
    public void trackEvent(String category, String action, String label) {
        Log.i("Event", category + ": " + action + " (" + label + ")");
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getFontIndex() {
        return fontIndex;
    }

    /**
     * Sets only the font; the color goes through setTextColor.
     */
    public void setTextStyle(int fontIndex) {
        this.fontIndex = fontIndex;
    }
}
