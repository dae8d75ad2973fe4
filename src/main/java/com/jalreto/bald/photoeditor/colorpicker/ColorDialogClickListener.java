/*
 * Shared handler for both color dialog buttons: OK reads the wheel's current color and passes it
 * to the dialog's callback, Cancel dismisses the dialog, and any other button does nothing.
 */
package com.jalreto.bald.photoeditor.colorpicker;

import android.content.DialogInterface;

class ColorDialogClickListener implements DialogInterface.OnClickListener {
    final ColorPickerDialog dialog;

    ColorDialogClickListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                int color = this.dialog.colorWheel.getColor();
                this.dialog.callback.onColorChanged(color);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
