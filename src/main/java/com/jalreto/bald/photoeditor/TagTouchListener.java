/*
 * Touch handler on the tag frame that puts the current tag back to its plain look on every press.
 * If the press lands outside a focused tag, it also clears that tag's focus, deselects the stored
 * EditText and hides the keyboard.
 */
package com.jalreto.bald.photoeditor;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class TagTouchListener implements View.OnTouchListener {
    final TagAddClickListener tagAddListener;
    final EditText text;

    TagTouchListener(TagAddClickListener tagAddListener, EditText text) {
        this.tagAddListener = tagAddListener;
        this.text = text;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                tagAddListener.mainActivity.editText.setBackground(tagAddListener.mainActivity.getResources().getDrawable(R.drawable.tagborder));
                tagAddListener.mainActivity.editText.setCompoundDrawables(null, null, null, null);

                // getGlobalVisibleRect gives screen coordinates, the same space as getRawX and
                // getRawY, so the contains test compares matching values.
                if (tagAddListener.mainActivity.editText.isFocused()) {
                    Rect outRect = new Rect();
                    tagAddListener.mainActivity.editText.getGlobalVisibleRect(outRect);

                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        tagAddListener.mainActivity.editText.setBackground(tagAddListener.mainActivity.getResources().getDrawable(R.drawable.tagborder));
                        tagAddListener.mainActivity.editText.setCompoundDrawables(null, null, null, null);

                        tagAddListener.mainActivity.editText.clearFocus();
                        text.setSelected(false);
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed; because ACTION_DOWN is never consumed, the
        // rest of that gesture does not come back to this listener.
        return false;
    }
}
