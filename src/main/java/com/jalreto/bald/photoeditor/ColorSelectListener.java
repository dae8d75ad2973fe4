package com.jalreto.bald.photoeditor;

import com.jalreto.bald.photoeditor.colorpicker.OnColorChangedListener;

/**
 * Shows the chosen color on the color button and stores it in app, where new text labels read
 * their color.
 */
class ColorSelectListener implements OnColorChangedListener {
    final MainActivity activity;

    ColorSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        activity.colorButton.setBackgroundColor(color);
        activity.app.setTextColor(color);
    }
}
