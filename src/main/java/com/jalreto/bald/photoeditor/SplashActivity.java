/*
 * Runs the launcher screen: it copies the sticker archive from assets to the external cache, gives
 * the three buttons their listeners, and loads two interstitial ads from different ad libraries.
 * The camera capture writes into the file named by imageDirectory and imageFileName. When request
 * code 1 comes back with RESULT_OK, onActivityResult opens the editor on that file's path. A
 * refused camera permission brings up a dialog whose buttons have their own listeners.
 */
package com.jalreto.bald.photoeditor;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.appnext.ads.interstitial.Interstitial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Launcher screen: take a photo for the editor, rate the app, or open the privacy policy.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * First part of the sticker archive's password. The shipped cache.db is a plain zip, so no
     * password is rebuilt here.
     */
    static String decodedText = "";

    /**
     * Together with imageFileName, this names the capture target. getImageUri and onActivityResult
     * both rebuild the path from these two fields, so they must not change between starting the
     * capture and receiving its result.
     */
    String imageDirectory;
    String imageFileName;
    InterstitialAd interstitialAd;
    boolean adShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.btn_camera).setOnClickListener(new SplashCameraClickListener(this));
        findViewById(R.id.btn_rate).setOnClickListener(new SplashRateClickListener(this));
        findViewById(R.id.btn_more).setOnClickListener(new SplashOverflowClickListener(this));
        // Runs before any editor can be opened from this screen, so the archive is already in
        // place when stickers are read.
        copyStickerArchive();

        loadInterstitialAd(false);
        // A second interstitial from another library; each of its callbacks goes to a listener
        // bound to this activity.
        Interstitial interstitial = new Interstitial(this, getString(R.string.appnext_placement_id));
        interstitial.setOnAdLoadedCallback(new SplashInterstitialLoadedListener(this, interstitial));
        interstitial.setOnAdOpenedCallback(new SplashAdOpenedListener(this));
        interstitial.setOnAdClickedCallback(new SplashAdClickedListener(this));
        interstitial.setOnAdClosedCallback(new SplashAdClosedListener(this));
        interstitial.setOnAdErrorCallback(new AdErrorListener(this));
        interstitial.loadAd();
    }

    /**
     * StickerAdapter reads the sticker archive from the external cache directory.
     */
    private void copyStickerArchive() {
        File target = new File(getExternalCacheDir(), "cache.db");
        // Copies only when the file is absent, so later launches keep the existing file whatever
        // it holds.
        if (target.exists()) {
            return;
        }
        // Both streams close when the block ends, including on failure.
        try (InputStream in = getAssets().open("cache.db");
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // read gives -1 at the end of the stream, which ends the loop; each pass copies up to
            // 8192 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed copy is only logged, so the launcher screen still opens.
            Log.e("Splash", "cache.db not copied", e);
        }
    }

    /**
     * shown tells the ad listener that an ad was already shown, so the new one waits.
     */
    void loadInterstitialAd(boolean shown) {
        adShown = shown;
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new SplashAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    Uri getImageUri() {
        return Uri.fromFile(new File(imageDirectory, imageFileName));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("path", new File(imageDirectory, imageFileName).getAbsolutePath());
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, also counts as a refusal.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle("Camera")
                    .setMessage("The camera permission is needed to take a photo.")
                    .setPositiveButton("OK", new SplashDialogClickListener(this))
                    .setNegativeButton("Cancel", new SplashDialogCancelListener(this))
                    .show();
        }
    }
}
