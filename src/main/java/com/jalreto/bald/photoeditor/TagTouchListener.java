package com.jalreto.bald.photoeditor;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Ends editing of the current tag when the frame is touched outside it.
 */
class TagTouchListener implements View.OnTouchListener {
    final TagAddClickListener outer;
    final EditText text;

    TagTouchListener(TagAddClickListener outer, EditText text) {
        this.outer = outer;
        this.text = text;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Every press resets the tag's look, even one that lands inside it.
                outer.mainActivity.editText.setBackground(outer.mainActivity.getResources().getDrawable(R.drawable.tagborder));
                outer.mainActivity.editText.setCompoundDrawables(null, null, null, null);

                if (outer.mainActivity.editText.isFocused()) {
                    Rect outRect = new Rect();
                    outer.mainActivity.editText.getGlobalVisibleRect(outRect);

                    // Compares the touch's raw coordinates with the tag's global visible rect;
                    // only a press outside it clears focus and hides the keyboard.
                    if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        outer.mainActivity.editText.setBackground(outer.mainActivity.getResources().getDrawable(R.drawable.tagborder));
                        outer.mainActivity.editText.setCompoundDrawables(null, null, null, null);

                        outer.mainActivity.editText.clearFocus();
                        text.setSelected(false);
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the frame's own touch handling still
        // runs.
        return false;
    }
}
