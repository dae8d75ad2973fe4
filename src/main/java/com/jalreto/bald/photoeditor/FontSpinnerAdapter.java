/*
 * Feeds a spinner with font asset paths, showing each one as its bare file name drawn in that same
 * font. The constructor creates one Typeface per path up front. getView and getDropDownView both
 * let ArrayAdapter build or reuse the row, then pass it through styled(), which sets the row's
 * text and applies the Typeface at the same position.
 */
package com.jalreto.bald.photoeditor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Lists the fonts of the text dialog, each row written in its own font from assets.
 */
class FontSpinnerAdapter extends ArrayAdapter<String> {
    final MainActivity activity;
    // Loaded once: a row bound again reuses its font instead of reading the file anew.
    private final Typeface[] typefaces;

    FontSpinnerAdapter(Context context, MainActivity activity, int layout, String[] fontFiles) {
        super(context, layout, fontFiles);
        this.activity = activity;
        typefaces = new Typeface[fontFiles.length];
        for (int i = 0; i < fontFiles.length; i++) {
            // typefaces[i] pairs with fontFiles[i], so a row's position indexes both arrays.
            typefaces[i] = Typeface.createFromAsset(activity.getAssets(), fontFiles[i]);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return styled(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return styled(position, super.getDropDownView(position, convertView, parent));
    }

    private View styled(int position, View row) {
        String file = getItem(position);
        TextView text = (TextView) row;
        // Keeps the text between the last '/' and the last '.', so "fonts/DejaVuSans.ttf" shows as
        // "DejaVuSans".
        text.setText(file.substring(file.lastIndexOf('/') + 1, file.lastIndexOf('.')));
        text.setTypeface(typefaces[position]);
        return row;
    }
}
