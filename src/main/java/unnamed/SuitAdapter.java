/*
 * Thumbnail list adapter for SuitItem lists that takes all of its row binding from
 * ThumbnailAdapter unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * ImageActivity's suit list.
 */
public class SuitAdapter extends ThumbnailAdapter {

    public SuitAdapter(Context context, ArrayList<SuitItem> items) {
        super(context, items);
    }
}
