/*
 * Exercises the editable text tags placed in the editor's tagFrame: adding, typing, focus,
 * vertical dragging inside the frame, and removal through a confirmation dialog. addTag clicks the
 * tag button and returns editor.editText. delete lifts a finger near the tag's right edge and
 * answers the "Alert!" dialog. SaveTest also uses addTag to put a tag on the photo before saving.
 */
package com.jalreto.bald.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TagTest {
    /**
     * Returns whatever editor.editText holds after the click; the test below checks that it is the
     * frame's first child.
     */
    static EditText addTag(MainActivity editor) {
        editor.findViewById(R.id.btn_tag).performClick();
        Launch.idle();
        return editor.editText;
    }

    /**
     * Lifts the finger on the tag's delete icon and answers the dialog that asks to remove it.
     */
    static void delete(EditText tag, int button) {
        // Only an ACTION_UP is sent, with no press before it. The x of getRight() - 1 falls on the
        // tag's last column only while its left edge is at 0, and y is 5 px below its top.
        StickerTest.touch(tag, MotionEvent.ACTION_UP, tag.getRight() - 1, tag.getY() + 5);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alert!", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        Launch.idle();
    }

    @Test
    public void tagAddedTypedMovedAndRemoved() throws Exception {
        MainActivity editor = Launch.editor();
        EditText tag = addTag(editor);
        assertEquals(tag, editor.tagFrame.getChildAt(0));
        // The new tag must take focus, and IME_ACTION_DONE must then drop it.
        assertTrue(tag.isFocused());
        tag.setText("Sale");
        tag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(tag.isFocused());

        // The finger presses at y 5 and moves to y 55. The tag follows the 50 px shift, so getY
        // goes from 0 to 50, and the drag focuses the tag.
        StickerTest.touch(tag, MotionEvent.ACTION_DOWN, 10, 5);
        StickerTest.touch(tag, MotionEvent.ACTION_MOVE, 10, 55);
        assertEquals(50f, tag.getY(), 0f);
        assertTrue(tag.isFocused());

        // A press on the frame near its bottom, away from the tag, must clear the tag's focus.
        StickerTest.touch(editor.tagFrame, MotionEvent.ACTION_DOWN, 10, editor.tagFrame.getHeight() - 5);
        assertFalse(tag.isFocused());

        delete(tag, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, editor.tagFrame.getChildCount());
    }

    @Test
    public void dragStopsAtFrameEdgesAndCancelKeepsTag() throws Exception {
        MainActivity editor = Launch.editor();
        EditText tag = addTag(editor);
        StickerTest.touch(tag, MotionEvent.ACTION_DOWN, 10, 5);
        // This move by tagFrame height minus tag height would set the tag's bottom on the frame's
        // bottom edge. getY stays 0, so the move is not applied at all, rather than clamped.
        StickerTest.touch(tag, MotionEvent.ACTION_MOVE, 10, 5 + editor.tagFrame.getHeight() - tag.getHeight());
        assertEquals(0f, tag.getY(), 0f);
        // From the press at y 5, moving to y 30 shifts the tag by 25 to getY 25. The next move, to
        // 4 - 25 = -21, would put its top above the frame, and getY stays 25.
        StickerTest.touch(tag, MotionEvent.ACTION_MOVE, 10, 30);
        StickerTest.touch(tag, MotionEvent.ACTION_MOVE, 10, 4 - 25);
        assertEquals(25f, tag.getY(), 0f);

        // Answering NEGATIVE must leave the tag in the frame.
        delete(tag, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, editor.tagFrame.getChildCount());
    }
}
