package com.jalreto.bald.photoeditor;

import android.view.View;

class TextColorClickListener implements View.OnClickListener {
    final TextStyleClickListener outer;

    TextColorClickListener(TextStyleClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // Color choice is handed to mainActivity's color picker.
        outer.mainActivity.showColorPicker();
    }
}
