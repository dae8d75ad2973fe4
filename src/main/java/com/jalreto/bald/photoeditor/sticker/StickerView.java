/*
 * Keeps the placed stickers as bitmaps with top-left positions and draws them in list order, both
 * on screen and into a saved frame. A press picks the topmost sticker under the finger and stores
 * it in dragged. Each move then shifts that sticker by the finger's change since the previous
 * event, tracked in lastX and lastY.
 */
package com.jalreto.bald.photoeditor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Layer over the edited frame that draws the stickers and lets a finger drag the one it touches.
 * It lies exactly over the frame, so its coordinates are the frame's.
 */
public class StickerView extends View {
    /**
     * List order is draw order, so later stickers are drawn over earlier ones.
     */
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private Sticker dragged;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a copy of bitmap centred on the view, on top of the others; name only goes to the log.
     * The parent's size is taken, as this view is not laid out yet when it has just been shown.
     */
    public void addBitmap(Bitmap bitmap, String name) {
        Log.d("sticker", "added " + name);
        // Takes an immutable ARGB_8888 copy, so the sticker no longer depends on the caller's
        // bitmap.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        View parent = (View) getParent();
        // Centres the sticker: in a 200x150 parent, a 10x10 bitmap lands at (95, 70).
        stickers.add(new Sticker(copy, (parent.getWidth() - copy.getWidth()) / 2f,
                (parent.getHeight() - copy.getHeight()) / 2f));
        invalidate();
    }

    public void clear() {
        stickers.clear();
        dragged = null;
        invalidate();
    }

    public int getTotalSize() {
        return stickers.size();
    }

    /**
     * Returns a copy of frame with the stickers drawn where they stand.
     */
    public Bitmap createBitmap(Bitmap frame) {
        // Canvas needs a mutable bitmap, so frame is copied and itself left unchanged.
        Bitmap result = frame.copy(Bitmap.Config.ARGB_8888, true);
        drawStickers(new Canvas(result));
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawStickers(canvas);
    }

    private void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.x, sticker.y, null);
        }
    }

    /**
     * A press that hits no sticker is not taken, so it reaches the views below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                // Walks from the last sticker backwards, so the topmost hit wins and the search
                // stops there.
                for (int i = stickers.size() - 1; i >= 0 && dragged == null; i--) {
                    Sticker sticker = stickers.get(i);
                    // Left and top edges count as hits; right and bottom edges do not.
                    if (x >= sticker.x && x < sticker.x + sticker.bitmap.getWidth()
                            && y >= sticker.y && y < sticker.y + sticker.bitmap.getHeight()) {
                        dragged = sticker;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.x += x - lastX;
                    dragged.y += y - lastY;
                    invalidate();
                }
                break;
            default:
                break;
        }
        // Stored on every event, the press included, so the first move's change is measured from
        // the press point.
        lastX = x;
        lastY = y;
        // Returning false on the press means this view gets no further events of that gesture.
        return dragged != null;
    }

    private static class Sticker {
        final Bitmap bitmap;
        float x, y;

        Sticker(Bitmap bitmap, float x, float y) {
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
        }
    }
}
