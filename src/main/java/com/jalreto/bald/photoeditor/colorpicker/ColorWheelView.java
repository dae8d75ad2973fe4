/*
 * Square color picker view that keeps one HSV color. In the central hue disc, the angle of a touch
 * picks the hue and its distance from the center picks the saturation. The ring around the disc
 * shows the current color on its left half and, on its right half, a value scale that a touch
 * sets. onSizeChanged derives every radius from the width and prebuilds the hue bitmap and ring
 * paths that onDraw uses, so a size must be known before drawing. The hsv array is kept in the
 * view's saved instance state.
 */
package com.jalreto.bald.photoeditor.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

public class ColorWheelView extends View {
    /**
     * These four are percentages of the view width used by onSizeChanged.
     */
    private final int paddingPercent = 2;
    private final int gapPercent = 5;
    private final int ringPercent = 10;
    private final int trianglePercent = 4;

    private float[] hsv = {0.0f, 0.0f, 1.0f}; // HSV color space, h: [0, 360); s: [0, 1]; v: [0, 1]
    private int gapWidth; // Gap between hue circle and brightness ring
    private int padding; // Padding of this view
    private int triangleSize; // Size of triangle indicator
    private int ringWidth; // Width of brightness ring
    private int outerRadius; // Outer radius of brightness ring.
    private int innerRadius; // Inner radius of brightness ring.
    private int hueRadius; // Radius of hue ring.
    private Paint hueRingPaint;
    private Paint triangleFillPaint;
    private Paint indicatorPaint;
    private Paint selectorPaint;
    private Paint valuePaint;
    private Paint colorPaint;
    private Matrix rotationMatrix;
    private Path colorPath;
    private Path valuePath;
    private Path trianglePath;
    private Bitmap hueBitmap;
    private RectF outerBounds;
    private RectF innerBounds;
    private RectF selectorRect;

    public ColorWheelView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Draws the disc as thirteen hues, each 30 degrees apart starting at hue 180, so index 12 is
     * hue 180 again and the sweep closes. A white radial fade over it is opaque at the center and
     * clear at hueRadius. The start at 180 matches onTouchEvent's added 180, so the hue under a
     * point is the one a touch there selects. hueRadius must be set before this runs.
     */
    private Bitmap createHueBitmap(int width, int height) {
        final Bitmap hueBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        int[] colors = new int[13];
        float[] hsv = new float[] { 0f, 1f, 1f };
        for (int i = 0; i < colors.length; ++i) {
            hsv[0] = (i * 30 + 180) % 360;
            colors[i] = Color.HSVToColor(hsv);
        }
        colors[12] = colors[0];
        SweepGradient sweepGradient = new SweepGradient(width/2, height/2, colors, null);
        RadialGradient radialGradient = new RadialGradient(width / 2, height / 2, hueRadius, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        ComposeShader composeShader = new ComposeShader(sweepGradient, radialGradient, PorterDuff.Mode.SRC_OVER);

        hueRingPaint.setShader(composeShader);

        Canvas canvas = new Canvas(hueBitmap);
        canvas.drawCircle(width/2, height/2, hueRadius, hueRingPaint);

        return hueBitmap;
    }

    /**
     * Creates the paints, paths and rectangles once, from the constructor, so onSizeChanged and
     * onDraw can reset and reuse them.
     */
    private void initPaints() {
        selectorPaint = new Paint();
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(2f);
        selectorPaint.setARGB(128, 0, 0, 0);

        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(2f);

        triangleFillPaint = new Paint();

        hueRingPaint = new Paint();
        hueRingPaint.setAntiAlias(true);
        hueRingPaint.setDither(true);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setDither(true);

        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);

        colorPath = new Path();
        valuePath = new Path();
        trianglePath = new Path();

        outerBounds = new RectF();
        innerBounds = new RectF();
        selectorRect = new RectF();
    }

    /**
     * theta maps value 0 to the top, 0.5 to the right and 1 to the bottom, the same angle as
     * onDraw's indicator line. The fill is the current color and the outline is black. The paint
     * is left in stroke mode, so the next call sets its style and color again.
     */
    private void drawTriangle(Canvas canvas) {

        int width = getWidth() / 2;
        int height = getHeight() / 2;

        // Draw triangle indicator fill
        double theta = (hsv[2] - 0.5f) * Math.PI;
        double thetaPlus = theta + 0.032724923474893676;
        double thetaMinus = theta - 0.032724923474893676;
        // The tip sits on the ring's outer edge, and the base lies triangleSize further out.
        float x1 = (float) (Math.cos(theta) * outerRadius);
        float y1 = (float) (Math.sin(theta) * outerRadius);
        float x2 = (float) (Math.cos(thetaPlus) * (outerRadius + triangleSize));
        float y2 = (float) (Math.sin(thetaPlus) * (outerRadius + triangleSize));
        float x3 = (float) (Math.cos(thetaMinus) * (outerRadius + triangleSize));
        float y3 = (float) (Math.sin(thetaMinus) * (outerRadius + triangleSize));

        trianglePath.reset();
        trianglePath.moveTo(x1 + width, y1 + height);
        trianglePath.lineTo(x2 + width, y2 + height);
        trianglePath.lineTo(x3 + width, y3 + height);
        trianglePath.lineTo(x1 + width, y1 + height);

        triangleFillPaint.setColor(Color.HSVToColor(hsv));

        triangleFillPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(trianglePath, triangleFillPaint);
        triangleFillPaint.setStyle(Paint.Style.STROKE);
        triangleFillPaint.setStrokeJoin(Paint.Join.ROUND);
        triangleFillPaint.setColor(0xFF000000);
        canvas.drawPath(trianglePath, triangleFillPaint);
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() / 2;
        int height = getHeight() / 2;

        // Draw hue ring
        canvas.drawBitmap(hueBitmap, width - hueRadius, height - hueRadius, null);

        // Fill left half of outer ring with the current color
        colorPaint.setColor(Color.HSVToColor(hsv));
        canvas.drawPath(colorPath, colorPaint);

        // Draw brightness gradient on right half of outer ring
        float[] sv = {hsv[0], hsv[1], 1};
        // The sweep runs clockwise over 360 degrees from black through the full-brightness color
        // to white. Rotated to start at the top, its first half falls on the right, so valuePath
        // goes from black at the top to full brightness at the bottom.
        SweepGradient shader = new SweepGradient(width, height, new int[]{
                0xFF000000, Color.HSVToColor(sv), 0xFFFFFFFF
        }, null);
        shader.setLocalMatrix(rotationMatrix);
        valuePaint.setShader(shader);
        canvas.drawPath(valuePath, valuePaint);

        // Draw hue ring selector
        float hRad = (float) Math.toRadians(hsv[0]);
        // The angle comes from the hue and the radius from the saturation, negated so that hue 180
        // lands on the right as in the bitmap. With hue 90, saturation 1 and hueRadius 145, the
        // point is 145 px above the center.
        int x = (int) (-Math.cos(hRad) * hsv[1] * hueRadius) + width;
        int y = (int) (-Math.sin(hRad) * hsv[1] * hueRadius) + height;
        float selectorSize = hueRadius * 0.075f;
        x -= selectorSize / 2f;
        y -= selectorSize / 2f;
        selectorRect.set(x, y, x + selectorSize, y + selectorSize);
        canvas.drawOval(selectorRect, selectorPaint);

        // Draw a line
        indicatorPaint.setColor(Color.HSVToColor(new float[]{0, 0, 1 - hsv[2]}));
        // This is the angle drawTriangle uses; the gray set above is 1 minus the value, so the
        // line is white at the dark top and black at the bright bottom.
        double theta = (hsv[2] - 0.5f) * Math.PI;
        float cosTheta = (float) Math.cos(theta);
        float sinTheta = (float) Math.sin(theta);
        canvas.drawLine(cosTheta * innerRadius + width, sinTheta * innerRadius + height, cosTheta * outerRadius + width, sinTheta * outerRadius + height, indicatorPaint);

        // Draw triangle
        if (triangleSize > 0) {
            // Skipped when triangleSize is 0, which happens for widths under 25 px (4% rounds down).
            drawTriangle(canvas);
        }
    }

    /**
     * Takes the smaller offered size for both sides, whatever the spec modes, so the view measures
     * square and the radii can come from the width alone.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int minSideSize = Math.min(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(minSideSize, minSideSize);
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        // Only the Bundle made by onSaveInstanceState is unpacked: hsv is read under the same key
        // and the nested super state is passed on.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            hsv = bundle.getFloatArray("build/intermediates/exploded-aar/com.android.support/appcompat-v7/23.1.1/res/color");
            super.onRestoreInstanceState(bundle.getParcelable("super"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state and the hsv array in one Bundle under the keys that
        // onRestoreInstanceState reads back.
        Bundle bundle = new Bundle();
        bundle.putFloatArray("build/intermediates/exploded-aar/com.android.support/appcompat-v7/23.1.1/res/color", hsv);
        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        // Width 500 gives gap 25, padding 10, triangle 20 and ring 50. That makes outerRadius 220,
        // innerRadius 170, hueRadius 145 and a 290×290 hue bitmap.
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        // Integer percentages truncate, so each size is a whole pixel.
        gapWidth = width * gapPercent / 100;
        padding = width * paddingPercent / 100;
        triangleSize = width * trianglePercent / 100;
        ringWidth = width * ringPercent / 100;

        outerRadius = width / 2 - padding - triangleSize;
        innerRadius = outerRadius - ringWidth;
        hueRadius = innerRadius - gapWidth;

        outerBounds.set(halfWidth - outerRadius, halfHeight - outerRadius, outerRadius + halfWidth, outerRadius + halfHeight);
        innerBounds.set(halfWidth - innerRadius, halfHeight - innerRadius, innerRadius + halfWidth, innerRadius + halfHeight);

        // Generate hue bitmap
        hueBitmap = createHueBitmap(hueRadius * 2, hueRadius * 2);

        // Rotating 270 degrees about the center moves the start of the value sweep from the right
        // to the top.
        rotationMatrix = new Matrix();
        rotationMatrix.preRotate(270, width / 2, height / 2);

        // Left half: along the outer edge counterclockwise from top to bottom, then back along the
        // inner edge. Both paths are emptied first, as the size may change again.
        colorPath.reset();
        valuePath.reset();
        colorPath.arcTo(outerBounds, 270, -180);
        colorPath.arcTo(innerBounds, 90, 180);
        // valuePath mirrors colorPath. It is the right half, running clockwise along the outer
        // edge from top to bottom and then back along the inner edge.
        valuePath.arcTo(outerBounds, 270, 180);
        valuePath.arcTo(innerBounds, 90, -180);
    }

    /**
     * Only down and move are handled, using coordinates relative to the center. Inside hueRadius a
     * touch sets hue and saturation. On the right half, at or beyond innerRadius, it sets the
     * value. A touch in the gap or on the left half changes nothing but is still consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                final int x = (int) event.getX() - getWidth() / 2;
                final int y = (int) event.getY() - getHeight() / 2;
                final double d = Math.sqrt(x*x + y*y);
                if (d <= hueRadius) {
                    // A touch straight above the center has atan2 of -90 degrees, which gives hue
                    // 90; a touch straight to the right gives hue 180.
                    hsv[0] = (float) (Math.toDegrees(Math.atan2(y, x)) + 180);
                    // A touch 72 px out on a 145 px disc gives a saturation of about 0.5.
                    hsv[1] = Math.max(0.0f, Math.min(1.0f, (float) (d / hueRadius)));
                    invalidate();
                } else if ((int) event.getX() >= getWidth() / 2 && d >= innerRadius) {
                    // atan2 divided by π is -0.5 at the top and 0.5 at the bottom, so adding 0.5
                    // maps them to 0 and 1.
                    hsv[2] = (float) Math.max(0.0, Math.min(1.0, Math.atan2(y, x) / Math.PI + 0.5));
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Set a color.
     */
    public void setColor(int color) {
        // Writes into the existing hsv array and drops alpha; the new color appears on the next
        // draw.
        Color.colorToHSV(color, hsv);
    }
}
