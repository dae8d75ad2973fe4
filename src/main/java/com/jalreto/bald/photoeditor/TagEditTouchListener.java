/*
 * Handles touches on one text tag. Any touch makes this tag current, gives it focus, and shows the
 * cancel and delete icons with the edit border. Lifting a finger over the right-hand delete icon
 * opens a confirmation dialog whose OK button removes the tag through TagRemoveOkListener. Down
 * and move events drag the tag up and down within tagFrame, sharing tagStartY, touchOffsetY, moved
 * and touchTime with MainActivity.
 */
package com.jalreto.bald.photoeditor;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class TagEditTouchListener implements View.OnTouchListener {
    final TagAddClickListener tagAddListener;
    final EditText text;
    final View tagView;

    TagEditTouchListener(TagAddClickListener tagAddListener, EditText text, View tagView) {
        this.tagAddListener = tagAddListener;
        this.text = text;
        this.tagView = tagView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The previously current tag loses focus first, so its focus listener strips its icons
        // before editText is pointed at this tag.
        tagAddListener.mainActivity.editText.clearFocus();

        text.clearFocus();
        tagAddListener.mainActivity.editText = text;
        tagAddListener.mainActivity.editText.requestFocus();

        Drawable delete = tagAddListener.mainActivity.getResources().getDrawable(R.drawable.ic_delete);
        Drawable cancel = tagAddListener.mainActivity.getResources().getDrawable(R.drawable.ic_clear_black_24dp);
        // Cancel goes in the left slot and delete in the right slot, which is index 2 of
        // getCompoundDrawables and is the one the hit test below reads.
        tagAddListener.mainActivity.editText.setCompoundDrawablesWithIntrinsicBounds(cancel, null, delete, null);
        tagAddListener.mainActivity.editText.setBackground(tagAddListener.mainActivity.getResources().getDrawable(R.drawable.edtborder));

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The delete area is the rightmost strip as wide as the delete icon: with getRight at
            // 900 and a 48-pixel icon, an up event at raw x 852 or more opens the dialog.
            if (event.getRawX() >= (tagAddListener.mainActivity.editText.getRight() - tagAddListener.mainActivity.editText.getCompoundDrawables()[2].getBounds().width())) {

                AlertDialog.Builder builder;
                // Lollipop and later use the Material light alert theme; older versions use the
                // default dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(tagAddListener.mainActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(tagAddListener.mainActivity);
                }
                builder.setTitle("Alert!");
                builder.setMessage("Are You want to Remove the text?");
                builder.setPositiveButton("Ok", new TagRemoveOkListener(this));
                builder.setNegativeButton("Cancel", new TagRemoveCancelListener(this));
                builder.create().show();
                // The keyboard is hidden while the confirmation dialog is open.
                tagAddListener.mainActivity.hideKeyboard(tagAddListener.mainActivity);
            }
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        tagAddListener.mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // MOVE compares the view's Y against tagStartY.
                tagAddListener.mainActivity.tagStartY = v.getY();

                tagAddListener.mainActivity.moved = false;
                // touchOffsetY is the finger-to-view-top offset, so the drag keeps it constant: raw
                // 500 with view y 420 stores 80.
                tagAddListener.mainActivity.touchOffsetY = event.getRawY() - v.getY();
                tagAddListener.mainActivity.touchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                tagAddListener.mainActivity.moved = true;
                // The new top is the finger position minus the stored offset: raw y 650 with an
                // offset of 80 gives 570.
                float actualY = event.getRawY() - tagAddListener.mainActivity.touchOffsetY;
                // moved stays false while the view is within 3 px of its starting Y.
                if (Math.abs(tagAddListener.mainActivity.tagStartY - v.getY()) <= 3) {
                    tagAddListener.mainActivity.moved = false;
                } else {
                    tagAddListener.mainActivity.moved = true;
                }
                // Moves that would reach the top edge or go past tagFrame height minus tag height
                // are dropped, which keeps the tag inside the frame: with a frame of 1000 and a
                // tag of 100, y must stay strictly between 0 and 900.
                if (actualY <= 0 ||
                        actualY >= tagAddListener.mainActivity.tagFrame.getHeight() - tagAddListener.mainActivity.editText.getHeight()) {
                    break;
                }
                v.setY(actualY);
                break;
            default:
                break;
        }
        // Returning true consumes every event, so the EditText's own touch handling, such as
        // placing the cursor, never runs.
        return true;
    }
}
