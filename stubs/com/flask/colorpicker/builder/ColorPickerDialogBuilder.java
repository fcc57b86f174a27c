package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Stand-in for the colour-picker dialog library's dialog builder (the library is not served
 * here). build() makes an AlertDialog holding the picker view and, when asked, an editable hex
 * field that follows the picked colour; the positive button hands the selected colour on.
 */
public class ColorPickerDialogBuilder {

    private final Context context;
    private final AlertDialog.Builder builder;
    private final ColorPickerView picker;
    private EditText hexField;
    private OnColorSelectedListener listener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        picker = new ColorPickerView(context);
        picker.addOnColorSelectedListener(new OnColorSelectedListener() {
            public void onColorSelected(int selectedColor) {
                if (hexField != null) {
                    hexField.setText(hex(selectedColor));
                }
                if (listener != null) {
                    listener.onColorSelected(selectedColor);
                }
            }
        });
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        picker.setSelectedColor(initialColor);
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        // The type is ignored and the square grid is always drawn, whereas the library switches to
        // the matching wheel renderer.
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        picker.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, final ColorPickerClickListener onClick) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int color = picker.getSelectedColor();
                // allColors holds only the selected colour, whereas the library passes every
                // colour its picker holds.
                onClick.onClick(dialog, color, new Integer[]{color});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener onClick) {
        builder.setNegativeButton(text, onClick);
        return this;
    }

    /** Shows the picked colour as an editable hex field; a valid hex typed there picks it. */
    public ColorPickerDialogBuilder showColorEdit(boolean showHexField) {
        hexField = showHexField ? new EditText(context) : null;
        if (hexField != null) {
            hexField.setText(hex(picker.getSelectedColor()));
            hexField.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    try {
                        picker.setSelectedColor(Color.parseColor(s.toString()));
                    } catch (IllegalArgumentException e) {
                        // not a whole colour yet while the user types
                    }
                }
            });
        }
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int textColor) {
        // Sets the colour on the existing hex field, so showColorEdit(true) must come first; the
        // library stores the colour and applies it when it builds the field.
        hexField.setTextColor(textColor);
        return this;
    }

    public AlertDialog build() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(picker);
        if (hexField != null) {
            layout.addView(hexField);
        }
        builder.setView(layout);
        return builder.create();
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
