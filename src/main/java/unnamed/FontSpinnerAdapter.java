package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import brarazo.menmotophotosuit.R;

/**
 * Spinner entries that show the same label, each in one of the fonts.
 */
public class FontSpinnerAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<Typeface> fonts;
    private final String label;

    public FontSpinnerAdapter(Activity activity, ArrayList<Typeface> fonts, String label) {
        this.activity = activity;
        this.fonts = fonts;
        this.label = label;
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_font, parent, false);
        }
        TextView labelView = (TextView) convertView.findViewById(R.id.font_label);
        labelView.setText(label);
        labelView.setTypeface(fonts.get(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
