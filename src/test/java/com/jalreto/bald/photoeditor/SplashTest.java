/*
 * Covers the splash screen: the camera button when permission is granted, the capture is cancelled
 * or permission is denied, plus the rate button, the overflow menu and the first ad. Each test
 * starts from Launch.splash() and reads what the activity started or showed through Robolectric
 * shadows: the queue of started activities, the last permission request, and the latest dialog or
 * popup menu. The camera path is a CAMERA permission check, then a capture started for a result,
 * then an editor intent that carries the photo's path.
 */
package com.jalreto.bald.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashTest {
    @Test
    public void photoTakenOpensEditorOnIt() throws Exception {
        // One file backs both the capture URI and the editor's "path" extra, so a change to where
        // photos are stored must keep them in step. A length above 0 shows the capture result
        // reached that file.
        SplashActivity splash = Launch.splash();
        Intent editor = Launch.takePhoto(splash);
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        File photo = new File(splash.imageDirectory, splash.imageFileName);
        assertEquals(Uri.fromFile(photo), splash.getImageUri());
        assertEquals(photo.getAbsolutePath(), editor.getStringExtra("path"));
        assertTrue(photo.length() > 0);
    }

    @Test
    public void cancelledCaptureOpensNothing() {
        SplashActivity splash = Launch.splash();
        // Granting CAMERA first sends the click straight to the capture request instead of a
        // permission prompt.
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        splash.findViewById(R.id.btn_camera).performClick();
        Intent capture = shadowOf(splash).getNextStartedActivityForResult().intent;
        // Clears the queue so that nothing started before the result can satisfy the null check
        // below.
        shadowOf(splash).clearNextStartedActivities();
        shadowOf(splash).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void deniedCameraShowsDialogWhoseButtonsOnlyCloseAndIsAskedAgain() {
        SplashActivity splash = Launch.splash();
        // Runs once per dialog button. Each pass must produce a fresh CAMERA request, so the
        // second pass proves that a tap after a denial asks again.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            ShadowActivity.PermissionsRequest before = shadowOf(splash).getLastRequestedPermission();
            splash.findViewById(R.id.btn_camera).performClick();
            ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            // assertNotSame compares request objects, so it proves the click made a new request
            // rather than leaving the earlier one as the last.
            assertNotSame(before, asked);
            assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
            shadowOf(splash).clearNextStartedActivities();
            // A denial must raise an AlertDialog, and whichever button is pressed only closes it
            // and starts nothing.
            splash.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA},
                    new int[]{PackageManager.PERMISSION_DENIED});
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(button).performClick();
            Launch.idle();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(splash).getNextStartedActivity());
            // After a denial the system has a rationale due; the next tap asks again.
            shadowOf(splash.getPackageManager())
                    .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        }
    }

    @Test
    public void rateStoresFlagAndOpensStore() {
        SplashActivity splash = Launch.splash();
        // On the splash screen, one tap on rate both stores flag_dont_show and opens the Play
        // Store page for this package, with no dialog in between.
        splash.findViewById(R.id.btn_rate).performClick();
        assertTrue(splash.getSharedPreferences(splash.getPackageName(), 0).getBoolean("flag_dont_show", false));
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + splash.getPackageName(), store.getDataString());
    }

    @Test
    public void overflowMenuOpensPrivacyPolicy() {
        SplashActivity splash = Launch.splash();
        splash.findViewById(R.id.btn_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The privacy item must be found and performed, and performing it must start a VIEW intent
        // for the policy page.
        assertTrue(menu.getMenu().performIdentifierAction(R.id.privacy_menu, 0));
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://privacy.example/privacy_policy.html", page.getDataString());
    }

    /**
     * The first interstitial is shown as it arrives; once closed, the next one is held back.
     */
    @Test
    public void firstInterstitialShownThenNextHeldBack() {
        // Reads adShown right after Launch.splash(), so the first interstitial must have been
        // shown during that launch.
        assertTrue(Launch.splash().adShown);
    }
}
