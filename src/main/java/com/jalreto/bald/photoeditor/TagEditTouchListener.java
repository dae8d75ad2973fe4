package com.jalreto.bald.photoeditor;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Per-tag touch handler: selects the tag, offers removal through the right-hand delete icon, and
 * drags the tag vertically inside tagFrame.
 */
class TagEditTouchListener implements View.OnTouchListener {
    final TagAddClickListener outer;
    final EditText text;
    final View tagView;

    TagEditTouchListener(TagAddClickListener outer, EditText text, View tagView) {
        this.outer = outer;
        this.text = text;
        this.tagView = tagView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The previously selected tag loses focus before this tag becomes mainActivity.editText.
        outer.mainActivity.editText.clearFocus();

        text.clearFocus();
        outer.mainActivity.editText = text;
        outer.mainActivity.editText.requestFocus();

        Drawable delete = outer.mainActivity.getResources().getDrawable(R.drawable.ic_delete);
        Drawable cancel = outer.mainActivity.getResources().getDrawable(R.drawable.ic_clear_black_24dp);
        // Intrinsic bounds give the icons a real size, so getCompoundDrawables()[2] below has a
        // nonzero width for the delete hit test.
        outer.mainActivity.editText.setCompoundDrawablesWithIntrinsicBounds(cancel, null, delete, null);
        outer.mainActivity.editText.setBackground(outer.mainActivity.getResources().getDrawable(R.drawable.edtborder));

        if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            // Delete zone is raw x at or past the right edge minus the icon width; right 600 with
            // a 48 px icon means x >= 552.
            if (event.getRawX() >= (outer.mainActivity.editText.getRight() - outer.mainActivity.editText.getCompoundDrawables()[2].getBounds().width())) {

                AlertDialog.Builder runClock;
                // The Material alert theme exists only from Lollipop; older versions get the
                // default dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    runClock = new AlertDialog.Builder(outer.mainActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    runClock = new AlertDialog.Builder(outer.mainActivity);
                }
                runClock.setTitle("Alert!");
                runClock.setMessage("Are You want to Remove the text?");
                runClock.setPositiveButton("Ok", new TagRemoveOkListener(this));
                runClock.setNegativeButton("Cancel", new TagRemoveCancelListener(this));
                AlertDialog alertDialog = runClock.create();
                alertDialog.show();
                outer.mainActivity.hideKeyboard(outer.mainActivity);
            }
        }

        int action = event.getAction();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        outer.mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // MOVE compares the view's Y against tagStartY.
                outer.mainActivity.tagStartY = v.getY();

                outer.mainActivity.moved = false;
                // touchOffsetY is the finger-to-view-top offset, so the drag keeps it constant: raw
                // 500 with view y 420 stores 80.
                outer.mainActivity.touchOffsetY = event.getRawY() - v.getY();
                outer.mainActivity.touchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                outer.mainActivity.moved = true;
                float actualY = event.getRawY() - outer.mainActivity.touchOffsetY;
                // moved stays false while the view is within 3 px of its starting Y.
                if (Math.abs(outer.mainActivity.tagStartY - v.getY()) <= 3) {
                    outer.mainActivity.moved = false;
                } else {
                    outer.mainActivity.moved = true;
                }
                // Moves to 0 or less, or to frame height minus tag height or more, are dropped,
                // keeping the tag inside the frame.
                if (actualY <= 0 ||
                        actualY >= outer.mainActivity.tagFrame.getHeight() - outer.mainActivity.editText.getHeight()) {
                    break;
                }
                v.setY(actualY);
                break;
            default:
                break;
        }
        // Always consumes the event, so the EditText's own touch handling does not run.
        return true;
    }
}
