/*
 * When a tag loses focus, the current tag goes back to its plain tag border and loses its cancel
 * and delete icons.
 */
package com.jalreto.bald.photoeditor;

import android.view.View;

class TagFocusChangeListener implements View.OnFocusChangeListener {
    final TagAddClickListener tagAddListener;

    TagFocusChangeListener(TagAddClickListener tagAddListener) {
        this.tagAddListener = tagAddListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // This styles mainActivity.editText rather than v, so the change lands on whichever
            // tag is current when focus leaves.
            tagAddListener.mainActivity.editText.setBackground(tagAddListener.mainActivity.getResources().getDrawable(R.drawable.tagborder));
            tagAddListener.mainActivity.editText.setCompoundDrawables(null, null, null, null);

        }
    }
}
