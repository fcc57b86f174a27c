package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import brarazo.menmotophotosuit.R;

/**
 * Shows each texture file, read from the assets by its path.
 */
public class TextureAdapter extends BaseAdapter {
    private final ArrayList<String> paths;
    private final Context context;

    public TextureAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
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
        ImageView imageView = (ImageView) convertView.findViewById(R.id.thumb);
        try (InputStream in = context.getAssets().open(paths.get(position))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
            imageView.setImageBitmap(null);
        }
        return convertView;
    }
}
