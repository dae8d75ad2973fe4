package com.jalreto.bald.photoeditor;

import android.view.View;

class TextColorClickListener implements View.OnClickListener {
    final TextStyleClickListener textStyleListener;

    TextColorClickListener(TextStyleClickListener textStyleListener) {
        this.textStyleListener = textStyleListener;
    }

    @Override
    public void onClick(View v) {
        // Color choice is handed to mainActivity's color picker.
        textStyleListener.mainActivity.showColorPicker();
    }
}
