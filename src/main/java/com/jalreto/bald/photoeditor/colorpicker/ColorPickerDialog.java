/*
 * Alert dialog that hosts a ColorWheelView centered in a full-size layout, starting at
 * initialColor. Its OK and Cancel buttons share one ColorDialogClickListener, which reports the
 * picked color to the given callback.
 */
package com.jalreto.bald.photoeditor.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

public class ColorPickerDialog extends AlertDialog {
    final OnColorChangedListener callback;
    ColorWheelView colorWheel;
    /**
     * Field initializers run before the constructor body, so the listener exists when the buttons
     * are set.
     */
    private OnClickListener buttonListener = new ColorDialogClickListener(this);

    public ColorPickerDialog(final Context context, final int initialColor, final int themeResId, final OnColorChangedListener callback) {
        super(context, themeResId);
        this.callback = callback;

        final RelativeLayout layout = new RelativeLayout(context);
        final RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        colorWheel = new ColorWheelView(context);
        // The color is converted to HSV in place, so the wheel opens on it.
        colorWheel.setColor(initialColor);
        layout.addView(colorWheel, rlParams);

        this.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), buttonListener);
        this.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), buttonListener);

        this.setView(layout);
    }
}
