/*
 * Picks a millisecond-stamped JPEG name under external storage. It then either asks for the camera
 * permission or starts the camera app, which writes the photo to SplashActivity's image URI.
 */
package com.jalreto.bald.photoeditor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Handles clicks on the camera button.
 */
class SplashCameraClickListener implements View.OnClickListener {
    private final SplashActivity splashActivity;

    SplashCameraClickListener(SplashActivity activity) {
        splashActivity = activity;
    }

    @Override
    public void onClick(View v) {

        splashActivity.imageDirectory = Environment.getExternalStorageDirectory().toString();
        // The name is the current epoch milliseconds, for example 1234567890123.jpg, so each click
        // prepares a different file.
        splashActivity.imageFileName = System.currentTimeMillis() + ".jpg";

        // When the camera permission is missing, no capture starts on this click; the outcome
        // arrives in SplashActivity's permission callback under request code 0.
        if (ContextCompat.checkSelfPermission(splashActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Requested again when a rationale is due too; a denial then shows the explanation
            // dialog.
            ActivityCompat.requestPermissions(splashActivity, new String[]{Manifest.permission.CAMERA}, 0);
        } else {

            captureImage();
        }
    }

    private void captureImage() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, splashActivity.getImageUri());
        // The camera app writes the full image to the EXTRA_OUTPUT URI instead of returning it in
        // the intent; completion reaches SplashActivity's onActivityResult with request code 1.
        splashActivity.startActivityForResult(intent, 1);

    }
}
