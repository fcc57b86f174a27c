package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.builder.ColorPickerClickListener;

/**
 * Stand-in for the colour-picker dialog library's dialog builder (the library is not served
 * here). d() builds an AlertDialog holding the picker view (tm) and, when asked, an editable hex
 * field that follows the picked colour; the positive button hands the selected colour on.
 */
public class tr {

    private final Context context;
    private final AlertDialog.Builder builder;
    private final tm picker;
    private EditText hexField;
    private to listener;

    private tr(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        picker = new tm(context);
        picker.listener = new to() {
            public void a(int selectedColor) {
                if (hexField != null) {
                    hexField.setText(hex(selectedColor));
                }
                if (listener != null) {
                    listener.a(selectedColor);
                }
            }
        };
    }

    public static tr a(Context context) {
        return new tr(context);
    }

    public tr a(String title) {
        builder.setTitle(title);
        return this;
    }

    public tr a(int initialColor) {
        picker.setSelectedColor(initialColor);
        return this;
    }

    public tr a(tm.a type) {
        return this;
    }

    public tr b(int density) {
        picker.density = density;
        return this;
    }

    public tr a(to listener) {
        this.listener = listener;
        return this;
    }

    public tr a(String text, final ColorPickerClickListener onClick) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int color = picker.selectedColor;
                onClick.onClick(dialog, color, new Integer[]{color});
            }
        });
        return this;
    }

    public tr a(String text, DialogInterface.OnClickListener onClick) {
        builder.setNegativeButton(text, onClick);
        return this;
    }

    /** Shows the picked colour as an editable hex field; a valid hex typed there picks it. */
    public tr a(boolean showHexField) {
        hexField = showHexField ? new EditText(context) : null;
        if (hexField != null) {
            hexField.setText(hex(picker.selectedColor));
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

    public tr c(int textColor) {
        hexField.setTextColor(textColor);
        return this;
    }

    public AlertDialog d() {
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
