/*
 * Checks the editor end to end under Robolectric with native graphics. Each test opens the editor
 * through Launch, which supplies a 200x150 photo that is red on the left and blue on the right.
 * The tests then press buttons and read back the bitmaps in the image views, covering the blurred
 * backdrop and first ad, the effects strip, the reset dialog and the close button.
 */
package com.jalreto.bald.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    static Bitmap shown(ImageView view) {
        // Assumes the view holds a BitmapDrawable, which is what setImageBitmap leaves.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void photoShownOverBlurredCopyAndFirstInterstitialShown() throws Exception {
        MainActivity editor = Launch.editor();
        Bitmap photo = shown(editor.touchImageView);
        assertEquals(200, photo.getWidth());
        // (99, 75) is in the last red column, just left of the blue half.
        assertEquals(Launch.RED, photo.getPixel(99, 75));
        Bitmap blurred = shown(editor.backgroundView);
        // Same width as the photo, since the blur runs at scale 1.
        assertEquals(200, blurred.getWidth());
        // Red and blue mix across the edge, and far from it too, as the radius is 100.
        for (int x : new int[]{50, 99, 100, 150}) {
            // At x = 50 the row window covers x from -50 to 150: 150 red and 51 blue pixels. That
            // gives red (150 * 220 + 51 * 30) / 201 = 171 and blue 78. All rows are alike, so the
            // column pass keeps these values.
            int pixel = blurred.getPixel(x, 75);
            assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 40 && Color.blue(pixel) > 40);
        }
        // At x = 150 the window holds 50 red and 151 blue pixels, so red is only 77 against 171 at
        // x = 50.
        assertTrue(Color.red(blurred.getPixel(50, 75)) > Color.red(blurred.getPixel(150, 75)));
        // The first interstitial is shown as it arrives; the next one waits for Save.
        assertTrue(editor.adShown);
    }

    @Test
    public void effectsStripChangesThePhotoAndEffectZeroRestoresIt() throws Exception {
        MainActivity editor = Launch.editor();
        editor.findViewById(R.id.btn_effect).performClick();
        Launch.idle();
        assertEquals(View.VISIBLE, editor.effectRecycler.getVisibility());
        // Opening effects also hides the category strip.
        assertEquals(View.GONE, editor.recyclerView.getVisibility());
        RecyclerView strip = editor.effectRecycler;
        assertEquals(MainActivity.EFFECTS.length, strip.getAdapter().getItemCount());
        ImageView grey = ((EffectViewHolder) strip.findViewHolderForAdapterPosition(1)).image;
        // Polls for up to 500 * 10 ms, five seconds in all, until the thumbnail has loaded into a
        // TransitionDrawable.
        for (int i = 0; i < 500 && !(grey.getDrawable() instanceof TransitionDrawable); i++) {
            Thread.sleep(10);
            Launch.idle();
        }
        Drawable loaded = ((TransitionDrawable) grey.getDrawable()).getDrawable(1);
        Bitmap thumbnail = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        loaded.setBounds(0, 0, 64, 64);
        loaded.draw(new Canvas(thumbnail));
        // Layer 1 is the loaded thumbnail; drawn at 64x64, effect 1's image must be mid-grey at
        // its centre.
        assertEquals(Color.rgb(128, 128, 128), thumbnail.getPixel(32, 32));

        for (int effect = 1; effect < MainActivity.EFFECTS.length; effect++) {
            ((EffectViewHolder) strip.findViewHolderForAdapterPosition(effect)).image.performClick();
            // Every effect except 0 changes the pure red corner; effect 3, for one, gives (35,
            // 225, 225).
            assertNotEquals(Launch.RED, shown(editor.touchImageView).getPixel(10, 10));
        }
        grey.performClick();
        int pixel = shown(editor.touchImageView).getPixel(10, 10);
        // Effect 1's three colour rows are equal, so red, green and blue come out the same.
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
        ((EffectViewHolder) strip.findViewHolderForAdapterPosition(0)).image.performClick();
        // Effect 0 is the identity matrix and gives back the exact red.
        assertEquals(Launch.RED, shown(editor.touchImageView).getPixel(10, 10));

        editor.findViewById(R.id.btn_effect).performClick();
        assertEquals(View.GONE, editor.effectRecycler.getVisibility());
    }

    @Test
    public void resetCancelKeepsEditsAndOkRemovesThem() throws Exception {
        MainActivity editor = Launch.editor();
        editor.applyEffect(3, editor.touchImageView, true);
        MainActivity.stickerView.setVisibility(View.VISIBLE);
        MainActivity.stickerView.addBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), "test");
        // The tag button adds one child to tagFrame, as checked below.
        editor.findViewById(R.id.btn_tag).performClick();
        Bitmap effect = shown(editor.touchImageView);

        editor.findViewById(R.id.btn_reset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Launch.idle();
        // assertSame shows that cancelling leaves the very same bitmap object in place.
        assertSame(effect, shown(editor.touchImageView));
        assertEquals(1, MainActivity.stickerView.getTotalSize());
        assertEquals(1, editor.tagFrame.getChildCount());

        editor.findViewById(R.id.btn_reset).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle();
        assertEquals(false, dialog.isShowing());
        // OK restores originalBitmap itself, not a redrawn copy, and also hides the sticker layer.
        assertSame(editor.originalBitmap, shown(editor.touchImageView));
        assertEquals(0, MainActivity.stickerView.getTotalSize());
        assertEquals(View.GONE, MainActivity.stickerView.getVisibility());
        assertEquals(0, editor.tagFrame.getChildCount());
    }

    @Test
    public void closeFinishesTheEditor() throws Exception {
        MainActivity editor = Launch.editor();
        editor.findViewById(R.id.btn_close).performClick();
        assertTrue(editor.isFinishing());
    }
}
