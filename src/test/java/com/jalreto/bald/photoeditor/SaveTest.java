/*
 * Drives the editor's save button under Robolectric and checks three things: the file written to
 * external storage, the result screen that shows it, and the rating dialog that back presses raise
 * there. save() clicks the button, calls Launch.idle and returns the intent of the activity the
 * editor started. saved() hands that intent to a newly built SavedActivity, so each rating test
 * gets a result screen for a file that was really saved. Clicks and activity setup are always
 * followed by Launch.idle before anything is read.
 */
package com.jalreto.bald.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
    /**
     * Returns null if the click started no activity. getNextStartedActivity also takes the intent
     * off Robolectric's queue, so a second call in the same test sees the next one.
     */
    static Intent save(MainActivity editor) {
        editor.findViewById(R.id.btn_save).performClick();
        Launch.idle();
        return shadowOf(editor).getNextStartedActivity();
    }

    /**
     * Builds its own editor through Launch.editor, so the result screen shows a save of a photo
     * with no edits. setup() runs the activity through create, start and resume before the idle.
     */
    static SavedActivity saved() throws Exception {
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, save(Launch.editor())).setup().get();
        Launch.idle();
        return saved;
    }

    @Test
    public void saveWritesTheEditedFrameAndResultScreenShowsIt() throws Exception {
        MainActivity editor = Launch.editor();
        TagTest.addTag(editor).setText("Sale");
        Launch.addSticker(editor);
        View frame = editor.frameLayout;
        // Uses the frame's centre, where the sticker from Launch.addSticker is compared. The
        // reference colour comes from the sticker view's own createBitmap on a blank ARGB_8888
        // bitmap of the frame's size.
        int x = frame.getWidth() / 2, y = frame.getHeight() / 2;
        int sticker = MainActivity.stickerView.createBitmap(
                Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888)).getPixel(x, y);
        InterstitialAd waiting = editor.interstitialAd;

        Intent result = save(editor);
        // Exactly one file is expected, so any file already in that directory fails the test. The
        // result intent's "path" extra must name that file by its absolute path.
        File[] files = new File(Environment.getExternalStorageDirectory(), "LuxuryWatchProfile").listFiles();
        assertEquals(1, files.length);
        assertEquals(files[0].getAbsolutePath(), result.getStringExtra("path"));
        Bitmap picture = BitmapFactory.decodeFile(files[0].getPath());
        assertEquals(frame.getWidth(), picture.getWidth());
        assertEquals(frame.getHeight(), picture.getHeight());
        int pixel = picture.getPixel(x, y);
        // A tolerance of 12 per channel lets small differences from encoding the file pass. For
        // example, a sticker red of 200 accepts any saved red from 188 to 212.
        assertEquals(Color.red(sticker), Color.red(pixel), 12);
        assertEquals(Color.green(sticker), Color.green(pixel), 12);
        assertEquals(Color.blue(sticker), Color.blue(pixel), 12);
        // The waiting interstitial was shown and closed, and a new one requested.
        assertNotSame(waiting, editor.interstitialAd);

        // Opens the result screen with the very intent this editor produced, not through saved(),
        // so the image checked is the edited one.
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class, result).setup().get();
        Launch.idle();
        ImageView shown = saved.findViewById(R.id.savedImage);
        // The drawable must be a BitmapDrawable, or the cast throws. Only its width is compared
        // with the frame.
        assertEquals(frame.getWidth(), ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        // The progress bar must be GONE, not merely INVISIBLE, once the looper has been idled.
        assertEquals(View.GONE, saved.progressBar.getVisibility());
    }

    @Test
    public void backAsksRatingUntilRatedNowThenCloses() throws Exception {
        SavedActivity saved = saved();
        saved.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateDialog && rate.isShowing());
        rate.findViewById(R.id.ratedialogbutt).performClick();
        assertFalse(rate.isShowing());
        assertTrue(saved.getSharedPreferences(saved.getPackageName(), 0).getBoolean("flag_dont_show", false));
        Intent store = shadowOf(saved).getNextStartedActivity();
        assertEquals("https://market.android.com/details?id=" + saved.getPackageName(), store.getDataString());
        assertFalse(saved.isFinishing());

        saved.onBackPressed();
        assertTrue(saved.isFinishing());
    }

    @Test
    public void laterClosesDialogAndScreen() throws Exception {
        SavedActivity saved = saved();
        saved.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.laterdialogbutt).performClick();
        assertFalse(rate.isShowing());
        assertTrue(saved.isFinishing());
        assertFalse(saved.getSharedPreferences(saved.getPackageName(), 0).getBoolean("flag_dont_show", false));
    }
}
