package com.jalreto.bald.photoeditor;

import android.view.View;

class TagFocusChangeListener implements View.OnFocusChangeListener {
    final TagAddClickListener outer;

    TagFocusChangeListener(TagAddClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On focus loss the current tag goes back to tagborder without icons; gaining focus
        // changes nothing here.
        if (!hasFocus) {
            outer.mainActivity.editText.setBackground(outer.mainActivity.getResources().getDrawable(R.drawable.tagborder));
            outer.mainActivity.editText.setCompoundDrawables(null, null, null, null);

        }
    }
}
