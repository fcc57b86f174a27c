/*
 * Drives ImageActivity's horizontal suit list and its movable photo with synthetic touch events.
 * openImageActivity seeds the static AppState fields the activity reads when it starts, so every
 * test begins from the same suit and bitmap. touch builds single-pointer events at coordinates in
 * the target view. The list test covers layout, tap-to-select, drag scrolling and clamping at both
 * ends, and the photo test checks that a drag moves the photo by the finger's net travel.
 */
package brarazo.menmotophotosuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import brarazo.menmotophotosuit.Activity.ImageActivity;
import brarazo.menmotophotosuit.Subfile.HorizontalListView;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Dispatches straight to target, so x and y are in target's own coordinates. The event is
     * recycled afterwards because obtain hands out pooled MotionEvent objects.
     */
    private static void touch(View target, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Reads the resource id the suit view (frame2) was last set from through the Robolectric
     * shadow, instead of comparing pixels.
     */
    private static int suitShown(ImageActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.frame2)).getDrawable()).getCreatedFromResId();
    }

    private static ImageActivity openImageActivity() {
        // These statics must be set before the activity is built, because it reads them during
        // setup; setting them later would leave an earlier test's values in force.
        AppState.selectedFrameResId = R.drawable.suit2;
        AppState.sharedBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        AppState.sharedBitmap.eraseColor(0xFF3366CC);
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        // Runs work posted to the main looper during setup, so layout and posted updates are
        // finished before the test inspects children.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void suitListLaysOutSideBySideScrollsAndTapsTheItemUnderTheFinger() {
        ImageActivity activity = openImageActivity();
        HorizontalListView list = activity.findViewById(R.id.select_list);

        // All 25 items exist as children at once. Edge-to-edge neighbours and equal heights show
        // the list places them in one row across its full height.
        assertEquals(25, list.getChildCount());
        for (int i = 1; i < list.getChildCount(); i++) {
            assertEquals(list.getChildAt(i - 1).getRight(), list.getChildAt(i).getLeft());
            assertEquals(list.getHeight(), list.getChildAt(i).getHeight());
        }
        int itemWidth = list.getChildAt(0).getWidth();
        // The last item ends past the list's right edge, so there is content to scroll.
        assertTrue(itemWidth > 0 && list.getChildAt(24).getRight() > list.getWidth());

        // A tap on the second item shows its suit.
        touch(list, MotionEvent.ACTION_DOWN, itemWidth * 1.5f, 10);
        touch(list, MotionEvent.ACTION_UP, itemWidth * 1.5f, 10);
        assertEquals(R.drawable.suit3, suitShown(activity));

        // A drag to the left scrolls by the finger's travel and taps nothing; the same spot then
        // taps the item now under the finger.
        float y = list.getHeight() / 2f;
        // Worked numbers: the finger goes from 3.5 to 1.5 item widths, a leftward travel of 2
        // widths, so scrollX becomes 2 * itemWidth. Because the finger moved, the release is not a
        // tap and the suit stays suit3.
        touch(list, MotionEvent.ACTION_DOWN, itemWidth * 3.5f, y);
        touch(list, MotionEvent.ACTION_MOVE, itemWidth * 2.5f, y);
        touch(list, MotionEvent.ACTION_MOVE, itemWidth * 1.5f, y);
        touch(list, MotionEvent.ACTION_UP, itemWidth * 1.5f, y);
        assertEquals(2 * itemWidth, list.getScrollX());
        assertEquals(R.drawable.suit3, suitShown(activity));
        // With scrollX at 2 widths, screen x 1.5 widths is content x 3.5 widths, inside the item
        // at index 3, so the same screen spot now selects a different suit.
        touch(list, MotionEvent.ACTION_DOWN, itemWidth * 1.5f, y);
        touch(list, MotionEvent.ACTION_UP, itemWidth * 1.5f, y);
        assertEquals(R.drawable.suit6, suitShown(activity));

        // Drags past either end stop at the content's edges.
        touch(list, MotionEvent.ACTION_DOWN, 10, y);
        // A rightward drag of 100 item widths would push scrollX far below zero, but it is clamped
        // to 0.
        touch(list, MotionEvent.ACTION_MOVE, 10 + 100 * itemWidth, y);
        touch(list, MotionEvent.ACTION_UP, 10 + 100 * itemWidth, y);
        assertEquals(0, list.getScrollX());
        touch(list, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y);
        touch(list, MotionEvent.ACTION_MOVE, list.getWidth() - 10 - 100 * itemWidth, y);
        touch(list, MotionEvent.ACTION_UP, list.getWidth() - 10 - 100 * itemWidth, y);
        // The largest allowed scroll puts the last item's right edge at the list's right edge,
        // that is content width minus view width.
        assertEquals(list.getChildAt(24).getRight() - list.getWidth(), list.getScrollX());
    }

    @Test
    public void dragMovesThePhotoWithTheFinger() {
        ImageActivity activity = openImageActivity();
        View photo = activity.findViewById(R.id.frame3);
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        photo.getLocationInWindow(at);
        float startX = photo.getX();
        float startY = photo.getY();

        // Offsetting 50 pixels from the photo's window position puts the down event inside the
        // photo. Sending the events to the decor view lets normal window dispatch route them to
        // it.
        float x = at[0] + 50;
        float y = at[1] + 50;
        touch(root, MotionEvent.ACTION_DOWN, x, y);
        touch(root, MotionEvent.ACTION_MOVE, x + 20, y + 10);
        touch(root, MotionEvent.ACTION_MOVE, x + 45, y - 30);
        touch(root, MotionEvent.ACTION_UP, x + 45, y - 30);

        // The two moves add up to (+45, -30), so the photo follows the total displacement from the
        // down event, not only the last step, within 0.01 pixels.
        assertEquals(startX + 45, photo.getX(), 0.01f);
        assertEquals(startY - 30, photo.getY(), 0.01f);
    }
}
