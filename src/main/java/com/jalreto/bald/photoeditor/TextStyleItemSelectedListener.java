/*
 * Saves the row position chosen in the text dialog's font spinner as app's text style; an empty
 * selection leaves the stored style unchanged.
 */
package com.jalreto.bald.photoeditor;

import android.view.View;
import android.widget.AdapterView;

class TextStyleItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final TextStyleClickListener host;

    TextStyleItemSelectedListener(TextStyleClickListener host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        host.mainActivity.app.setTextStyle(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
