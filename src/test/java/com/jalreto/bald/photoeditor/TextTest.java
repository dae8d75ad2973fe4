/*
 * Tests the text tool: a dialog with a text input, a font spinner and a colour button whose colour
 * wheel sets the text colour, and an OK button that turns the text into a sticker after a delay.
 * textDialog opens the dialog and types into textInput. touchColourWheel opens the wheel, finds
 * the ColorWheelView by walking the dialog's view tree, and presses it right of centre.
 * drawnStickers renders the shared sticker view onto a blank bitmap for pixel checks. The chosen
 * font and colour are read back from editor.app.
 */
package com.jalreto.bald.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalreto.bald.photoeditor.colorpicker.ColorWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {
    /**
     * Types into textInput after the click, so the dialog is already open. getLatestDialog gives
     * the most recently shown dialog, which the callers treat as the text dialog.
     */
    static Dialog textDialog(MainActivity editor, String text) {
        editor.findViewById(R.id.btn_text).performClick();
        editor.textInput.setText(text);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Opens the colour wheel from the text dialog and touches it off its centre; returns the
     * wheel's dialog and the colour touched.
     */
    static AlertDialog touchColourWheel(MainActivity editor) {
        // Launch.idle runs before the lookup, so the latest AlertDialog is taken to be the wheel's
        // dialog.
        editor.colorButton.performClick();
        Launch.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ColorWheelView wheel = find(dialog.getWindow().getDecorView());
        // Pressing at 0.6 of the width and half the height lands 10% of the width right of centre.
        // For a 400 px wheel that is x 240. colourCancelChangesNothing relies on this spot giving
        // a colour other than the current text colour.
        StickerTest.touch(wheel, android.view.MotionEvent.ACTION_DOWN,
                wheel.getWidth() * 0.6f, wheel.getHeight() / 2f);
        return dialog;
    }

    /**
     * The stickers as createBitmap draws them on a blank frame of the sticker view's size.
     */
    static Bitmap drawnStickers() {
        View view = MainActivity.stickerView;
        return MainActivity.stickerView.createBitmap(
                Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
    }

    /**
     * Searches depth first, children in index order, and returns the first ColorWheelView it
     * meets, or null. The instanceof check sits in the loop condition, so a view that is not a
     * group ends the loop before any cast.
     */
    static ColorWheelView find(View view) {
        if (view instanceof ColorWheelView) {
            return (ColorWheelView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ColorWheelView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void textInChosenFontAndColourBecomesASticker() throws Exception {
        MainActivity editor = Launch.editor();
        Dialog dialog = textDialog(editor, "Hi");
        // Selecting spinner position 2 must set the app's font index to 2 once Launch.idle has
        // run.
        editor.spinner.setSelection(2);
        Launch.idle();
        assertEquals(2, editor.app.getFontIndex());
        AlertDialog colours = touchColourWheel(editor);
        // Takes the expected colour from the wheel itself, so the test does not depend on how the
        // wheel maps positions to colours.
        int colour = find(colours.getWindow().getDecorView()).getColor();
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle();
        assertEquals(colour, editor.app.getTextColor());
        // The wheel's OK must update both the stored text colour and the colour button's
        // ColorDrawable background.
        assertEquals(colour, ((ColorDrawable) editor.colorButton.getBackground()).getColor());

        dialog.findViewById(R.id.btn_ok).performClick();
        Launch.idle();
        // OK adds nothing at once: the count is still 0 after an idle. The sticker appears, and
        // the dialog closes, only after 1000 ms of looper time.
        assertEquals(0, MainActivity.stickerView.getTotalSize());
        Launch.idleFor(1000);
        assertFalse(dialog.isShowing());
        assertEquals(1, MainActivity.stickerView.getTotalSize());
        Bitmap drawn = drawnStickers();
        // Counts pixels that match the colour exactly. Requiring more than 50 allows for
        // antialiased edges, whose pixels differ.
        int inColour = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                inColour += drawn.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        assertTrue(inColour > 50);
    }

    /**
     * OK tapped again within the second: each text becomes its own sticker, so the long first
     * text is drawn wider than the short last label.
     */
    @Test
    public void secondOkWithinTheDelayKeepsTheFirstText() throws Exception {
        MainActivity editor = Launch.editor();
        Dialog dialog = textDialog(editor, "Hello there");
        // Both OKs come before any idle, with the text changed to "Hi" in between, and each must
        // yield its own sticker after the delay.
        dialog.findViewById(R.id.btn_ok).performClick();
        editor.textInput.setText("Hi");
        dialog.findViewById(R.id.btn_ok).performClick();
        Launch.idleFor(1000);
        assertEquals(2, MainActivity.stickerView.getTotalSize());
        Bitmap drawn = drawnStickers();
        // Finds the leftmost and rightmost non-transparent columns across all stickers. left
        // starts at the width and right at -1, so the first drawn pixel sets both.
        int left = drawn.getWidth(), right = -1;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        // If nothing was drawn, the span is -1 - width + 1 = -width, and the assert fails.
        assertTrue(right - left + 1 > editor.label.getWidth());
    }

    @Test
    public void blankTextOnlyShowsSnackbar() throws Exception {
        MainActivity editor = Launch.editor();
        // Three spaces count as blank: the snackbar appears, the dialog stays open, and no sticker
        // is added even after the delay.
        Dialog dialog = textDialog(editor, "   ");
        dialog.findViewById(R.id.btn_ok).performClick();
        Launch.idleFor(1000);
        // The snackbar is found in the editor's view tree by the design library's snackbar_text
        // id.
        TextView snackbar = editor.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Please Enter Text", snackbar.getText().toString());
        assertTrue(dialog.isShowing());
        assertEquals(0, MainActivity.stickerView.getTotalSize());
    }

    @Test
    public void colourCancelChangesNothing() throws Exception {
        MainActivity editor = Launch.editor();
        textDialog(editor, "Hi");
        // The colour is read before the wheel opens. Cancelling must leave both the app's text
        // colour and the button background at this value.
        int before = editor.app.getTextColor();
        AlertDialog colours = touchColourWheel(editor);
        assertNotEquals(before, find(colours.getWindow().getDecorView()).getColor());
        colours.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Launch.idle();
        assertFalse(colours.isShowing());
        assertEquals(before, editor.app.getTextColor());
        assertEquals(before, ((ColorDrawable) editor.colorButton.getBackground()).getColor());
    }
}
