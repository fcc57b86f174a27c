/*
 * Adapter over asset paths that decodes the file at a path every time a row is bound, with no
 * caching, so scrolling reads the asset again. A missing or unreadable asset prints the stack
 * trace and clears the image, which also removes any picture left on a recycled row.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import brarazo.menmotophotosuit.R;

/**
 * Shows each texture file, read from the assets by its path.
 */
public class TextureAdapter extends ArrayAdapter<String> {

    /**
     * The argument order differs from ArrayAdapter's: the path list comes first.
     */
    public TextureAdapter(ArrayList<String> paths, Context context) {
        super(context, R.layout.item_thumb, paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_thumb, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.thumb);
        // try-with-resources closes the asset stream after decoding, and also when opening or
        // reading fails.
        try (InputStream in = getContext().getAssets().open(getItem(position))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
            imageView.setImageBitmap(null);
        }
        return convertView;
    }
}
