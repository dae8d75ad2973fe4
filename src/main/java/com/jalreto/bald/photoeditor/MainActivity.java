/*
 * Runs the photo editor: it decodes the photo named by the "path" extra into originalBitmap, shows
 * it over a blurred copy of itself, and wires each toolbar button to its listener. originalBitmap
 * is never painted on, because applyEffect always draws from it into a fresh bitmap, so effects
 * replace each other rather than stack. The blur is a separable box blur: one horizontal and one
 * vertical pass of blurLines over a flat ARGB array, each keeping a running sum per channel.
 * stickerView is static so sticker listeners can reach the layer without holding this activity.
 */
package com.jalreto.bald.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jalreto.bald.photoeditor.app.PhotoEditorApplication;
import com.jalreto.bald.photoeditor.colorpicker.ColorPickerDialog;
import com.jalreto.bald.photoeditor.sticker.StickerView;

/**
 * The editor, opened by the launcher screen on the photo in the "path" extra. The photo stands
 * over a blurred copy of itself, with tags and stickers on top; the buttons hand each job its
 * listener.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Color matrices of the effects strip; effect n has the thumbnail drawable "e" + n, and
     * effect 0 leaves the photo as taken.
     */
    static final float[][] EFFECTS = {
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            {.299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, .299f, .587f, .114f, 0, 0, 0, 0, 0, 1, 0},
            {.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            {1.2f, 0, 0, 0, 30, 0, 1.2f, 0, 0, 30, 0, 0, 1.2f, 0, 30, 0, 0, 0, 1, 0},
    };

    /**
     * Reassigned by every onCreate, so it always points at the layer of the newest editor.
     */
    static StickerView stickerView;

    PhotoEditorApplication app;
    String[] fontFiles = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};
    Bitmap originalBitmap;
    View rootLayout;
    FrameLayout mainFrame, frameLayout, tagFrame;
    ImageView touchImageView, backgroundView;
    RecyclerView effectRecycler, recyclerView;
    GridView gridView;
    StickerCategoryAdapter bottomAdapter;
    AdView adView;
    InterstitialAd interstitialAd;
    boolean adShown, stickerShown, stickerPanelOpen, moved;
    // Text dialog views and the label being turned into a sticker.
    EditText textInput;
    Spinner spinner;
    Button colorButton;
    TextView label;
    // The tag being edited and its drag state.
    EditText editText;
    float tagStartY, touchOffsetY;
    long touchTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        app = (PhotoEditorApplication) getApplication();
        rootLayout = findViewById(R.id.rootLayout);
        mainFrame = findViewById(R.id.mainFrame);
        frameLayout = findViewById(R.id.frameLayout);
        tagFrame = findViewById(R.id.tagframe);
        touchImageView = findViewById(R.id.touchImageView);
        backgroundView = findViewById(R.id.backgroundView);
        stickerView = findViewById(R.id.stickerView);
        effectRecycler = findViewById(R.id.effectRecycler);
        recyclerView = findViewById(R.id.recyclerView);
        gridView = findViewById(R.id.gridView);
        adView = findViewById(R.id.adView);

        originalBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        touchImageView.setImageBitmap(originalBitmap);
        // Scale 1.0 keeps the full size. Radius 100 averages 201 pixels per pass, so on a
        // 200-pixel-wide photo each pixel's window spans most of its row.
        backgroundView.setImageBitmap(fastBlur(originalBitmap, 1.0f, 100));

        effectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The strip gets one item per EFFECTS row, so a new row also needs its "e" + n thumbnail
        // drawable.
        effectRecycler.setAdapter(new EffectAdapter(this, EFFECTS.length));

        findViewById(R.id.btn_close).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.btn_reset).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("Reset the photo? Effects, stickers and tags are removed.")
                .setPositiveButton("OK", new ResetImageListener(this))
                .setNegativeButton("Cancel", new DismissListener(this))
                .show());
        findViewById(R.id.btn_save).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.btn_effect).setOnClickListener(v -> {
            // Opening effects closes the sticker panel: both sticker flags are cleared and the
            // grid and category strip are hidden. A second tap on this button hides the effects
            // strip again.
            stickerShown = false;
            stickerPanelOpen = false;
            gridView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            effectRecycler.setVisibility(effectRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        findViewById(R.id.btn_sticker).setOnClickListener(new StickerPanelToggleListener(this));
        findViewById(R.id.btn_text).setOnClickListener(new TextStyleClickListener(this));
        findViewById(R.id.btn_tag).setOnClickListener(new TagAddClickListener(this));

        adView.loadAd(new AdRequest.Builder().build());
        // false lets the listener show this first ad as soon as it arrives, which the tests expect
        // right after launch.
        loadInterstitialAd(false);
    }

    /**
     * shown tells the ad listener that an ad was already shown, so the new one waits for Save.
     */
    void loadInterstitialAd(boolean shown) {
        adShown = shown;
        // Replaces any earlier ad object and its listener. adShown is already set above before
        // loading starts, so it is in place when the load callback runs.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new MainAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    boolean isNetworkAvailable() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and that counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Draws originalBitmap through effect number index into view.
     */
    void applyEffect(int index, ImageView view, boolean fromStrip) {
        Bitmap result = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Each row of five maps one output channel as m0*R + m1*G + m2*B + m3*A + m4, clamped to
        // 0..255. Effect 3 turns red (220, 30, 30) into (35, 225, 225). Effect 4 gives (255, 66,
        // 66), because its red of 1.2 * 220 + 30 = 294 is clamped.
        paint.setColorFilter(new ColorMatrixColorFilter(EFFECTS[index]));
        new Canvas(result).drawBitmap(originalBitmap, 0, 0, paint);
        view.setImageBitmap(result);
    }

    /**
     * Scales source by scale, then box-blurs it with the given radius, rows first, then columns.
     */
    Bitmap fastBlur(Bitmap source, float scale, int radius) {
        // Math.max keeps at least one pixel: with scale 0.1, a 4-pixel side rounds 0.4 down to 0,
        // which becomes 1.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        int[] pixels = new int[width * height];
        Bitmap.createScaledBitmap(source, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
        // The horizontal pass has height lines, each width pixels long, starting at row * width
        // and stepping 1. The vertical pass below walks width columns, each starting at x and
        // stepping width.
        blurLines(pixels, height, width, width, 1, radius);
        blurLines(pixels, width, 1, height, width, radius);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Replaces each pixel of each line by the mean of the 2 * radius + 1 pixels around it, the
     * line's end pixels standing in for those beyond it. Line l starts at l * lineStep, and its
     * pixels are step apart.
     */
    private static void blurLines(int[] pixels, int lines, int lineStep, int length, int step, int radius) {
        // Each line is copied first because results are written back into pixels while the sliding
        // window still needs the line's unblurred values.
        int[] line = new int[length];
        int window = 2 * radius + 1;
        for (int l = 0; l < lines; l++) {
            int start = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            int[] sums = new int[4];
            // Primes the sums with the window around index 0. Indices below 0 clamp to the first
            // pixel, so radius 2 reads pixels 0, 0, 0, 1, 2.
            for (int i = -radius; i <= radius; i++) {
                add(sums, line[Math.max(0, Math.min(i, length - 1))], 1);
            }
            for (int i = 0; i < length; i++) {
                // Each channel sum is at most 255 * window, so every quotient fits in its 8 bits
                // and the repacked pixel is valid ARGB.
                pixels[start + i * step] = sums[0] / window << 24 | sums[1] / window << 16
                        | sums[2] / window << 8 | sums[3] / window;
                // Slides the window one step: drops the pixel at i - radius and adds the one at i
                // + radius + 1. Both indices are clamped, so the end pixels repeat past the edges.
                add(sums, line[Math.max(i - radius, 0)], -1);
                add(sums, line[Math.min(i + radius + 1, length - 1)], 1);
            }
        }
    }

    private static void add(int[] sums, int pixel, int sign) {
        // Alpha uses the unsigned shift: an opaque pixel's top byte gives 255, where >> would give
        // -1.
        sums[0] += sign * (pixel >>> 24);
        sums[1] += sign * (pixel >> 16 & 0xFF);
        sums[2] += sign * (pixel >> 8 & 0xFF);
        sums[3] += sign * (pixel & 0xFF);
    }

    void showColorPicker() {
        // Seeds the picker with the color kept in the application, so the last choice starts out
        // selected.
        new ColorPickerDialog(this, app.getTextColor(), android.R.style.Theme_Material_Light_Dialog_Alert,
                new ColorSelectListener(this)).show();
    }

    void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, which works whichever view holds focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Second part of the sticker archive's password. The shipped cache.db is a plain zip, so no
     * password is rebuilt here.
     */
    String getCacheKey(String packageName) {
        return "";
    }
}
