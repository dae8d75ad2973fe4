/*
 * Checks the sticker picker and sticker dragging on the shared view held in MainActivity's static
 * stickerView field. touch() builds a single-pointer MotionEvent, dispatches it, and returns
 * whether a view consumed it. The drag test uses this to show that a press off the sticker is not
 * taken while a press on it is, and that a move shifts what createBitmap draws.
 */
package com.jalreto.bald.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jalreto.bald.photoeditor.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
    @Test
    public void categoryGridAndTapPutStickerOnThePhoto() throws Exception {
        MainActivity editor = Launch.editor();
        Launch.addSticker(editor);
        // After Launch.addSticker, both the category list and the sticker grid must hold 16
        // entries, and the grid must be visible.
        assertEquals(16, editor.recyclerView.getAdapter().getItemCount());
        assertTrue(editor.stickerShown);
        assertEquals(View.VISIBLE, editor.gridView.getVisibility());
        assertEquals(16, editor.gridView.getAdapter().getCount());
        ImageView icon = editor.gridView.getChildAt(0).findViewById(R.id.imgSticker);
        assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, MainActivity.stickerView.getVisibility());
        // A total of 1 shows that addSticker placed exactly one sticker.
        assertEquals(1, MainActivity.stickerView.getTotalSize());

        // A second click on the sticker button hides the panel: both the list and the grid become
        // GONE.
        editor.findViewById(R.id.btn_sticker).performClick();
        assertEquals(View.GONE, editor.recyclerView.getVisibility());
        assertEquals(View.GONE, editor.gridView.getVisibility());
    }

    @Test
    public void dragMovesTheTouchedStickerAndMissesPassThrough() throws Exception {
        MainActivity editor = Launch.editor();
        Launch.addSticker(editor);
        StickerView view = MainActivity.stickerView;
        // The sticker is expected at the view's centre (cx, cy). Its colour there must be fully
        // opaque (alpha 0xFF), so the later comparisons cannot match empty pixels.
        int cx = view.getWidth() / 2, cy = view.getHeight() / 2;
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        int colour = view.createBitmap(frame).getPixel(cx, cy);
        assertEquals(0xFF, colour >>> 24);

        // A press at (2, 2), near the top-left corner, must not be consumed, so touches off a
        // sticker are left for other views.
        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 2, 2));
        assertTrue(touch(view, MotionEvent.ACTION_DOWN, cx, cy));
        // Moves the finger by (100, 60), and the drawn sticker must follow by the same offset.
        touch(view, MotionEvent.ACTION_MOVE, cx + 100, cy + 60);
        touch(view, MotionEvent.ACTION_UP, cx + 100, cy + 60);

        // createBitmap is called again with the same frame. The pixel at the new spot must hold
        // the old colour and the old centre must be transparent (0). The last assert shows that
        // frame itself stays blank, so the result is a separate bitmap.
        Bitmap saved = view.createBitmap(frame);
        assertEquals(colour, saved.getPixel(cx + 100, cy + 60));
        assertEquals(0, saved.getPixel(cx, cy));
        assertEquals(0, frame.getPixel(cx + 100, cy + 60));
    }

    /**
     * Both downTime and eventTime are set to now, and metaState is 0. Returns the dispatch result,
     * which is true when some view consumed the event.
     */
    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
