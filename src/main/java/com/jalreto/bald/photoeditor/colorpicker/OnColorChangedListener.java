/*
 * Callback that receives a picked color as an ARGB int.
 */
package com.jalreto.bald.photoeditor.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int color);
}
