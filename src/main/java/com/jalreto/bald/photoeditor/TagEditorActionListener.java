/*
 * Ends tag editing when the keyboard sends go, done, next, send or search, or when an Enter key
 * event arrives. It hides the keyboard, clears focus from the current tag and reports the action
 * as handled.
 */
package com.jalreto.bald.photoeditor;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class TagEditorActionListener implements TextView.OnEditorActionListener {
    final TagAddClickListener tagAddListener;

    TagEditorActionListener(TagAddClickListener tagAddListener) {
        this.tagAddListener = tagAddListener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // event is null for plain IME actions, hence the null check before reading the key code;
        // any other action returns false and keeps the default handling.
        if (actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            tagAddListener.mainActivity.hideKeyboard(tagAddListener.mainActivity);
            tagAddListener.mainActivity.editText.clearFocus();
            handled = true;
        }
        return handled;
    }
}
