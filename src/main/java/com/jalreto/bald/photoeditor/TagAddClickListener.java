/*
 * Each tap adds a new text tag. The listener closes the sticker and effect panels, inflates the
 * tag layout and adds its EditText to tagFrame. It focuses the new field and forces the keyboard
 * open. It then attaches the touch, focus and editor listeners that drag, highlight and delete the
 * tag. Those listeners reach the activity through this object's mainActivity field.
 */
package com.jalreto.bald.photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Each click adds a new movable text tag to tagFrame; the newest EditText becomes
 * mainActivity.editText, and tagView is kept as the view to remove later.
 */
class TagAddClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    TagAddClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        mainActivity.stickerShown = false;
        mainActivity.stickerPanelOpen = false;

        mainActivity.gridView.setVisibility(View.GONE);
        mainActivity.effectRecycler.setVisibility(View.GONE);
        mainActivity.recyclerView.setVisibility(View.GONE);


        LayoutInflater li = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tagView = li.inflate(R.layout.taglayout, null);

        final EditText edittext = tagView.findViewById(R.id.edtTag);
        // Clearing the old tag's focus fires its focus listener while editText still points at
        // that tag, which restores its plain border before editText moves to the new one.
        if (mainActivity.editText != null) {
            mainActivity.editText.clearFocus();
        }
        mainActivity.editText = edittext;

        tagView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mainActivity.editText.requestFocus();
        mainActivity.editText.setBackground(mainActivity.getResources().getDrawable(R.drawable.edtborder));

        mainActivity.tagFrame.addView(mainActivity.editText);
        mainActivity.tagFrame.bringToFront();

        InputMethodManager inputMethodManager = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard for the new tag even though the user has not tapped the
        // field.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // This replaces the edit border set above with the plain tag border and clears the icons,
        // so a new tag starts unselected; touching the tag brings back the edit border and icons.
        mainActivity.editText.setBackground(mainActivity.getResources().getDrawable(R.drawable.tagborder));
        mainActivity.editText.setCompoundDrawables(null, null, null, null);

        FrameLayout frameLayout = mainActivity.findViewById(R.id.tagframe);
        // setOnTouchListener replaces the frame's previous listener, so the frame's text reference
        // is always the most recently added EditText.
        frameLayout.setOnTouchListener(new TagTouchListener(this, edittext));
        mainActivity.editText.setOnFocusChangeListener(new TagFocusChangeListener(this));

        // Each tag gets its own touch listener holding its EditText and tagView, so dragging and
        // deleting act on the tag that was touched.
        edittext.setOnTouchListener(new TagEditTouchListener(this, edittext, tagView));

        // Releases the keyboard when the user presses the keyboard's done key.
        mainActivity.editText.setOnEditorActionListener(new TagEditorActionListener(this));
    }
}
