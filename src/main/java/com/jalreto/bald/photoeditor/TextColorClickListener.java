package com.jalreto.bald.photoeditor;

import android.view.View;

class TextColorClickListener implements View.OnClickListener {
    final TextStyleClickListener host;

    TextColorClickListener(TextStyleClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Color choice is handed to mainActivity's color picker.
        host.mainActivity.showColorPicker();
    }
}
