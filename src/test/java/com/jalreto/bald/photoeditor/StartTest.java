/*
 * Finds the start screen the way a home screen does, by resolving a MAIN/LAUNCHER intent limited
 * to this package. It then starts that activity, checks its three buttons, and renders the
 * window's decor view into a PNG for a person to look at.
 */
package com.jalreto.bald.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * J1, and the README's start command: starts the activity that the manifest names for the
 * launcher, as a phone's launcher does, and writes what it shows to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherOpensWithItsButtons() throws Exception {
        // setPackage limits the query to this app, so exactly one match means the manifest
        // declares a single launcher activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Drains the main looper so that work posted during setup has run before the buttons are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Camera", shown(activity, R.id.btn_camera));
        assertEquals("Rate", shown(activity, R.id.btn_rate));
        assertEquals("More", shown(activity, R.id.btn_more));

        View screen = activity.getWindow().getDecorView();
        // The decor view has a size only once setup has laid it out. A width or height of 0 would
        // make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The target folder must already exist, because FileOutputStream does not create folders.
        try (FileOutputStream out = new FileOutputStream(new File("target", "launcher.png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Fails if the view is not VISIBLE, and throws if the id is missing or is not a Button.
     * Otherwise returns the button's label for comparison.
     */
    private static String shown(Activity activity, int id) {
        Button button = activity.findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        return button.getText().toString();
    }
}
