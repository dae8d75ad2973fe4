/*
 * Shows the picture just saved, decoded from the file named by the "path" extra, and loads a
 * native ad whose results go to SavedAdListener. Back leaves the screen only once the
 * "flag_dont_show" preference is true; until then it opens RateDialog instead.
 */
package com.jalreto.bald.photoeditor;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;

import java.util.ArrayList;

/**
 * Result screen: the saved picture from the "path" extra, under a native ad. Back asks for a
 * rating until the user has rated.
 */
public class SavedActivity extends AppCompatActivity {
    View progressBar;
    ImageView nativeAdIcon;
    TextView nativeAdTitle, ratingView, descriptionView;
    MediaView mediaView;
    NativeAdView nativeAdView;
    /**
     * Filled in onCreate with only the ad title and the media view.
     */
    ArrayList<View> clickableViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        ImageView saved = findViewById(R.id.savedImage);
        saved.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));

        progressBar = findViewById(R.id.progressBar);
        nativeAdIcon = findViewById(R.id.nativeAdIcon);
        nativeAdTitle = findViewById(R.id.nativeAdTitle);
        mediaView = findViewById(R.id.mediaView);
        ratingView = findViewById(R.id.ratingView);
        descriptionView = findViewById(R.id.descriptionView);
        nativeAdView = findViewById(R.id.nativeAdView);
        clickableViews.add(nativeAdTitle);
        clickableViews.add(mediaView);

        // The placement id comes from string resources. The listener is given this activity, whose
        // ad views are found above.
        NativeAd nativeAd = new NativeAd(this, getString(R.string.appnext_placement_id));
        nativeAd.setAdListener(new SavedAdListener(this));
        nativeAd.loadAd(new NativeAdRequest());
    }

    @Override
    public void onBackPressed() {
        // The preferences file is named after the package. The flag defaults to false, so Back
        // begins by showing the rating dialog.
        if (getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("flag_dont_show", false)) {
            super.onBackPressed();
        } else {
            new RateDialog(this, this).show();
        }
    }
}
