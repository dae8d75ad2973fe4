/*
 * Drives the app through Robolectric as a user would. splash() starts the launcher screen, and
 * takePhoto() presses its camera button and answers the capture intent itself. editor() starts the
 * editor from the intent the launcher screen sends back. Between steps, idle() runs the paused
 * main looper so posted work completes.
 */
package com.jalreto.bald.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Opens the screens as a user does: the launcher screen, its camera (played here), the editor.
 */
class Launch {
    /**
     * Two clearly different colours, so tests can tell which half of the photo a pixel came from.
     */
    static final int RED = Color.rgb(220, 30, 30), BLUE = Color.rgb(30, 30, 220);

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static SplashActivity splash() {
        // setup() takes the activity through its start-up calls and makes it visible.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        return splash;
    }

    /**
     * Takes a photo from the launcher screen: the camera writes a 200x150 picture, red on the
     * left and blue on the right, where it is asked to, and answers RESULT_OK.
     */
    static Intent takePhoto(SplashActivity splash) throws Exception {
        // Granted ahead of time, so no permission prompt is involved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        splash.findViewById(R.id.btn_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Request code 1 is the one onActivityResult waits for.
        assertEquals(1, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RED);
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                photo.setPixel(x, y, BLUE);
            }
        }
        // Written where EXTRA_OUTPUT points, as a camera app would; PNG keeps the colours exact.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clears the capture intent, so the next started activity read below is the editor.
        shadowOf(splash).clearNextStartedActivities();
        shadowOf(splash).receiveResult(capture.intent, Activity.RESULT_OK, null);
        return shadowOf(splash).getNextStartedActivity();
    }

    static MainActivity editor() throws Exception {
        // The editor gets the launcher screen's own intent, so its "path" extra comes from the
        // real flow.
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, takePhoto(splash())).setup().get();
        idle();
        return editor;
    }

    /**
     * Puts the first sticker of category 2 on the photo through the stickers button, the
     * category strip and the grid.
     */
    static void addSticker(MainActivity editor) {
        editor.findViewById(R.id.btn_sticker).performClick();
        idle();
        // Position 1 of the category strip is folder 2.
        editor.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        editor.gridView.getChildAt(0).performClick();
        idle();
    }
}
