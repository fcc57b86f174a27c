package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Stand-in for the colour-picker dialog library's positive-button listener (the library is not
 * served here). Given the selected colour and the colours the picker holds.
 */
public interface ColorPickerClickListener {

    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
