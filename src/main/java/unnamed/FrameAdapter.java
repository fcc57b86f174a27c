/*
 * Grid adapter for FrameItem lists that adds nothing to ThumbnailAdapter, so each cell shows the
 * item's thumbnail resource.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Select_frame's suit grid.
 */
public class FrameAdapter extends ThumbnailAdapter {

    public FrameAdapter(Context context, ArrayList<FrameItem> items) {
        super(context, items);
    }
}
