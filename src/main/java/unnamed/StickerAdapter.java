/*
 * List adapter over drawable resource ids. Each row reuses a recycled view or inflates the shared
 * thumbnail layout, then sets its image view to the id at that position, so only the image changes
 * from one call to the next.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import brarazo.menmotophotosuit.R;

/**
 * Shows each sticker drawable.
 */
public class StickerAdapter extends ArrayAdapter<Integer> {

    /**
     * The layout id passed to super is not read by the getView below, which inflates its own rows.
     */
    public StickerAdapter(Context context, ArrayList<Integer> stickerIds) {
        super(context, R.layout.item_thumb, stickerIds);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; a new one is inflated with attachToRoot false so
        // that the list attaches the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_thumb, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.thumb)).setImageResource(getItem(position));
        return convertView;
    }
}
