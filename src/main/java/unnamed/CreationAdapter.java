/*
 * Adapter for a grid of saved image files. getView reuses or inflates a cell, then reads the
 * file's dimensions without decoding any pixels. It picks a power-of-two sample size and decodes
 * the reduced bitmap into the cell. The decode runs on the calling thread every time a cell is
 * bound.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import brarazo.menmotophotosuit.R;

/**
 * Grid cells for the saved images, each decoded at a reduced size that still covers the cell.
 */
public class CreationAdapter extends ArrayAdapter<String> {

    public CreationAdapter(Context context, ArrayList<String> paths) {
        super(context, R.layout.item_creation, paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_creation, parent, false);
        }
        ImageView imageView = convertView.findViewById(R.id.creation_image);
        // The cell's height from the item layout, in pixels.
        int cellSize = imageView.getLayoutParams().height;
        String path = getItem(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Keeps doubling while one more halving still leaves both sides at least the cell size.
        // For a 2000x1500 image and a 300 px cell: 1000x750 passes, 500x375 passes, 250x187 fails,
        // so the sample size is 4 and the decode is 500x375.
        while (options.outWidth / (sampleSize * 2) >= cellSize && options.outHeight / (sampleSize * 2) >= cellSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
        return convertView;
    }
}
