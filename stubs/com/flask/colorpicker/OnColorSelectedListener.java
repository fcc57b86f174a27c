package com.flask.colorpicker;

/**
 * Stand-in for the colour-picker dialog library's colour listener (the library is not served
 * here): told the colour each time the picked colour changes.
 */
public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}
