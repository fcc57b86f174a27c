package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import brarazo.menmotophotosuit.R;

/**
 * Shows each item's thumbnail.
 */
public class ThumbnailAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<? extends ThumbItem> items;

    public ThumbnailAdapter(Context context, ArrayList<? extends ThumbItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_thumb, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.thumb)).setImageResource(items.get(position).getThumb());
        return convertView;
    }
}
