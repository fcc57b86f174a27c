/*
 * Binds each Typeface in the list to a row that shows the fixed label in that face, reusing the
 * row view when one is passed in. The dropdown reuses the same rows as the closed spinner, so
 * every open entry also previews its own font.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import brarazo.menmotophotosuit.R;

/**
 * Spinner entries that show the same label, each in one of the fonts.
 */
public class FontSpinnerAdapter extends ArrayAdapter<Typeface> {
    private final String label;

    public FontSpinnerAdapter(Activity activity, ArrayList<Typeface> fonts, String label) {
        super(activity, R.layout.item_font, fonts);
        this.label = label;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_font, parent, false);
        }
        TextView labelView = convertView.findViewById(R.id.font_label);
        labelView.setText(label);
        // The label stays the same on every row; only the typeface changes by position.
        labelView.setTypeface(getItem(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
